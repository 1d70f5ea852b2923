package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.wedev.tools.bean.WPageDataBean;

public class SolarTermsDialog extends Dialog {
    public SolarTermsDialog(Activity activity, WPageDataBean bean, String city) {
        super(activity);
        setTitle(city);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }
}
