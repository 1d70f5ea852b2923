/*
 * Singleton created on first use that posts a push registration report. The payload carries the
 * channel type and the registration id and goes through RequestPayload, with both outcome
 * callbacks left empty.
 */
package unnamed;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;

public class PushApi {

    private static PushApi instance;

    public static synchronized PushApi getInstance(Context context) {
        if (instance == null) {
            instance = new PushApi();
        }
        return instance;
    }

    /**
     * The outcome is ignored, so a failed report is not retried.
     */
    public void report(int type, String regId) {
        RequestPayload payload = RequestBuilder.create(StringTransform.transform(StringKeys.get("")));
        payload.put(StringKeys.get(""), type);
        payload.put(StringKeys.get(""), regId);
        // Uses send rather than request, so any body arrives at onSuccess as a raw string.
        payload.send(new IResponse<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
