package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

public class GoodPraiseDialog extends Dialog {
    public GoodPraiseDialog(Activity activity) {
        super(activity);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }
}
