/*
 * Opens the system chooser for plain-text sharing. The title serves as both the subject and the
 * chooser heading, and the body joins the app name, text and url with single spaces, so a null
 * part appears as "null".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {

    public static final ShareHelper instance = new ShareHelper();

    public void share(Context context, String title, String appName, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, appName + " " + text + " " + url);
        // No new-task flag is set, so the context passed in is expected to be an Activity.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
