/*
 * Facade over DelayedTaskRunner: post and schedule both post at once to the main thread, and
 * postDelayed waits. cancel removes pending runs of the same Runnable.
 */
package unnamed;

public class DelayedTaskScheduler {
    public static void post(Runnable task) {
        DelayedTaskRunner.post(task);
    }

    public static void schedule(Runnable task) {
        DelayedTaskRunner.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        DelayedTaskRunner.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        DelayedTaskRunner.remove(task);
    }
}
