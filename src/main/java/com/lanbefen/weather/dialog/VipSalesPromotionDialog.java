package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import unnamed.CacheStore;

// The membership promotion, offered once.
public class VipSalesPromotionDialog extends Dialog {
    private static final String SHOWN = "vip_sales_promotion_shown";

    public VipSalesPromotionDialog(Activity activity) {
        super(activity);
        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> dismiss());
        setContentView(button);
    }

    public static boolean show(Activity activity) {
        if (CacheStore.getBoolean(SHOWN)) {
            return false;
        }
        CacheStore.putBoolean(SHOWN, true);
        new VipSalesPromotionDialog(activity).show();
        return true;
    }
}
