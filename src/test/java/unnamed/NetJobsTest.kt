/*
 * Robolectric tests for the network jobs: the push list fetch with its cache and daily expiry, the
 * push config fetcher, the intent callback flag, ApiClient and MetricsReporter. Each server test
 * opens a LocalServer and sets the answer. It then triggers the call and waits with server.next()
 * or waitFor for the request or result. use closes the server at the end.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.rn.io.router.CommonNetServiceImpl
import com.rn.io.router.PushConfigFetcher
import com.rn.io.utils.CallIntentCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetJobsTest {
    private val hour = 60 * 60 * 1000L

    @Test
    fun getPushListServesTheServerListThenTheCache() = LocalServer().use { server ->
        val got = ArrayList<String>()
        server.answer("""["a","b"]""")
        // The first fetch reaches the server. The second is served from the cache without a
        // request, which the empty bodies queue confirms.
        CommonNetServiceImpl().getPushList<Any>({ got += it }, false)
        server.next()
        waitFor { got.size == 1 }
        CommonNetServiceImpl().getPushList<Any>({ got += it }, false)
        assertEquals(listOf("""["a","b"]""", """["a","b"]"""), got)
        assertEquals(0, server.bodies.size)
    }

    @Test
    fun getPushListGivesTheDefaultListOnAnEmptyAnswer() = LocalServer().use { server ->
        val got = ArrayList<String>()
        // No answer is set, so the server replies 200 with no body, and the callback receives the
        // default list [].
        CommonNetServiceImpl().getPushList<Any>({ got += it }, false)
        waitFor { got.isNotEmpty() }
        assertEquals(listOf("[]"), got)
    }

    @Test
    fun pushListCacheExpiresAfterADay() = LocalServer().use { server ->
        val got = ArrayList<String>()
        CacheStore.putString("", """["old"]""")
        // A cache 23 hours old is still fresh, so the old list comes back at once without a
        // request. At 25 hours it is stale and the server's new list is used.
        CacheStore.putLong("", System.currentTimeMillis() - 23 * hour)
        CommonNetServiceImpl().getPushList<Any>({ got += it }, true)
        assertEquals(listOf("""["old"]"""), got)
        CacheStore.putLong("", System.currentTimeMillis() - 25 * hour)
        server.answer("""["new"]""")
        CommonNetServiceImpl().getPushList<Any>({ got += it }, true)
        waitFor { got.size == 2 }
        assertEquals("""["new"]""", got[1])
    }

    @Test
    fun pushConfigFetcherConvertsTheServedListOrGivesNull() = LocalServer().use { server ->
        val results = ArrayList<Any?>()
        // The callback records each result and returns VoidResult.INSTANCE, the value its function
        // type expects.
        val fetcher = PushConfigFetcher("p", "1") { results += it; VoidResult.INSTANCE }
        server.answer(byteArrayOf(10, 6, 10, 1, 'k'.code.toByte(), 18, 1, 'v'.code.toByte()))
        fetcher.invoke()
        waitFor { results.size == 1 }
        // A 500 with no body makes the fetcher pass null, so results hold the converted pair list
        // followed by null.
        server.answer("", 500)
        fetcher.invoke()
        waitFor { results.size == 2 }
        assertEquals(listOf(listOf("k" to "v"), null), results)
    }

    @Test
    fun callIntentCallbackPassesTheFlag() {
        val got = ArrayList<Boolean>()
        val callback = CallIntentCallback { got += it; VoidResult.INSTANCE }
        callback.invoke(JSONObject().fluentPut("", true))
        callback.invoke(JSONObject().fluentPut("", false))
        // A null object yields false, the same as an explicit false.
        callback.invoke(null)
        assertEquals(listOf(true, false, false), got)
    }

    @Test
    fun apiClientDeliversTheAnswerOrTheFailure() = LocalServer().use { server ->
        val results = ArrayList<String>()
        val client = ApiClient.getInstance(RuntimeEnvironment.getApplication())
        server.answer("ok")
        client.requestText(3, recorder(results))
        // requestText sends its number as a JSON body. The reply ok reaches onSuccess, and the
        // later 500 reaches onFailure with code 500.
        assertEquals("""{"":3}""", server.next())
        waitFor { results.size == 1 }
        server.answer("fail", 500)
        client.requestWithParam(4, "x", recorder(results))
        waitFor { results.size == 2 }
        assertEquals(listOf("success ok", "failure 500"), results)
    }

    @Test
    fun metricsReporterSendsItsJsonWithTheCurrentCity() = LocalServer().use { server ->
        MetricsReporter.reportWithOptionalId(7)
        // With no city cached, the report carries the number 7. Once a city code is cached, the
        // same call sends that code string instead.
        assertEquals("""{"":7}""", server.next())
        CacheStore.putString("", "101")
        MetricsReporter.reportWithOptionalId(7)
        assertEquals("""{"":"101"}""", server.next())
    }
}
