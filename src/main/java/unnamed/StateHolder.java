package unnamed;

public class StateHolder {
    public static final String PRIVACY_AGREED = "privacy_agreed";
    public static final UserSession session = UserSession.current;
    private static String value;

    public static void setValue(String newValue) {
        value = newValue;
    }

    public static String getValue() {
        return value;
    }

    public static boolean isAgreed() {
        return CacheStore.getBoolean(PRIVACY_AGREED);
    }

    public static boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
