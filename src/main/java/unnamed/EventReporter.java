/*
 * Three names for one action: each passes the event and its alternating key-value strings to
 * EventTracker.track unchanged.
 */
package unnamed;

public class EventReporter {
    public static void report(String event, String... keyValues) {
        EventTracker.track(event, keyValues);
    }

    public static void track(String event, String... keyValues) {
        EventTracker.track(event, keyValues);
    }

    public static void trackEvent(String event, String... keyValues) {
        EventTracker.track(event, keyValues);
    }
}
