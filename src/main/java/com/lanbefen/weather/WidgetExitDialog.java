/*
 * An OK/Cancel dialog that sends OK to ExitCallback.dismiss and Cancel to onCancel. Both default
 * to doing nothing, so callers override only what they need, and the dialog closes on either
 * button.
 */
package com.lanbefen.weather;

import android.app.Activity;
import android.app.AlertDialog;

public class WidgetExitDialog extends AlertDialog {

    public WidgetExitDialog(Activity activity, ExitCallback callback) {
        super(activity);
        setButton(BUTTON_POSITIVE, activity.getText(android.R.string.ok), (dialog, which) -> callback.dismiss());
        setButton(BUTTON_NEGATIVE, activity.getText(android.R.string.cancel), (dialog, which) -> callback.onCancel());
    }

    public static class ExitCallback {
        public void dismiss() {
        }

        public void onCancel() {
        }
    }
}
