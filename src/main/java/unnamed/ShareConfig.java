/*
 * Holds one static, writable share title that any code may reassign.
 */
package unnamed;

public class ShareConfig {
    public static String shareTitle = "";
}
