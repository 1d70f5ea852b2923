/*
 * resolve returns its argument unchanged.
 */
package unnamed;

public class ResourceKeys {
    public static String resolve(String value) {
        return value;
    }
}
