/*
 * Builds and starts one Volley RequestQueue on first use, with no response cache and a network
 * over HttpURLConnection. getQueue calls setup first, so callers need no separate initialisation
 * step.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class NetworkSetup {

    private static RequestQueue queue;

    public static synchronized void setup() {
        // The synchronized null check keeps concurrent callers from starting a second queue.
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
    }

    public static RequestQueue getQueue() {
        setup();
        return queue;
    }
}
