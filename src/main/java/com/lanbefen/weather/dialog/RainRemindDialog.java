package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.wedev.tools.bean.WPageDataBean;

public class RainRemindDialog extends Dialog {
    public RainRemindDialog(Activity activity, WPageDataBean bean) {
        super(activity);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }
}
