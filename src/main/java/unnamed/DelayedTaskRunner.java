/*
 * Single main-looper Handler through which every posted or delayed task runs on the UI thread.
 * remove cancels only pending runs of the same Runnable instance, so callers must keep the
 * reference they posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DelayedTaskRunner {
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        handler.removeCallbacks(task);
    }
}
