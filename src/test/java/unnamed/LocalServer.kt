/*
 * A JDK HttpServer bound to a free loopback port, with AppConfig's base URL pointed at it so the
 * network code under test talks to it. Its handler thread queues each request body in bodies and
 * replies with the status and bytes last given to answer(). next() waits for a body while idling
 * the main looper. waitFor polls a condition for up to ten seconds, and recorder turns IResponse
 * callbacks into strings.
 */
package unnamed

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.telravik.tool.network.response.IResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/** An HTTP server on 127.0.0.1 that the app's base URL points at; records request bodies, answers as told. */
class LocalServer : AutoCloseable {
    val bodies = LinkedBlockingQueue<String>()
    /**
     * Volatile because answer() writes these on the test thread while the server's handler thread
     * reads them.
     */
    @Volatile private var status = 200
    @Volatile private var answer = ByteArray(0)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { ex ->
            bodies.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            // A length of -1 tells HttpServer there is no body, so an empty answer becomes a
            // status-only reply.
            ex.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        shadowOf(Looper.getMainLooper()).idle()
        AppConfig.init(RuntimeEnvironment.getApplication(),
            SdkSettings.Builder().setBaseUrl("http://127.0.0.1:${server.address.port}/").build())
    }

    fun answer(text: String, code: Int = 200) = answer(text.toByteArray(), code)

    fun answer(bytes: ByteArray, code: Int = 200) {
        answer = bytes
        status = code
    }

    fun next(): String {
        waitFor { bodies.isNotEmpty() }
        // waitFor has returned, so the queue holds at least one body, and poll takes the oldest.
        return bodies.poll()!!
    }

    override fun close() = server.stop(0)
}

fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Throws IllegalStateException once ten seconds pass without the condition holding.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling the main looper on every pass lets callbacks posted there run, so conditions that
        // depend on them can become true.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun <T> recorder(out: MutableList<String>) = object : IResponse<T> {
    override fun onSuccess(t: T) {
        out += "success $t"
    }

    override fun onFailure(code: String?, msg: String?) {
        out += "failure $code"
    }
}
