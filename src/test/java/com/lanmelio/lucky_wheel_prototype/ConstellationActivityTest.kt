/*
 * Robolectric check of the zodiac screen. On launch it must show a sign for today and the lucky
 * section. Picking dates through the date dialog must then switch to the correct sign on each side
 * of several boundaries.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConstellationActivityTest {
    @Test
    fun showsTodaysSignAndPickedDatesFollowTheSignBoundaries() {
        val a = Robolectric.buildActivity(ConstellationActivity::class.java).setup().get()
        val name = a.findViewById<TextView>(R.id.constellationNameTextView)!!
        val dateButton = a.findViewById<TextView>(R.id.dateButton)!!
        assertTrue(name.text.endsWith("座"))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.luckySectionLayout)!!.visibility)
        assertTrue(a.findViewById<TextView>(R.id.luckyNumberTextView)!!.text.startsWith("今日幸运数字："))

        // Each pair straddles a sign border: for example, 1/19 is still 摩羯座 while 1/20 starts 水瓶座,
        // so an off-by-one day in the boundary table fails here.
        val cases = listOf(
            Triple(1, 19, "摩羯座"), Triple(1, 20, "水瓶座"), Triple(2, 18, "水瓶座"), Triple(2, 19, "双鱼座"),
            Triple(3, 20, "双鱼座"), Triple(3, 21, "白羊座"), Triple(4, 20, "金牛座"), Triple(6, 21, "双子座"),
            Triple(6, 22, "巨蟹座"), Triple(10, 23, "天秤座"), Triple(10, 24, "天蝎座"), Triple(12, 21, "射手座"),
            Triple(12, 22, "摩羯座")
        )
        for ((month, day, sign) in cases) {
            dateButton.performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months are zero-based, so month 1 is passed as 0.
            dialog.updateDate(2024, month - 1, day)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The message names the failing case. The button text is zero-padded, so 1/19 must
            // read 2024年01月19日.
            assertEquals("$month/$day", sign, name.text.toString())
            assertEquals(String.format("2024年%02d月%02d日", month, day), dateButton.text.toString())
        }
    }
}
