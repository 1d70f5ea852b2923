/*
 * Process-wide mutable flags, counters and per-key boolean maps, shared by direct field access
 * with no synchronization. The maps are final references, but their contents change. HashMap is
 * not thread-safe, so each map should be used from one thread.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AppState {
    public static boolean launched;
    public static boolean active;
    public static boolean firstLaunch;
    public static boolean isFirstRun;
    public static boolean dataLoaded;
    public static boolean maskShown;
    public static boolean splashShown;
    public static boolean guideShown;
    public static boolean privacyAccepted;
    public static boolean matchedResult;
    public static boolean hasSpecialTab;
    public static boolean statusBarLight;
    public static boolean locationEnabled;
    public static boolean searchOpen;
    public static String pendingCity;
    public static int insertScreenCount;
    public static int pendingFlag;
    public static long updateTime;
    public static final Map<String, Boolean> cityStatusMap = new HashMap<>();
    public static final Map<String, Boolean> cityFlags = new HashMap<>();
    public static final Map<String, Boolean> cityFlagMap = new HashMap<>();
    public static final Map<String, Boolean> tabStates = new HashMap<>();
    public static final Map<String, Boolean> alertFrame = new HashMap<>();

    public static boolean isReady() {
        return dataLoaded;
    }

    /**
     * Read-and-clear, not atomic: returns matchedResult and resets it, so a second call returns
     * false until something sets it again.
     */
    public static boolean consume() {
        boolean pending = matchedResult;
        matchedResult = false;
        return pending;
    }

    /**
     * Set by CityWeatherLoader after each parsed weather result; 0 before the first one.
     */
    public static long lastUpdate() {
        return updateTime;
    }
}
