/*
 * Opens PreviousTripActivity with a stored login against the test backend and reads what its pages
 * show. It checks the default route, the two tabs and their fonts, the rows of both lists, and the
 * empty page for the second route.
 */
package com.galledor.demodriverapp

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.galledor.demodriverapp.Activity.PreviousTripActivity
import com.galledor.demodriverapp.Activity.ViewPagerAdapter
import com.galledor.demodriverapp.databinding.ActivityPreviousTripBinding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviousTripTest {
    private val backend = startBackend()

    @After
    fun tearDown() = stopBackend(backend)

    /**
     * Collects TextView texts depth-first in child order; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    private fun rowTexts(screen: ActivityPreviousTripBinding, page: Int): List<String> {
        val pages = screen.viewPager.getChildAt(0) as RecyclerView
        var texts = emptyList<String>()
        // Retries until the page is bound and the first row of its list has text; only that first
        // row's texts are returned.
        idleUntil {
            val list = pages.findViewHolderForAdapterPosition(page)?.itemView?.findViewById<RecyclerView>(R.id.RecyclerViewPreviousTripList)
            texts = list?.getChildAt(0)?.let(::texts).orEmpty()
            texts.isNotEmpty()
        }
        return texts
    }

    private fun tabText(screen: ActivityPreviousTripBinding, index: Int): TextView {
        val tabView = screen.tabLayout.getTabAt(index)!!.view
        return (0 until tabView.childCount).map { tabView.getChildAt(it) }.filterIsInstance<TextView>().single()
    }

    @Test
    fun routesFinishedAndCancelledTripsShowWithTheirDates() {
        storeLogin()
        val activity = Robolectric.buildActivity(PreviousTripActivity::class.java).setup().get()
        val screen = ActivityPreviousTripBinding.bind(activity.findViewById<View>(R.id.Toolbar_Icon).parent as View)
        idleUntil { screen.tabLayout.tabCount == 2 }
        assertEquals("Route 1 - North", screen.routeSpinner.selectedItem)
        assertEquals(listOf("Previous Trips", "Cancelled Trips"), (0 until 2).map { screen.tabLayout.getTabAt(it)!!.text.toString() })

        // The previous row gives day and month as separate texts, then the stop type, the
        // start-to-end time range and an empty last text.
        assertEquals(listOf("5", "Jan", "Boarding", "2:05pm - 3:10pm", ""), rowTexts(screen, 0))

        screen.tabLayout.getTabAt(1)!!.select()
        // The cancelled row puts date and time in one text ending in a space, followed by the
        // start and stop comments.
        assertEquals(listOf("Dropping", "Jan 5,2024 3:04pm ", "Start comments: Rain", "Stop comments: Road closed"), rowTexts(screen, 1))
        // Tab 1 is now selected, so tab 0 keeps the lucida_sans_unicode font and tab 1 is bold.
        assertEquals(ResourcesCompat.getFont(activity, R.font.lucida_sans_unicode), tabText(screen, 0).typeface)
        assertEquals(Typeface.BOLD, tabText(screen, 1).typeface.style)

        // Route index 1 must reach the adapter as routeId 2, after which the shown page reports no
        // data.
        screen.routeSpinner.setSelection(1)
        idleUntil { (screen.viewPager.adapter as ViewPagerAdapter).routeId == 2 }
        val pages = screen.viewPager.getChildAt(0) as RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(screen.viewPager.currentItem)?.itemView?.findViewById<View>(R.id.txtvwNoData)?.visibility == View.VISIBLE }
    }
}
