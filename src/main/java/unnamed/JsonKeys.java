/*
 * get, key, decode and getKey each return their argument unchanged, null included.
 */
package unnamed;

public class JsonKeys {
    public static String get(String value) {
        return value;
    }

    public static String key(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String getKey(String value) {
        return value;
    }
}
