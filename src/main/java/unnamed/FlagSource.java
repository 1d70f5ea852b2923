/*
 * Defines seven yes/no state queries and a default implementation whose answers are fixed
 * constants: every query reports false except isLocked, which reports true. DefaultFlagSource
 * forwards each call to a static helper, passing itself as the argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface FlagSource {
  boolean isEnabled();

  boolean isVisible();

  boolean isReadable();

  boolean isWritable();

  boolean isEmpty();

  boolean isLocked();

  boolean isClosed();

  /**
   * Each helper ignores its argument and returns a constant, so the answer does not depend on the
   * instance passed in.
   */
  final class FlagSourceDelegates {
    public static boolean isWritable(@NotNull FlagSource $this) {
      return false;
    }

    public static boolean isEnabled(@NotNull FlagSource $this) {
      return false;
    }

    public static boolean isVisible(@NotNull FlagSource $this) {
      return false;
    }

    public static boolean isReadable(@NotNull FlagSource $this) {
      return false;
    }

    /**
     * The only helper that returns true, so a default source reads as locked while also disabled,
     * hidden, unreadable, unwritable, not empty and not closed.
     */
    public static boolean isLocked(@NotNull FlagSource $this) {
      return true;
    }

    public static boolean isEmpty(@NotNull FlagSource $this) {
      return false;
    }

    public static boolean isClosed(@NotNull FlagSource $this) {
      return false;
    }
  }

  final class DefaultFlagSource implements FlagSource {
    /**
     * The class holds no fields, so this single shared instance can serve every caller.
     */
    @NotNull
    public static final DefaultFlagSource INSTANCE = new DefaultFlagSource();

    @Override
    public boolean isLocked() {
      // Each override passes itself to the matching helper, so changing a helper's constant
      // changes what this class reports.
      return FlagSourceDelegates.isLocked(this);
    }

    @Override
    public boolean isClosed() {
      return FlagSourceDelegates.isClosed(this);
    }

    @Override
    public boolean isVisible() {
      return FlagSourceDelegates.isVisible(this);
    }

    @Override
    public boolean isReadable() {
      return FlagSourceDelegates.isReadable(this);
    }

    @Override
    public boolean isWritable() {
      return FlagSourceDelegates.isWritable(this);
    }

    @Override
    public boolean isEnabled() {
      return FlagSourceDelegates.isEnabled(this);
    }

    @Override
    public boolean isEmpty() {
      return FlagSourceDelegates.isEmpty(this);
    }
  }
}
