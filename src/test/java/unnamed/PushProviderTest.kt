/*
 * Robolectric tests of how PushProvider picks and starts a push channel. Recorder overrides every
 * init method to append a label, so tests see which one ran without starting any push SDK. brand()
 * rewrites Build.BRAND by reflection to steer brand checks. scheduleInit asks the LocalServer
 * whether a switch is on, stores the channel code in PreferenceStore and starts that channel;
 * otherwise it falls back to initGetuiPush.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.vivo.push.PushClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PushProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Records which vendor the provider initialises. */
    class Recorder : PushProvider() {
        val inits = ArrayList<String>()
        override fun initGetuiPush() { inits += "getui" }
        override fun initVivoPush(context: Context) { inits += "vivo" }
        override fun initXiaomiPush(context: Context) { inits += "xiaomi" }
        override fun initMeizuPush(context: Context) { inits += "meizu" }
        override fun initOppoPush(context: Context) { inits += "oppo" }
        override fun initPushIfNeeded(context: Context) { inits += "oppoHelper" }
    }

    private fun brand(name: String) = ReflectionHelpers.setStaticField(Build::class.java, "BRAND", name)

    @Test
    fun scheduleInitStoresAndStartsTheChannelTheServerSwitchesOn() = LocalServer().use { server ->
        brand("meizu")
        server.answer("""{"":true}""")
        val provider = Recorder().apply { init(app) }
        provider.scheduleInit(app, true)
        // The request carries code 5, the code that handlePushCode maps to the brand set above.
        assertEquals("""{"":5}""", server.next())
        waitFor { provider.inits.isNotEmpty() }
        assertEquals(5, PreferenceStore.getInt("", 1))
        // A second call starts the same channel again from the stored code without another
        // request, as the empty bodies queue shows.
        provider.scheduleInit(app, true)
        assertEquals(listOf("meizu", "meizu"), provider.inits)
        assertEquals(0, server.bodies.size)
    }

    @Test
    fun scheduleInitFallsBackToGetuiWhenTheSwitchIsOffMalformedOrFails() = LocalServer().use { server ->
        brand("meizu")
        // Three failing cases: a 500, a switch set to false, and a body that is not JSON. Each
        // ends in initGetuiPush. The stored code stays 5 only after the 500 and is reset to 1 in
        // the other two.
        for ((answer, code) in listOf("" to 500, """{"":false}""" to 200, "nope" to 200)) {
            PreferenceStore.putInt("", 5)
            server.answer(answer, code)
            val provider = Recorder().apply { init(app) }
            provider.scheduleInit(app, true)
            waitFor { provider.inits.isNotEmpty() }
            assertEquals(answer, listOf("getui"), provider.inits)
            assertEquals(answer, if (code == 500) 5 else 1, PreferenceStore.getInt("", 1))
            if (code == 200) PreferenceStore.putLong("", 0L)
        }
    }

    @Test
    fun vendorRegistrationReportsItsId() = LocalServer().use { server ->
        PushProvider().initVivoPush(app)
        // initVivoPush reports PushClient's registration id to the server as a JSON string field.
        assertEquals("""{"":"${PushClient.getInstance(app).regId}"}""", server.next())
    }

    @Test
    fun resolveChannelTypeMovesDefaultChannelToHeytapWhereSupported() {
        val provider = PushProvider()
        // Code 1 is kept under the default brand but becomes 4 once brand() switches the brand,
        // while other codes such as 3 pass through unchanged.
        assertEquals(1, provider.resolveChannelType(app, 1))
        brand("realme")
        assertEquals(4, provider.resolveChannelType(app, 1))
        assertEquals(3, provider.resolveChannelType(app, 3))
    }

    @Test
    fun handlePushCodeStartsTheVendorOfEachCode() {
        // Each code must start exactly one init method; a fresh Recorder per code keeps the label
        // lists apart.
        val expected = mapOf(5 to "meizu", 2 to "oppoHelper", 4 to "oppo", 3 to "xiaomi", 1 to "getui")
        for ((code, vendor) in expected) {
            val provider = Recorder()
            provider.handlePushCode(app, code)
            assertEquals("code $code", listOf(vendor), provider.inits)
        }
    }
}
