/*
 * An OK-only dialog opened for an early-warning bean; it shows just the inherited button.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;

import com.wedev.tools.bean.WEarlyWarningBean;

public class EarlyWarningDialog extends OkDialog {
    public EarlyWarningDialog(Activity activity, WEarlyWarningBean bean) {
        super(activity);
    }
}
