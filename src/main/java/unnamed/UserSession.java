// Stand-in for the sign-in service's session: the user is always signed out.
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
