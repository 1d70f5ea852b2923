package com.lanbefen.weather.dialog;

import android.app.Activity;

import com.wedev.tools.bean.WEarlyWarningBean;

public class EarlyWarningDialog3 extends OkDialog {
    public EarlyWarningDialog3(Activity activity, WEarlyWarningBean bean) {
        super(activity);
    }
}
