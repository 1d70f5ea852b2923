package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

public class NetworkSetup {

    private static RequestQueue queue;

    public static synchronized void setup() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), NetworkSetup::perform);
            queue.start();
        }
    }

    public static RequestQueue getQueue() {
        setup();
        return queue;
    }

    private static NetworkResponse perform(Request<?> request) throws VolleyError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                connection.getOutputStream().write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            NetworkResponse response = new NetworkResponse(status,
                    in == null ? new byte[0] : ConvertUtils.inputStream2Bytes(in), false, 0, Collections.emptyList());
            if (status >= 400) {
                throw new ServerError(response);
            }
            return response;
        } catch (IOException | AuthFailureError e) {
            throw new NoConnectionError(e);
        }
    }
}
