/*
 * Forwards a boolean flag to EventTracker.track, passing the key twice and the flag as "true" or
 * "false".
 */
package unnamed;

public class TrackerUtil {
    public static void trackFlag(String key, boolean value) {
        EventTracker.track(key, key, String.valueOf(value));
    }
}
