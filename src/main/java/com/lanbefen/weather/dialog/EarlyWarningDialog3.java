package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.wedev.tools.bean.WEarlyWarningBean;

public class EarlyWarningDialog3 extends Dialog {
    public EarlyWarningDialog3(Activity activity, WEarlyWarningBean bean) {
        super(activity);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }
}
