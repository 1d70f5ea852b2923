/*
 * decode returns its argument unchanged, so null stays null.
 */
package unnamed;

public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
