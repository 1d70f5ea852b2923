/*
 * Robolectric tests of WidgetApplication.allowRequest, which allows one request per thirty minutes
 * and twelve per day, restarting the count on a new day. Before each test SystemClock is set to a
 * fixed noon, and at() moves it. The package is listed for instrumentation so that Robolectric
 * handles its classes the same way as framework code.
 */
package unnamed

import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed"])
class RequestLimitTest {
    private val app = RuntimeEnvironment.getApplication() as WidgetApplication
    private val minute = 60_000L
    private var noon = 0L

    @Before
    fun setUp() {
        noon = Calendar.getInstance().apply { set(2026, 5, 10, 12, 0, 0) }.timeInMillis
        SystemClock.setCurrentTimeMillis(noon)
    }

    private fun at(millis: Long) = SystemClock.setCurrentTimeMillis(millis)

    @Test
    fun onlyThirtyMinutesApart() {
        assertTrue(app.allowRequest())
        at(noon + 29 * minute)
        // A request 29 minutes after an allowed one is refused, while 30 minutes is allowed, so
        // the boundary is inclusive.
        assertFalse(app.allowRequest())
        at(noon + 30 * minute)
        assertTrue(app.allowRequest())
    }

    @Test
    fun twelveTimesADay() {
        // With a count of 11 and the last request 31 minutes back, the twelfth request is allowed.
        // The next one, 31 minutes later, is refused by the daily cap even though the gap is long
        // enough.
        PreferenceStore.putInt("", 11)
        PreferenceStore.putLong("", noon - 31 * minute)
        assertTrue(app.allowRequest())
        at(noon + 31 * minute)
        assertFalse(app.allowRequest())
    }

    @Test
    fun newDayStartsAgain() {
        PreferenceStore.putInt("", 12)
        // A full count whose last request was a day back is allowed again, and the stored count
        // restarts at 1.
        PreferenceStore.putLong("", noon - 24 * 60 * minute)
        assertTrue(app.allowRequest())
        assertEquals(1, PreferenceStore.getInt("", 0))
    }
}
