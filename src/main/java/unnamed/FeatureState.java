/*
 * Shared instance whose isEnabled reads the stored "enabled" switch in FeatureFlags.
 */
package unnamed;

public class FeatureState {
    public static final FeatureState instance = new FeatureState();

    public boolean isEnabled() {
        return FeatureFlags.isEnabled();
    }
}
