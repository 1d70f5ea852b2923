/*
 * Keyed event channels for ints and strings. Each channel is a LiveData created on first use and
 * kept for the life of the process. Values are set on the main thread and reach only observers
 * registered before the value arrived; the value LiveData replays on subscription is skipped. The
 * put and observe aliases all lead to the same two maps.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class DataStore {
    private static final Map<String, Channel<Integer>> ints = new HashMap<>();
    private static final Map<String, Channel<String>> strings = new HashMap<>();

    /**
     * Synchronized so two threads asking for a new key share one channel. The two maps are
     * separate, so an int channel and a string channel may use the same key.
     */
    private static synchronized <T> Channel<T> channel(Map<String, Channel<T>> channels, String key) {
        Channel<T> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public static void putInt(String key, int value) {
        channel(ints, key).send(value);
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static void putString(String key, String value) {
        channel(strings, key).send(value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Integer> observer) {
        channel(ints, key).listen(owner, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        channel(strings, key).listen(owner, observer);
    }

    public static void register(String key, LifecycleOwner owner, Observer<String> observer) {
        observeString(key, owner, observer);
    }

    public static void subscribe(String key, LifecycleOwner owner, Observer<String> observer) {
        observeString(key, owner, observer);
    }

    private static class Channel<T> extends MutableLiveData<T> {
        private int version;

        /**
         * Runs on the main looper because setValue must. The version bump and the value change
         * happen in one task, so listeners never see one without the other.
         */
        void send(T value) {
            DelayedTaskRunner.post(() -> {
                version++;
                setValue(value);
            });
        }

        /**
         * observe must be called on the main thread, as LiveData requires.
         */
        void listen(LifecycleOwner owner, Observer<T> observer) {
            // A one-slot array lets the lambda update its counter. It starts at the current
            // version: a value already set at version 3 is replayed by observe but filtered, since
            // 3 is not greater than 3.
            int[] seen = {version};
            observe(owner, value -> {
                // Each listener keeps its own last-seen version, and sending the same value twice
                // still delivers twice because version rises each time.
                if (version > seen[0]) {
                    seen[0] = version;
                    observer.onChanged(value);
                }
            });
        }
    }
}
