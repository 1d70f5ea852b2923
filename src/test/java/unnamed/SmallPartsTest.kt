/*
 * Robolectric checks of small pieces that each need only one case: the rain list adapter,
 * ContentChangeObserver, the default FlagSource, DelegatingObject's toString, TableMerger,
 * PositionAdView's ad code and NoOpAction. Each test builds the piece directly and asserts a
 * single outcome.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.common.collect.ImmutableTable
import com.lanbefen.weather.R
import com.lanbefen.weather.adapter.RealtimeRainListAdapter
import com.rn.io.router.NoOpAction
import com.wedev.tools.bean.WForecast24HourBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {

    @Test
    fun rainAdapterInflatesOneRowPerForecast() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = RealtimeRainListAdapter()
        list.adapter = adapter
        adapter.setForecasts(listOf(WForecast24HourBean(), WForecast24HourBean(), WForecast24HourBean()))
        // Measuring and laying out at a fixed 400 by 2000 gives the RecyclerView room to create a
        // child for each of the three items, so childCount counts the bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        assertEquals(3, list.childCount)
        // The third row's layout includes the progress bar view.
        assertNotNull(list.getChildAt(2).findViewById(R.id.start_up_progressBar))
    }

    @Test
    fun contentChangeReachesTheListenerWithPositionAndKey() {
        var got: Pair<Int, String>? = null
        // onChange hands the listener the position and key given to the constructor.
        ContentChangeObserver({ position, key -> got = Pair(position, key) }, 3, "k").onChange(false)
        assertEquals(Pair(3, "k"), got)
    }

    @Test
    fun defaultFlagSourceIsOnlyLocked() {
        val s = FlagSource.DefaultFlagSource.INSTANCE
        assertTrue(s.isLocked)
        // Every flag other than isLocked is false.
        assertFalse(s.isEnabled || s.isVisible || s.isReadable || s.isWritable || s.isEmpty || s.isClosed)
    }

    @Test
    fun delegatingObjectPrintsItsDelegate() {
        assertEquals("inner", object : DelegatingObject() {
            // toString comes from the delegate, here a StringBuilder holding inner.
            override fun delegate(): Any = StringBuilder("inner")
        }.toString())
    }

    @Test
    fun tableMergerKeepsBothStatesInTheLeft() {
        val left = ImmutableTable.CollectorState()
        val right = ImmutableTable.CollectorState()
        left.cells.add("a")
        right.cells.add("b")
        // apply returns the left state itself, with the right state's cells appended after its
        // own.
        assertSame(left, TableMerger.INSTANCE.apply(left, right))
        assertEquals(listOf("a", "b"), left.cells)
    }

    @Test
    fun positionAdViewHasAdCode45() {
        // Built with a listener that overrides nothing, default settings and options, a null
        // argument and an empty string; the view's ad code is 45.
        val view = PositionAdView(RuntimeEnvironment.getApplication(), object : AdLoaderListener {}, null, AdSettings(), AdShowOptions(), "")
        assertEquals(45, view.adCode)
    }

    @Test
    fun noOpActionGivesVoidResult() {
        assertSame(VoidResult.INSTANCE, NoOpAction.invoke())
    }
}
