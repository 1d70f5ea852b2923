/*
 * An OK-only dialog opened with page data; it shows just the inherited button.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;

import com.wedev.tools.bean.WPageDataBean;

public class RainRemindDialog extends OkDialog {
    public RainRemindDialog(Activity activity, WPageDataBean bean) {
        super(activity);
    }
}
