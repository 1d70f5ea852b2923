/*
 * show sets the stored flag before opening, so any later call returns false without showing; true
 * means the dialog opened now.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;

import unnamed.CacheStore;

// The membership promotion, offered once.
public class VipSalesPromotionDialog extends OkDialog {
    private static final String SHOWN = "vip_sales_promotion_shown";

    public VipSalesPromotionDialog(Activity activity) {
        super(activity);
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
