/*
 * Factory that starts a RequestPayload for the given URL.
 */
package unnamed;

public class RequestBuilder {

    public static RequestPayload create(String url) {
        return new RequestPayload(url);
    }
}
