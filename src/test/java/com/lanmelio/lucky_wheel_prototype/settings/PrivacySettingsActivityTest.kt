/*
 * Checks PrivacySettingsActivity against the flags and birth data held by the PrivacyManager
 * singleton. The birth-info dialog's radios and time picker are reached through find, which walks
 * the dialog's view tree depth first, matching a RadioButton by its text or a TimePicker by its
 * type. press clicks one button of the latest dialog and idles the looper, so a chain of dialogs
 * is followed one press at a time. The switch checks compare each stored flag with the switch's
 * state after the click, so they hold from any starting value.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsActivityTest {

    private val privacy get() = PrivacyManager.getInstance(RuntimeEnvironment.getApplication())

    private fun launch() = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()

    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(which: Int) {
        latest().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns root itself when it has the type and passes match; otherwise it returns the first
     * match among the children's subtrees in child order, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean = { true }): T? = when {
        type.isInstance(root) && match(type.cast(root)!!) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type, match) }
        else -> null
    }

    private fun radio(root: View, text: String) = find(root, RadioButton::class.java) { it.text == text }

    private fun timePicker(root: View) = find(root, TimePicker::class.java)

    @Test
    fun birthInfoNeedsGenderThenSavesAndClears() {
        // Birth info stored by another test is cleared first, so the status starts unset.
        privacy.clearBirthInfo()
        val activity = launch()
        val status = activity.v<TextView>(R.id.text_birth_info_status)
        assertEquals("未设置", status.text)

        activity.v<View>(R.id.layout_my_birth_info).performClick()
        // Confirming with no gender chosen is refused, and nothing is stored.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast())
        assertFalse(privacy.hasBirthInfo())

        activity.v<View>(R.id.layout_my_birth_info).performClick()
        radio(latest().window!!.decorView, "男")!!.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("已设置", status.text)
        // With only the gender picked, the record holds the dialog's starting date and time,
        // 1990-01-01 12:00.
        assertEquals(BirthInfo(1990, 1, 1, 12, 0, "男", false), privacy.getBirthInfo())

        // a birth time of 00:30 comes back in the dialog and is saved again as it was
        activity.v<View>(R.id.layout_my_birth_info).performClick()
        // Hour 0 is used so the reopened dialog proves that a stored hour of 0 comes back as 0 and
        // is not replaced by the 12:00 start.
        timePicker(latest().window!!.decorView)!!.run { hour = 0; minute = 30 }
        press(DialogInterface.BUTTON_POSITIVE)
        activity.v<View>(R.id.layout_my_birth_info).performClick()
        assertEquals(0, timePicker(latest().window!!.decorView)!!.hour)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(BirthInfo(1990, 1, 1, 0, 30, "男", false), privacy.getBirthInfo())

        activity.v<View>(R.id.layout_my_birth_info).performClick()
        // Neutral opens a confirmation dialog, and its positive button removes the info.
        press(DialogInterface.BUTTON_NEUTRAL)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("未设置", status.text)
        assertFalse(privacy.hasBirthInfo())
        assertEquals("生辰八字信息已清除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchesAndRowsStoreTheirFlags() {
        val activity = launch()
        val analyticsWas = privacy.isUsageAnalyticsEnabled()
        activity.v<View>(R.id.layout_usage_analytics).performClick()
        assertEquals(!analyticsWas, privacy.isUsageAnalyticsEnabled())
        assertEquals(!analyticsWas, activity.v<Switch>(R.id.switch_usage_analytics).isChecked)

        val camera = activity.v<Switch>(R.id.switch_camera_permission)
        camera.performClick()
        assertEquals(camera.isChecked, privacy.isCameraPermissionEnabled())
        activity.v<View>(R.id.layout_gallery_permission).performClick()
        assertEquals(activity.v<Switch>(R.id.switch_gallery_permission).isChecked, privacy.isGalleryPermissionEnabled())
        val ads = activity.v<Switch>(R.id.switch_personalized_ads)
        ads.performClick()
        assertEquals(ads.isChecked, privacy.isPersonalizedAdsEnabled())
    }

    @Test
    fun clearSearchHistoryAfterConfirmationAndPrivacyPolicyOpens() {
        val activity = launch()
        val before = System.currentTimeMillis()
        activity.v<View>(R.id.layout_clear_search_history).performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        // Only the time of the last clear is checked, against a time taken just before the click.
        assertTrue(privacy.getLastSearchHistoryClearTime() >= before)
        assertEquals("搜索历史已清除", ShadowToast.getTextOfLatestToast())

        activity.v<View>(R.id.layout_privacy_policy).performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun birthInfoValidity() {
        // 29 February 2000 with a gender is valid; an empty gender, month 0 or the no-argument
        // BirthInfo is not.
        assertTrue(BirthInfo(2000, 2, 29, 0, 0, "女", true).isValid)
        assertFalse(BirthInfo(2000, 2, 29, 8, 0, "", false).isValid)
        assertFalse(BirthInfo(2000, 0, 29, 8, 0, "男", false).isValid)
        assertFalse(BirthInfo().isValid)
    }
}
