package unnamed;

public class StateHolder {
    public static final UserSession session = UserSession.current;
    private static String value;

    public static void setValue(String newValue) {
        value = newValue;
    }

    public static String getValue() {
        return value;
    }

    public static boolean isAgreed() {
        return AppState.privacyAccepted;
    }

    public static boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
