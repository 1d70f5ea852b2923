/*
 * log, logEvent and track are interchangeable, since each forwards the event name to
 * EventTracker.track.
 */
package unnamed;

public class PageEventLogger {
    public static void log(String event) {
        EventTracker.track(event);
    }

    public static void logEvent(String event) {
        EventTracker.track(event);
    }

    public static void track(String event) {
        EventTracker.track(event);
    }
}
