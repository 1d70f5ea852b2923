/*
 * Fetches a JSON object of switches and copies each entry into the FeatureFlags preferences. It
 * then runs the caller's callback in every case: on success, on failure, or when the answer is not
 * a JSON object. Entries are only added or overwritten, so keys missing from an answer keep their
 * earlier stored values.
 */
package com.lanbefen.weather.viewmodel;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.util.Map;

import unnamed.FeatureFlags;
import unnamed.RequestBuilder;
import unnamed.StringTransform;

// Client of the app's remote config server: stores the switches it answers where FeatureFlags reads them.
public class AppConfigController {

    public static final AppConfigController INSTANCE = new AppConfigController();

    public void refresh(Runnable onDone) {
        RequestBuilder.create(StringTransform.transform("")).request(new IResponse<Object>() {
            @Override
            public void onSuccess(Object answer) {
                // Any other answer type is ignored, and the stored values stay as they were.
                if (answer instanceof JSONObject) {
                    SharedPreferences.Editor editor = FeatureFlags.config().edit();
                    for (Map.Entry<String, Object> entry : ((JSONObject) answer).entrySet()) {
                        // Booleans keep their type so getBoolean lookups work. Everything else,
                        // numbers and nested objects included, is stored as its String.valueOf
                        // text, so a number 3 is stored as "3" and must be read back with
                        // getString.
                        if (entry.getValue() instanceof Boolean) {
                            editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                        } else {
                            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    // apply writes to disk in the background, but the in-memory preferences
                    // already hold the new values when onDone runs.
                    editor.apply();
                }
                done(onDone);
            }

            @Override
            public void onFailure(String code, String msg) {
                done(onDone);
            }
        });
    }

    /**
     * Tolerates null, so refresh(null) only updates the stored switches.
     */
    private static void done(Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
