/*
 * Robolectric checks of the two once-a-day draws. Each test starts with fresh app preferences. A
 * draw stores today's date in its preferences file, and a new instance of the same activity must
 * restore that day's result and keep its button disabled. A stored date from another day must not
 * block a new draw.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DailyDrawTest {

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.button(id: Int) = findViewById<Button>(id)!!
    /**
     * Uses the same yyyy-MM-dd pattern as the stored last_draw_date, so a draw made today compares
     * equal.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun fortuneDrawsOnceADayAndSavesOrSharesTheCard() {
        val a = start(FortuneActivity::class.java)
        assertEquals("抽一签", a.button(R.id.drawButton).text.toString())
        a.click(R.id.drawButton)
        assertEquals("抽签中...", a.button(R.id.drawButton).text.toString())
        // 800 ms of fake time lets the delayed draw finish and the card dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val title = a.text(R.id.fortuneTitle)
        assertEquals("今日已抽签", a.button(R.id.drawButton).text.toString())
        assertFalse(a.button(R.id.drawButton).isEnabled)
        assertEquals(today, prefs("fortune_daily_prefs").getString("last_draw_date", ""))

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("今日运势", dialog.findViewById<TextView>(R.id.cardTitle)!!.text.toString())
        dialog.findViewById<View>(R.id.downloadButton)!!.performClick()
        // The toast carries the saved file path after its prefix. Removing the prefix gives a file
        // that must exist and have content.
        val saved = ShadowToast.getTextOfLatestToast()
        assertTrue(saved, saved.startsWith("卡片已保存到: "))
        assertTrue(File(saved.removePrefix("卡片已保存到: ")).length() > 0)
        dialog.findViewById<View>(R.id.shareButton)!!.performClick()
        // The share goes out wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT. Its stream URI must use the app's FileProvider authority.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", share.type)
        assertEquals("com.lanmelio.lucky_wheel_prototype.fileprovider",
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // the same day the drawn fortune comes back and no second draw starts
        val again = start(FortuneActivity::class.java)
        assertEquals(title, again.text(R.id.fortuneTitle))
        assertFalse(again.button(R.id.drawButton).isEnabled)
        // Even a direct click must leave the label at 今日已抽签 and start no draw.
        again.click(R.id.drawButton)
        assertEquals("今日已抽签", again.button(R.id.drawButton).text.toString())
    }

    @Test
    fun fortuneOfAnEarlierDayAllowsANewDraw() {
        // A fortune stored under a past date must be ignored: the screen shows its prompt and
        // allows a new draw.
        prefs("fortune_daily_prefs").edit().putString("last_draw_date", "2000-01-01")
            .putString("daily_fortune", "上签 - 吉星高照|内容|建议|上签").commit()
        val a = start(FortuneActivity::class.java)
        assertEquals("点击下方按钮抽签", a.text(R.id.fortuneTitle))
        assertTrue(a.button(R.id.drawButton).isEnabled)
    }

    @Test
    fun guanyinLotOneADay() {
        val a = start(GuanyinLotActivity::class.java)
        assertEquals("请抽签", a.text(R.id.titleTextView))
        a.click(R.id.drawButton)
        // A successful draw reports by toast, fills the numbered title and the fortune line, and
        // disables the button.
        assertEquals("抽签成功", ShadowToast.getTextOfLatestToast())
        val title = a.text(R.id.titleTextView)
        assertTrue(title.startsWith("第"))
        assertTrue(a.text(R.id.fortuneTextView).startsWith("吉凶："))
        assertFalse(a.button(R.id.drawButton).isEnabled)

        val again = start(GuanyinLotActivity::class.java)
        assertEquals(title, again.text(R.id.titleTextView))
        assertEquals("今日已抽签", again.button(R.id.drawButton).text.toString())
        assertFalse(again.button(R.id.drawButton).isEnabled)
    }

    @Test
    fun guanyinLotRecordThatNoLotMatchesIsCleared() {
        // Today's date is stored with a lot number that no lot has. The screen must treat this as
        // undrawn and remove the stored date, and drawing must then work normally.
        prefs("guanyin_lot_data").edit().putString("last_draw_date", today).putInt("today_lot_number", 99).commit()
        val a = start(GuanyinLotActivity::class.java)
        assertEquals("请抽签", a.text(R.id.titleTextView))
        assertTrue(a.button(R.id.drawButton).isEnabled)
        assertFalse(prefs("guanyin_lot_data").contains("last_draw_date"))
        a.click(R.id.drawButton)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals("抽签成功", ShadowToast.getTextOfLatestToast())
    }
}
