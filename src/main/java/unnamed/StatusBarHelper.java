/*
 * Offers three static entry points, and each passes the activity and light flag unchanged to
 * StatusBarHelper2.setLightStatusBar, so all three have the same effect.
 */
package unnamed;

import android.app.Activity;

public class StatusBarHelper {

    public static void setLightStatusBar(Activity activity, boolean light) {
        StatusBarHelper2.setLightStatusBar(activity, light);
    }

    public static void applyStatusBarStyle(Activity activity, boolean light) {
        StatusBarHelper2.setLightStatusBar(activity, light);
    }

    public static void apply(Activity activity, boolean light) {
        StatusBarHelper2.setLightStatusBar(activity, light);
    }
}
