/*
 * Sends an ad-click event with the slot id and placement as JSON properties; the activity is not
 * used. The catch only satisfies the checked exception, because both keys are fixed strings.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    public static void reportAdClick(String event, String slotId, String placement, Activity activity) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("slot_id", slotId);
            properties.put("placement", placement);
        } catch (JSONException ignored) {
        }
        ReportSender.send(event, properties);
    }
}
