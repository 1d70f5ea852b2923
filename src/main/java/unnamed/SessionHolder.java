/*
 * Holds one shared, mutable list of integers on a single static instance; pendingTabs returns that
 * same list object rather than a copy, and reset empties it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SessionHolder {
    public static final SessionHolder current = new SessionHolder();
    private final List<Integer> tabs = new ArrayList<>();

    public static List<Integer> pendingTabs() {
        return current.tabs;
    }

    public void reset() {
        tabs.clear();
    }
}
