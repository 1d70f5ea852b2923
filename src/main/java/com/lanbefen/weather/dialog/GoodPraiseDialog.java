/*
 * The OK-only dialog PopupUtils opens for the praise prompt.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;

public class GoodPraiseDialog extends OkDialog {
    public GoodPraiseDialog(Activity activity) {
        super(activity);
    }
}
