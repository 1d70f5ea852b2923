/*
 * Turns business calls into network requests. A lazily created shared instance runs
 * NetworkSetup.setup() when constructed. Each request method builds a RequestPayload through
 * RequestBuilder, adds its parameters and sends it with the caller's callback.
 */
package unnamed;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;

/**
 * API客户端 将业务方式调用转换为底层请求
 */
public class ApiClient {

    public static volatile ApiClient instance;

    public ApiClient(Context context) {
        NetworkSetup.setup();
    }

    public static ApiClient getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once built, and the inner check
        // stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public void requestText(int value, IResponse<String> cb) {
        // The key given to create is looked up in StringKeys and passed through StringTransform
        // first.
        RequestPayload buildInfo = RequestBuilder.create(StringTransform.transform(StringKeys.get(""))
        );

        buildInfo.put(StringKeys.get(""), value);
        buildInfo.send(cb);
    }

    public void requestWithParam(int id, String param, IResponse<Object> cb) {
        RequestPayload b = RequestBuilder.create(StringTransform.transform(StringKeys.get(""))
        );

        b.put(StringKeys.get(""), param);
        b.put(StringKeys.get(""), id);

        b.send(cb);
    }
}
