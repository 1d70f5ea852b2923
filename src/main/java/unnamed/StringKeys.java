/*
 * Provides seven static methods under different names; each returns the string it receives
 * unchanged, null included, so callers get back exactly what they pass in.
 */
package unnamed;

public class StringKeys {
    public static String get(String value) {
        return value;
    }

    public static String key(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String lookup(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String getKey(String value) {
        return value;
    }

    public static String resolve(String value) {
        return value;
    }
}
