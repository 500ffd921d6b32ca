/*
 * Robolectric tests for the lighter screens: the More Functions hub, the FAQ and Feedback screens,
 * and the handheld danmaku editor. Buttons are clicked and the tests check toasts, the started
 * intents, and the visible state of views. Danmaku settings are read back from the text its share
 * button sends. In that text, a font size of 120 is the fallback value and the buttons change the
 * size in steps of 10.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FunScreensTest {

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.edit(id: Int) = findViewById<EditText>(id)!!
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Share starts a chooser, and the real send intent is wrapped in the chooser's EXTRA_INTENT.
     * Its EXTRA_TEXT is returned.
     */
    private fun sharedText(a: Activity): String {
        a.click(R.id.share_button)
        val chooser = shadowOf(a).nextStartedActivity
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun moreFunctionsOpensDanmakuFaqAndFeedback() {
        val a = start(MoreFunctionsActivity::class.java)
        // nextStartedActivity removes the intent it returns, so each pass of the loop reads only
        // the screen started by its own card click.
        for ((card, screen) in listOf(
            R.id.card_handheld_danmaku to HandheldDanmakuActivity::class.java,
            R.id.card_faq to FAQActivity::class.java,
            R.id.card_feedback to FeedbackActivity::class.java)) {
            a.click(card)
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        val faq = start(FAQActivity::class.java)
        assertEquals("常见问题", (faq as AppCompatActivity).supportActionBar!!.title)
    }

    @Test
    fun feedbackValidatesAndThanks() {
        val a = start(FeedbackActivity::class.java)
        // Empty input, then too-short input, then valid input: each step must raise its own toast.
        a.click(R.id.submitFeedbackButton)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        a.edit(R.id.feedbackContentEditText).setText("太慢了")
        a.click(R.id.submitFeedbackButton)
        assertEquals("反馈内容过短，请提供更详细的信息", ShadowToast.getTextOfLatestToast())
        a.click(R.id.bugReportRadioButton)
        a.edit(R.id.feedbackContentEditText).setText("转盘转动时偶尔会卡住一下")
        a.click(R.id.submitFeedbackButton)
        assertEquals("感谢您的反馈！我们将尽快处理。", ShadowToast.getTextOfLatestToast())
        assertEquals("", a.text(R.id.feedbackContentEditText))
        // A successful submit clears the text and puts the type choice back on other feedback.
        assertTrue(a.findViewById<RadioButton>(R.id.otherFeedbackRadioButton)!!.isChecked)
    }

    @Test
    fun danmakuPlaysFullScreenInTheChosenStyleAndShares() {
        val a = start(HandheldDanmakuActivity::class.java)
        a.edit(R.id.text_input).setText("加油")
        assertEquals("加油", a.text(R.id.preview_text))
        // The second swatch in the colour row is expected to set red.
        a.findViewById<LinearLayout>(R.id.text_color_picker)!!.getChildAt(1).performClick()
        assertEquals(Color.RED, a.findViewById<TextView>(R.id.preview_text)!!.currentTextColor)
        // One step of the increase button raises the default size by 10, from 120 to 130.
        a.click(R.id.font_size_increase)
        assertEquals("130", a.text(R.id.font_size_input))
        a.click(R.id.start_button)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fullscreen_container)!!.visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.control_panel)!!.visibility)
        assertEquals("加油", a.text(R.id.fullscreen_text))
        assertEquals(Color.RED, a.findViewById<TextView>(R.id.fullscreen_text)!!.currentTextColor)
        // Entering full screen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        // Back leaves full screen and returns to the control panel instead of finishing.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(View.GONE, a.findViewById<View>(R.id.fullscreen_container)!!.visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.control_panel)!!.visibility)
        val shared = sharedText(a)
        assertTrue(shared, shared.startsWith("\ud83d\udcf1 手持弹幕分享\n\u2728 弹幕内容：加油\n"))
        assertTrue(shared, shared.contains("字体大小：130dp") && shared.contains("滚动速度：中速"))
    }

    @Test
    fun danmakuInputChecks() {
        val a = start(HandheldDanmakuActivity::class.java)
        val size = a.edit(R.id.font_size_input)
        // A size below the minimum and a non-numeric size both fall back to 120 in the shared
        // text.
        for (bad in listOf("5", "abc")) {
            size.setText(bad)
            assertTrue(sharedText(a).contains("字体大小：120dp"))
        }
        size.setText("15")
        // 15 minus the step of 10 would be 5, and the result is held at 12.
        a.click(R.id.font_size_decrease)
        assertEquals("12", size.text.toString())
        size.setText("1995")
        // 1995 plus 10 would pass 2000, so it is capped there.
        a.click(R.id.font_size_increase)
        assertEquals("2000", size.text.toString())
        assertTrue(sharedText(a).contains("字体大小：2000dp"))
        val input = a.edit(R.id.text_input)
        input.setText("ab")
        input.setSelection(1)
        // The caret sits between the two letters, and the first emoji is inserted there. Its text
        // is two UTF-16 chars, so the caret moves from 1 to 3.
        a.findViewById<LinearLayout>(R.id.emoji_container)!!.getChildAt(0).performClick()
        assertEquals("a\u2764\ufe0fb", input.text.toString())
        assertEquals(3, input.selectionStart)
        input.setText("")
        // Empty content falls back to a default text in the share message.
        assertTrue(sharedText(a).contains("弹幕内容：手持弹幕"))
    }
}
