/*
 * Typed key-value cache over three private SharedPreferences files, one each for longs, booleans
 * and strings. The same key can therefore hold a different value per type. Missing values read as
 * the given default, false or an empty string, and every write uses apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class CacheStore {
    /**
     * Looks the file up by name on each call; Android returns the same cached instance for a given
     * name.
     */
    private static SharedPreferences prefs(String type) {
        return Utils.getApp().getSharedPreferences("cache_" + type, Context.MODE_PRIVATE);
    }

    /**
     * True if the key exists in any of the three files, whatever its type.
     */
    public static boolean contains(String key) {
        return prefs("long").contains(key) || prefs("boolean").contains(key) || prefs("string").contains(key);
    }

    public static boolean hasKey(String key) {
        return contains(key);
    }

    /**
     * Narrows by cast, so a stored long above Integer.MAX_VALUE wraps: 2147483648 comes back as
     * -2147483648.
     */
    public static int getCount(String key) {
        return (int) getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs("long").getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs("long").edit().putLong(key, value).apply();
    }

    public static void put(String key, long value) {
        putLong(key, value);
    }

    public static boolean getBoolean(String key) {
        return prefs("boolean").getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs("boolean").edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return prefs("string").getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs("string").edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }
}
