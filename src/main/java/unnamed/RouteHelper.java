/*
 * Shared holder of the target passed to the most recent record call, read back through getRequest.
 * It starts as an empty string.
 */
package unnamed;

public class RouteHelper {

    private static final RouteHelper instance = new RouteHelper();

    private String request = "";

    public static RouteHelper getInstance() {
        return instance;
    }

    public static void record(String source, String target) {
        instance.request = target;
    }

    public String getRequest() {
        return request;
    }
}
