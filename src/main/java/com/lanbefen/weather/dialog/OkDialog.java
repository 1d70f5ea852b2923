package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

// A plain dialog whose one OK button closes it; the weather dialogs show no more than that here.
class OkDialog extends Dialog {
    OkDialog(Activity activity) {
        super(activity);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }
}
