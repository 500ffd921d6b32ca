/*
 * Robolectric tests for the divination screens that start each activity, drive it with clicks and
 * real picker dialogs, and advance virtual looper time so delayed results appear. Input checks are
 * verified through the latest toast from ShadowToast. Date and time are chosen through the
 * DatePickerDialog and TimePickerDialog the activity opens, taken from ShadowDialog. The face and
 * palm tests set PrivacyManager flags before the activity starts. They then deliver camera or
 * gallery results through the shadow activity's receiveResult.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.settings.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DivinationScreensTest {

    /**
     * setup() runs create, start and resume, so views exist and click listeners are attached
     * before any test touches them.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()
    /**
     * Advances the main looper's virtual clock by the given seconds. pass(0) only runs tasks that
     * are already due, which is enough for the work posted by dialog buttons.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Only the view's own visibility flag is checked, not that of its parents.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Takes a 1-based month and converts it to the 0-based month DatePickerDialog uses, so m = 2
     * selects February.
     */
    private fun pickDateTime(a: Activity, y: Int, m: Int, d: Int, h: Int, min: Int) {
        a.click(R.id.date_button)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // The activity only learns the date when the positive button fires the dialog's
            // listener; updateDate alone changes just the picker.
            updateDate(y, m - 1, d); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); pass(0)
        }
        a.click(R.id.time_button)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(h, min); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); pass(0)
        }
    }

    /**
     * Returns the activity three virtual seconds after Calculate, which the delay test below shows
     * is long enough for the result card to be filled.
     */
    private fun bazi(y: Int, m: Int, d: Int, h: Int, min: Int): BaziActivity {
        val a = start(BaziActivity::class.java)
        pickDateTime(a, y, m, d, h, min)
        a.click(R.id.calculate_button)
        pass(3)
        return a
    }

    @Test
    fun baziShowsFourPillarsAfterItsDelay() {
        val a = start(BaziActivity::class.java)
        pickDateTime(a, 2024, 2, 10, 12, 0)
        assertEquals("2024年02月10日", a.text(R.id.date_button))
        assertEquals("12:00", a.text(R.id.time_button))
        a.click(R.id.calculate_button)
        // The card must still be hidden at two seconds and shown at three, so the calculation
        // delay lies between the two.
        pass(2)
        assertFalse(a.shown(R.id.result_card))
        pass(1)
        assertTrue(a.shown(R.id.result_card))
        assertEquals("您的八字：甲辰 丙寅 甲辰 庚午", a.text(R.id.bazi_text))
        assertEquals("命主五行：木", a.text(R.id.life_element_text))
        assertTrue(a.text(R.id.analysis_text).startsWith("您的生肖是龙"))
        assertTrue(a.text(R.id.lucky_numbers_text).startsWith("今日幸运数字："))
    }

    @Test
    fun baziPillarsForKnownDates() {
        // day pillars: 1949-10-01 甲子, 2000-01-01 戊午; the hour branch 子 starts at 23:00
        assertEquals("您的八字：己丑 甲戌 甲子 己巳", bazi(1949, 10, 1, 10, 0).text(R.id.bazi_text))
        // 00:30 falls in the first hour branch, so the hour pillar ends in 子.
        assertEquals("您的八字：庚辰 丁丑 戊午 壬子", bazi(2000, 1, 1, 0, 30).text(R.id.bazi_text))
        // The day pillar stays the same as in the noon case on the same date, and only the hour
        // pillar changes to one ending in 子.
        assertEquals("您的八字：甲辰 丙寅 甲辰 甲子", bazi(2024, 2, 10, 23, 30).text(R.id.bazi_text))
        // before the day count's base date 1900-01-31: 1900-01-01 is 甲戌
        assertEquals("您的八字：庚子 丁丑 甲戌 庚午", bazi(1900, 1, 1, 12, 0).text(R.id.bazi_text))
    }

    @Test
    fun ziweiNeedsDateAndTimeThenShowsChart() {
        val a = start(ZiweiDoushuActivity::class.java)
        // With nothing chosen, the date is checked before the time, so the first toast asks for
        // the date.
        a.click(R.id.calculate_button)
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast())
        a.click(R.id.date_button)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // updateDate takes a 0-based month here, so 4 shows as 05 in the birth info below.
            updateDate(1990, 4, 20); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); pass(0)
        }
        a.click(R.id.calculate_button)
        assertEquals("请选择出生时间", ShadowToast.getTextOfLatestToast())
        a.click(R.id.time_button)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(8, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); pass(0)
        }
        a.click(R.id.female_radio_button)
        a.click(R.id.calculate_button)
        pass(3)
        assertTrue(a.shown(R.id.result_card))
        assertEquals("出生信息：1990年05月20日 08:05 女", a.text(R.id.birth_info_text))
        assertTrue(a.text(R.id.main_star_text).startsWith("主星："))
        // The palace listing must contain exactly 13 lines once surrounding whitespace is trimmed.
        assertEquals(13, a.text(R.id.palace_info_text).trim().lines().size)
        assertTrue(a.text(R.id.life_analysis_text).contains("感情："))
    }

    @Test
    fun meihuaAnswersAQuestionAndKeepsHistory() {
        val a = start(MeihuaYishuActivity::class.java)
        a.click(R.id.startDivinationButton)
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast())
        assertTrue(a.shown(R.id.noHistoryTextView))
        // The surrounding spaces show that the question is trimmed before it is echoed in the
        // result.
        a.findViewById<EditText>(R.id.questionEditText)!!.setText(" 今年换工作好吗 ")
        a.click(R.id.startDivinationButton)
        // The field is cleared as soon as the question is submitted, before the delayed result
        // arrives.
        assertEquals("", a.text(R.id.questionEditText))
        pass(3)
        assertTrue(a.shown(R.id.resultCard))
        assertTrue(a.text(R.id.resultTextView).isNotEmpty())
        assertTrue(a.text(R.id.dateTimeTextView).startsWith("问题: 今年换工作好吗\n\n时间: "))
        assertTrue(a.shown(R.id.historyCardView))
        assertFalse(a.shown(R.id.noHistoryTextView))
        // One answered question gives exactly one history row, and the history card replaces the
        // empty-history text.
        assertEquals(1, a.findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter!!.itemCount)
        // The first back press only hides the result card. The second back press finishes the
        // activity.
        a.onBackPressed()
        assertFalse(a.shown(R.id.resultCard))
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun liuyaoCastsAHexagramAndRefusesAnEmptyQuestion() {
        val a = start(LiuyaoActivity::class.java)
        // A question made only of spaces counts as empty.
        a.findViewById<EditText>(R.id.questionEditText)!!.setText("   ")
        a.click(R.id.castButton)
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast())
        // Waiting past the usual delay shows that a refused question posts no result.
        pass(3)
        assertFalse(a.shown(R.id.resultCardView))
        a.findViewById<EditText>(R.id.questionEditText)!!.setText("出行顺利吗")
        a.click(R.id.castButton)
        pass(3)
        assertTrue(a.shown(R.id.resultCardView))
        assertTrue(a.text(R.id.hexagramNameTextView).isNotEmpty())
        assertFalse(a.text(R.id.hexagramExplanationTextView) == "无法解析此卦象")
        val lines = a.text(R.id.hexagramChangingLinesTextView)
        // The cast is random, so either outcome is accepted: a static hexagram, or a list of
        // changing lines.
        assertTrue(lines, lines == "无动爻，为静卦" || lines.startsWith("动爻：\n"))
    }

    @Test
    fun facePalmReadsAPhotoFromTheCamera() {
        // The activity reads the camera consent from PrivacyManager, so the flag is set before the
        // activity starts.
        PrivacyManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setCameraPermissionEnabled(true)
        val a = start(FacePalmReadingActivity::class.java)
        a.click(R.id.cameraButton)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // The photo comes back as the "data" extra, which is how ACTION_IMAGE_CAPTURE returns its
        // thumbnail bitmap.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        a.click(R.id.analyzeButton)
        pass(3)
        assertTrue(a.shown(R.id.resultCardView))
        assertEquals("面相解读", a.text(R.id.resultTitleTextView))
        assertTrue(a.text(R.id.resultContentTextView).endsWith("（结果仅供娱乐参考）"))
    }

    @Test
    fun facePalmNeedsConsentAndAPhotoOfTheChosenType() {
        val privacy = PrivacyManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        privacy.setCameraPermissionEnabled(false)
        privacy.setGalleryPermissionEnabled(false)
        val a = start(FacePalmReadingActivity::class.java)
        // Analysis with no photo is refused before any permission is checked.
        a.click(R.id.analyzeButton)
        assertEquals("请先拍照或从相册选择照片", ShadowToast.getTextOfLatestToast())
        a.click(R.id.cameraButton)
        assertEquals("请先在隐私设置中开启相机权限", ShadowToast.getTextOfLatestToast())
        a.click(R.id.galleryButton)
        assertEquals("请先在隐私设置中开启相册权限", ShadowToast.getTextOfLatestToast())
        // Neither refused button may have started any activity.
        assertNull(shadowOf(a).nextStartedActivity)
        privacy.setGalleryPermissionEnabled(true)
        a.click(R.id.galleryButton)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // The gallery result is given as an android.resource URI that points at one of the app's
        // drawables.
        val picked = android.net.Uri.parse("android.resource://${a.packageName}/${R.drawable.ic_face_palm}")
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // a face photo does not serve for a palm reading
        a.click(R.id.palmReadingRadioButton)
        a.click(R.id.analyzeButton)
        // After the reading type changes, the previously picked face photo no longer counts, so
        // analysis again asks for a photo.
        assertEquals("请先拍照或从相册选择照片", ShadowToast.getTextOfLatestToast())
    }
}
