/*
 * Switches the status bar's light mode through BarUtils.setStatusBarLightMode; setLightMode calls
 * setLightStatusBar with the same arguments.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarHelper2 {
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }
}
