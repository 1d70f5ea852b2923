/*
 * Keeps each value type in its own private file, "preference_int", "preference_long" or
 * "preference_boolean", so one key can hold a different value in each. Writes use apply: later
 * reads see the value at once, while the disk write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PreferenceStore {
    private static SharedPreferences prefs(String type) {
        return Utils.getApp().getSharedPreferences("preference_" + type, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        // True if the key exists in any of the three files, whatever its type.
        return prefs("int").contains(key) || prefs("long").contains(key) || prefs("boolean").contains(key);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs("int").getInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs("int").edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs("long").getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs("long").edit().putLong(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        prefs("boolean").edit().putBoolean(key, value).apply();
    }
}
