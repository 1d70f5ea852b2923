/*
 * Writes debug and error lines under the tag "LogHelper". Each message is the key followed
 * directly by the value with no separator, so key "count" with 3 gives "count3".
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void logCount(String key, int count) {
        Log.d(TAG, key + count);
    }

    public static void logFlag(String key, boolean flag) {
        Log.d(TAG, key + flag);
    }

    public static void logState(Bundle state, String key) {
        Log.d(TAG, key + state);
    }

    public static void logError(String key, String message) {
        Log.e(TAG, key + message);
    }
}
