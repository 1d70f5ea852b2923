/*
 * An OK-only dialog titled with the city string passed in; the page data is not displayed.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;

import com.wedev.tools.bean.WPageDataBean;

public class SolarTermsDialog extends OkDialog {
    public SolarTermsDialog(Activity activity, WPageDataBean bean, String city) {
        super(activity);
        setTitle(city);
    }
}
