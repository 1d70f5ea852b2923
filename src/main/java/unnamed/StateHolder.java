/*
 * Gathers static app state. The channel string is set and read through plain accessors and stays
 * null until set; privacy agreement is read from CacheStore under PRIVACY_AGREED; login status is
 * delegated to the shared UserSession.
 */
package unnamed;

public class StateHolder {
    public static final String PRIVACY_AGREED = "privacy_agreed";
    public static final UserSession session = UserSession.current;
    private static String channel;

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isAgreed() {
        return CacheStore.getBoolean(PRIVACY_AGREED);
    }

    public static boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
