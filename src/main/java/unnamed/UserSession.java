package unnamed;

public class UserSession {
    public static final UserSession current = new UserSession();

    public boolean isLoggedIn() {
        return false;
    }

    public boolean isActive() {
        return isLoggedIn();
    }
}
