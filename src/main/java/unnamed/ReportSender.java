/*
 * Posts the properties JSON on the shared queue to the URL that StringTransform derives from the
 * event name, with no success or error listener.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ReportSender {

    public static void send(String event, JSONObject properties) {
        NetworkSetup.getQueue().add(new JsonObjectRequest(Request.Method.POST,
                StringTransform.transform(event), properties, null, null));
    }
}
