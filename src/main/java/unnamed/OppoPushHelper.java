/*
 * Hands push setup to initOppoPush on a new PushProvider, with the given context.
 */
package unnamed;

import android.content.Context;

public class OppoPushHelper {

    public static void init(Context context) {
        new PushProvider().initOppoPush(context);
    }
}
