/*
 * Collects JSON parameters and posts them as a UTF-8 JSON body on the shared Volley queue, then
 * hands the reply to an IResponse. send delivers the body as a raw string, while request first
 * parses it with fastjson, so the callback's type must match the method used. A network failure
 * reports the HTTP status, or -1 when there was no response, together with the error's text.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telravik.tool.network.response.IResponse;

import java.nio.charset.StandardCharsets;

public class RequestPayload {

    private final String url;
    /**
     * getBody serialises this when Volley performs the request, not when send is called.
     */
    private final JSONObject params = new JSONObject();

    public RequestPayload(String url) {
        this.url = url;
    }

    public void put(String key, int value) {
        // A repeated key replaces its earlier value.
        params.put(key, value);
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public <T> void send(IResponse<T> cb) {
        enqueue(cb, false);
    }

    public <T> void request(IResponse<T> cb) {
        enqueue(cb, true);
    }

    private <T> void enqueue(IResponse<T> cb, boolean parseJson) {
        NetworkSetup.getQueue().add(new Request<Object>(Request.Method.POST, url, error -> cb.onFailure(
                String.valueOf(error.networkResponse == null ? -1 : error.networkResponse.statusCode), String.valueOf(error))) {
            @Override
            protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                String body = new String(response.data, StandardCharsets.UTF_8);
                try {
                    // Depending on the body, JSON.parse yields a JSONObject, a JSONArray or a
                    // plain value.
                    return Response.success(parseJson ? JSON.parse(body) : body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    // fastjson signals malformed JSON with a runtime exception, which becomes a
                    // ParseError and reaches onFailure.
                    return Response.error(new ParseError(e));
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void deliverResponse(Object response) {
                // The cast is unchecked, so a mismatched T fails with ClassCastException where the
                // callback uses the value.
                cb.onSuccess((T) response);
            }

            @Override
            public String getBodyContentType() {
                // Declares the JSON type and charset of the bytes that getBody produces.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return params.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        });
    }
}
