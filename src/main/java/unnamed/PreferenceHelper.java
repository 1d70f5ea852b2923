/*
 * Forwards events to EventTracker, and stamps a key with the current epoch milliseconds through
 * PreferenceStore.putLong.
 */
package unnamed;

public class PreferenceHelper {
    public static void track(String event) {
        EventTracker.track(event);
    }

    public static void markDataLoadRecord(String key) {
        PreferenceStore.putLong(key, System.currentTimeMillis());
    }
}
