/*
 * Turns an event and its properties into a ReportSender call. For varargs, it builds the JSON from
 * alternating key-value strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    public static void track(String event, JSONObject properties) {
        // Null properties are sent as an empty object.
        ReportSender.send(event, properties == null ? new JSONObject() : properties);
    }

    public static void track(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Pairs each key with the next value, and an odd trailing key is dropped: (a, 1, b)
            // gives {a: 1}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(event, properties);
    }

    public static void trackEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void report(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void trackCity(String event) {
        if (event != null) {
            // With no varargs, this sends the event with an empty properties object.
            track(event);
        }
    }
}
