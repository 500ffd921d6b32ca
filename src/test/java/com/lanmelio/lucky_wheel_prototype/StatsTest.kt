/*
 * Drives the statistics flow end to end. Spin results are written through WheelDataManager, and
 * the main screen's toolbar button opens the drawer. The stats menu item starts StatsActivity for
 * a result, and that screen's pie chart, centre text and history list are checked against the
 * stored results. History is then cleared through the confirmation dialog. A WheelDataManager made
 * before the clear must not bring the old entries back when it records another spin.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Moves the main looper's clock on by half a second, so posted UI work and short delays due in
     * that window run before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test fun drawerOpensStatsWhichCountsEachResultAndClears() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the wheel holds the default project 午餐吃什么: ids 0 麻辣烫, 1 拉面
        val wheel = WheelDataManager(context)
        // Ids 0, 1, 0, 0 give three results for item 0 and one for item 1, so the chart must show
        // 3/4 = 75 and 1/4 = 25. The names stored here are empty, so the slice labels cannot come
        // from these records.
        listOf(0, 1, 0, 0).forEach { wheel.addSpinResult(SpinResult(it, "", it.toLong())) }

        // The first ImageButton among the toolbar's children is taken to be the button that opens
        // the drawer.
        main.findViewById<Toolbar>(R.id.toolbar)!!.children.filterIsInstance<ImageButton>().first().performClick()
        idle()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // the drawer slides in as it is drawn, and Robolectric draws no frames: run them here
        repeat(30) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navigation_stats, 0)
        // Robolectric only records the started intent; the test checks its target and then builds
        // StatsActivity from it by hand.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(StatsActivity::class.java.name, intent.component!!.className)

        val stats = Robolectric.buildActivity(StatsActivity::class.java, intent).setup().get()
        val chart = stats.findViewById<PieChart>(R.id.pieChart)!!
        // Gathers every entry of the single data set so labels and values can be compared as a
        // map, whatever order the slices are in.
        val slices = chart.data.dataSet.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }
        assertEquals(mapOf("麻辣烫" to 75f, "拉面" to 25f), slices.associate { it.label to it.value })
        // The centre text carries the total count, 4 from the four results added above.
        assertEquals("总计\n4次", chart.centerText.toString())
        assertEquals(4, stats.findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter!!.itemCount)

        stats.findViewById<View>(R.id.clearHistoryButton)!!.performClick()
        // Confirms the clear in the latest dialog; the idle that follows lets any posted refresh
        // run before the list and chart are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, stats.findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter!!.itemCount)
        // After a clear the chart holds no data at all, not an empty data set.
        assertNull(chart.data)
        // the wheel's own data manager does not write the cleared history back with its next spin
        wheel.addSpinResult(SpinResult(1, "拉面", 9L))
        // A fresh manager reads storage and finds only the spin added after the clear (id 1). So
        // the older instance did not write its copy of the four earlier results back.
        assertEquals(listOf(1), WheelDataManager(context).getSpinHistory().map { it.itemId })
    }
}
