/*
 * transform prefixes a path with the settings' baseUrl by plain concatenation. parseConfig reads
 * the bundled config.json asset as UTF-8 into a JSONObject.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.ConvertUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class StringTransform {
    public static String transform(String path) {
        return AppConfig.getInstance().getSettings().baseUrl + path;
    }

    public static JSONObject parseConfig(Application application) {
        try {
            return new JSONObject(ConvertUtils.inputStream2String(application.getAssets().open("config.json"), "UTF-8"));
        } catch (IOException | JSONException e) {
            // Read or parse failures surface as an unchecked IllegalStateException that wraps the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
