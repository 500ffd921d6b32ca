/*
 * Exercises the wheel screen. LuckyWheelView is drawn into a bitmap to check it stops on the
 * requested segment. MainActivity is driven through spinning, speech, record keeping, the tarot
 * switch, adding options and the all-records dialogs. Most tests start from
 * startWithWeightedProject, whose only nonzero weight is on the middle option, so every spin's
 * outcome is fixed. TtsManager keeps one process-wide instance, so freshTts clears it before each
 * test, and ttsReady fires the init callback by hand. idle(5) is taken as long enough for any spin
 * to end.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.data.Option
import com.lanmelio.lucky_wheel_prototype.data.Project
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager
import com.lanmelio.lucky_wheel_prototype.utils.TtsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WheelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Four distinct segment colours; the pixel test tells segments apart only by colour, so no two
     * may be equal.
     */
    private val colors = listOf(0xFFE91E63.toInt(), 0xFF4CAF50.toInt(), 0xFF2196F3.toInt(), 0xFFFFEB3B.toInt())

    @Before fun freshTts() {
        // TtsManager is a process singleton; each test gets the engine of its own application
        TtsManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * With the default of zero seconds only work already due runs; spins need idle(5) to reach
     * their end.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The default project "测试" weights only its middle option, so every spin lands on 乙. */
    private fun startWithWeightedProject(): MainActivity {
        // Weights 0, 1, 0 mean only 乙 can be picked. The project is saved before the activity is
        // built so that it opens on this project, as the title check in the spin test shows.
        ProjectManager(context).saveProjects(listOf(Project(1, "测试", isDefault = true, options = mutableListOf(
            Option(1, "甲", colors[0], 0f), Option(2, "乙", colors[1], 1f), Option(3, "丙", colors[2], 0f)))))
        // Idles first so the activity's startup work, including making a speech engine, has run
        // before ttsReady looks up the last engine created.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(); ttsReady() }
    }

    /** What the speech engine does once bound (Robolectric's engine never reports it). */
    private fun ttsReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

    private fun click(dialog: AlertDialog, which: Int) {
        // Clicking then idling lets what the handler posts, such as a next dialog or a refreshed
        // list, exist before the caller reads it.
        dialog.getButton(which).performClick()
        idle()
    }

    /**
     * NATIVE graphics mode makes Canvas drawing real, so pixels can be read back from the bitmap.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun wheelStopsWithTheAskedItemUnderTheArrow() {
        val wheel = LuckyWheelView(context)
        wheel.setItems(colors.mapIndexed { i, c -> LuckyItem(i, "", c) })
        // A fixed 400 by 400 measure and layout gives the bare view a size to draw into without
        // any activity.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 400, 400)
        val stops = mutableListOf<Int>()
        wheel.setLuckyWheelItemSelectedListener(object : LuckyWheelView.OnLuckyWheelItemSelectedListener {
            override fun onItemSelected(index: Int) { stops += index }
        })
        // Target 3 appears twice, so a spin to the segment already under the arrow is checked too.
        for (target in listOf(2, 1, 3, 3)) {
            wheel.rotateWheelTo(target)
            // Five seconds of looper time is expected to outlast the spin, so the listener has
            // fired before the bitmap is drawn.
            idle(5)
            val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
            wheel.draw(Canvas(bitmap))
            // just under the arrow tip, a little off the centre line
            assertEquals(colors[target], bitmap.getPixel(230, 60))
        }
        // The listener reports each requested index once per spin, in call order, including the
        // repeated 3.
        assertEquals(listOf(2, 1, 3, 3), stops)
    }

    @Test fun spinPicksByWeightShowsSpeaksAndRecords() {
        val activity = startWithWeightedProject()
        val spin = activity.findViewById<View>(R.id.spinButton)!!
        val result = activity.findViewById<TextView>(R.id.resultTextView)!!
        assertEquals("测试", activity.findViewById<TextView>(R.id.projectTitleTextView)!!.text.toString())

        spin.performClick()
        // Read right after the click, before any idle: the button is disabled and the placeholder
        // text shown until the spin ends.
        assertFalse(spin.isEnabled)
        assertEquals("旋转中...", result.text.toString())
        idle(5)
        assertEquals("结果：乙", result.text.toString())
        assertTrue(spin.isEnabled)
        // Speech is read from the last engine created, the one ttsReady initialised.
        assertEquals("结果是：乙", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // Each spin is stored twice, as a SpinRecord by name and as a WheelDataManager history
        // entry by item id (乙 has id 1).
        assertEquals("乙", SpinRecordManager(context).getAllRecords().single().itemName)
        assertEquals(listOf(1), WheelDataManager(context).getSpinHistory().map { it.itemId })
        val recent = activity.findViewById<RecyclerView>(R.id.recentRecordsRecyclerView)!!
        // Idling after the list is fetched lets its adapter update lay out rows before child 0 is
        // read.
        idle()
        assertEquals("乙", recent.getChildAt(0).findViewById<TextView>(R.id.itemNameText)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyRecordsText)!!.visibility)
        // the card keeps the two newest records however many spins there are
        repeat(3) { spin.performClick(); idle(5) }
        // Three more spins make four records, yet the card's adapter holds 2.
        assertEquals(2, recent.adapter!!.itemCount)
    }

    @Test fun tarotSwitchAddsACardToTheResult() {
        val activity = startWithWeightedProject()
        // The switch writes its flag to the tarot_prefs file straight away, as the next check
        // reads it back without idling.
        activity.findViewById<View>(R.id.tarotSwitch)!!.performClick()
        assertEquals("塔罗牌占卜已开启", ShadowToast.getTextOfLatestToast())
        assertTrue(context.getSharedPreferences("tarot_prefs", Context.MODE_PRIVATE).getBoolean("enable_tarot", false))

        activity.findViewById<View>(R.id.spinButton)!!.performClick()
        idle(5)
        val result = activity.findViewById<TextView>(R.id.resultTextView)!!
        // With tarot on, the text right after the spin is the bare name, without the prefix shown
        // when tarot is off.
        assertEquals("乙", result.text.toString())
        // One more second lets the tarot dialog appear before it is taken as the latest dialog.
        idle(1)
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE)
        val card = SpinRecordManager(context).getAllRecords().single().tarotCard
        assertNotNull(card)
        // The confirmed card is both stored on the record and added to the result text after a
        // blank line.
        assertEquals("乙\n\n塔罗牌：$card", result.text.toString())
    }

    @Test fun addOptionRefusesAnEmptyName() {
        val activity = startWithWeightedProject()
        activity.findViewById<View>(R.id.createButton)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The save button is a view in the dialog's layout rather than one of its standard
        // buttons. So an empty name gives a toast and the dialog stays open.
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        assertEquals("请输入选项名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.nameEditText)!!.setText("丁")
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        assertFalse(dialog.isShowing)
        // After an add the title switches to 自定义转盘 and 丁 is appended after the three existing
        // items.
        assertEquals("自定义转盘", activity.findViewById<TextView>(R.id.projectTitleTextView)!!.text.toString())
        assertEquals(listOf("甲", "乙", "丙", "丁"), WheelDataManager(context).getItems().map { it.name })
    }

    @Test fun allRecordsShowDetailShareAndClear() {
        // Six records are stored before the activity starts, with ids and item ids 1 to 6; the
        // all-records list must show all six, unlike the two-row card.
        val records = SpinRecordManager(context)
        (1..6).forEach { records.addRecord(SpinRecord(it, it, "记录$it", colors[0], Date())) }
        val activity = startWithWeightedProject()
        activity.findViewById<View>(R.id.viewAllRecords)!!.performClick()
        idle()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        // The RecyclerView is found by following first children down from the dialog's custom
        // container, so it must sit on that first-child chain.
        val rows = (list.findViewById<View>(android.R.id.custom)!! as android.view.ViewGroup).let { custom ->
            generateSequence(custom.getChildAt(0)) { (it as? android.view.ViewGroup)?.getChildAt(0) }.filterIsInstance<RecyclerView>().first()
        }
        assertEquals(6, rows.adapter!!.itemCount)
        // Row 0 holds 记录6, the last record added, so the list shows records in reverse order of
        // adding.
        rows.getChildAt(0).findViewById<View>(R.id.detailButton)!!.performClick()
        val detail = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(detail).message.toString().startsWith("结果: 记录6"))
        // The detail dialog's neutral button shares the record: the activity starts a chooser
        // whose EXTRA_INTENT carries the share text.
        click(detail, DialogInterface.BUTTON_NEUTRAL)
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("我在幸运转盘中抽到了：记录6"))

        activity.findViewById<View>(R.id.viewAllRecords)!!.performClick()
        // The list dialog's negative button opens a clear confirmation rather than just closing.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确认清空", shadowOf(confirm).title.toString())
        click(confirm, DialogInterface.BUTTON_POSITIVE)
        assertTrue(records.getAllRecords().isEmpty())
        // Confirming empties the stored records, and the main screen shows its empty-state text
        // again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyRecordsText)!!.visibility)
    }

    /**
     * ttsReady runs only for the first activity. Speech from the third activity has to pass
     * through whatever engine TtsManager still holds after the second activity is destroyed.
     */
    @Test fun speechStillWorksAfterTheWheelIsRecreated() {
        startWithWeightedProject()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.spinButton)!!.performClick()
        idle(5)
        assertEquals("结果是：乙", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
