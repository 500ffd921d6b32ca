/*
 * Checks GeneralSettingsActivity against the values held by the AppSettingsManager singleton. Each
 * test reads a setting, clicks its switch, row, radio or seek bar, and expects the stored value to
 * be flipped or set. The singleton and its preferences outlive a single screen, so tests that
 * change app-wide state (font size, night mode) set it back at the end. The night-mode and
 * language tests then build a new screen to see the stored value applied when a screen is created.
 * The cache test fills and then empties the app's cache folder.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.lanmelio.lucky_wheel_prototype.MainActivity
import com.lanmelio.lucky_wheel_prototype.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsActivityTest {

    /**
     * Non-null findViewById with the view type chosen by the caller; an id missing from the layout
     * fails the test with a NullPointerException.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun launch() = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()

    @Test
    fun switchesRadioAndFontSizeAreStored() {
        val activity = launch()
        val settings = AppSettingsManager.getInstance(activity)

        val sound = activity.v<Switch>(R.id.switch_sound_effects)
        // Starting values are read, not assumed, so the checks hold whatever an earlier test
        // stored.
        val soundWas = sound.isChecked
        sound.performClick()
        assertEquals(!soundWas, settings.isSoundEffectsEnabled())
        // Sound selection shows only while sound effects are on: if sound was on before the click,
        // it is now off and the layout is GONE.
        assertEquals(if (soundWas) View.GONE else View.VISIBLE, activity.v<View>(R.id.layout_sound_selection).visibility)

        val vibrationWas = settings.isVibrationEnabled()
        // Vibration and auto-rotate toggle from a click anywhere on their row, not only on the
        // switch.
        activity.v<View>(R.id.layout_vibration).performClick()
        assertEquals(!vibrationWas, settings.isVibrationEnabled())

        val rotateWas = settings.isAutoRotateEnabled()
        activity.v<View>(R.id.layout_auto_rotate).performClick()
        assertEquals(!rotateWas, settings.isAutoRotateEnabled())
        assertEquals("屏幕旋转设置需要在手机系统设置中配合启用", ShadowToast.getTextOfLatestToast())

        // Picks the next of three sound types, so the click always changes the stored value; for
        // example, stored 2 gives (2+1)%3 = 0, the default radio.
        val soundType = (settings.getSelectedSoundType() + 1) % 3
        val radio = listOf(R.id.radio_wheel_sound_default, R.id.radio_wheel_sound_fun, R.id.radio_wheel_sound_elegant)[soundType]
        activity.v<RadioButton>(radio).performClick()
        assertEquals(soundType, settings.getSelectedSoundType())

        val seekBar = activity.v<SeekBar>(R.id.seekbar_font_size)
        seekBar.progress = 4
        // Setting progress in code does not call onStopTrackingTouch, so the listener is called
        // directly, as at the end of a drag, which is where the value is saved.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(4, settings.getFontSize())
        assertEquals("最大", activity.v<TextView>(R.id.text_font_size_value).text)
        assertTrue(ShadowToast.showedToast("更改字体大小需要重启应用才能完全生效"))
        // Puts the font size back to 2 so later screens are not scaled by the value 4 set here.
        settings.setFontSize(2)
    }

    @Test
    fun nightModeRowTogglesAndStores() {
        // screens that earlier tests left open would be recreated by each change of mode
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val activity = launch()
        val settings = AppSettingsManager.getInstance(activity)
        val was = settings.isNightModeEnabled()
        activity.v<View>(R.id.layout_night_mode).performClick()
        assertEquals(!was, settings.isNightModeEnabled())

        // the app's next start (a new process: default mode, no settings manager yet) comes up dark
        activity.getSharedPreferences(AppSettingsManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(AppSettingsManager.KEY_NIGHT_MODE, true).commit()
        // Resets the process-wide default mode and drops the settings singleton by reflection, so
        // MainActivity must build the manager anew from the stored flag, as on a cold start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppSettingsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The night bits of uiMode must read YES, which shows that the stored flag alone turned
        // the first screen dark.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        AppSettingsManager.getInstance(main).setNightModeEnabled(false)
    }

    @Test
    fun languageChoiceIsStoredAndAppliedToTheNextScreen() {
        val activity = launch()
        activity.v<View>(R.id.layout_language_selection).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The radio is only checked here; the confirm button saves the choice and closes the
        // dialog.
        dialog.findViewById<RadioButton>(R.id.radio_language_zh_tw)!!.isChecked = true
        dialog.findViewById<View>(R.id.button_confirm)!!.performClick()

        // A new LanguageManager reads zh-TW back from storage, and the row shows the language's
        // own name.
        assertEquals("zh-TW", LanguageManager(activity).getCurrentLanguageCode())
        assertFalse(dialog.isShowing)
        assertEquals("繁體中文", activity.v<TextView>(R.id.text_current_language).text)
        assertEquals(activity.getString(R.string.language_change_message), ShadowToast.getTextOfLatestToast())

        // Choosing the stored language again changes nothing and leaves the dialog open.
        activity.v<View>(R.id.layout_language_selection).performClick()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again.findViewById<RadioButton>(R.id.radio_language_zh_tw)!!.isChecked)
        again.findViewById<View>(R.id.button_confirm)!!.performClick()
        assertTrue(again.isShowing)

        // BaseActivity applies the stored language and font size when a screen is created.
        AppSettingsManager.getInstance(activity).setFontSize(4)
        val next = launch()
        assertEquals(java.util.Locale.TRADITIONAL_CHINESE, next.resources.configuration.locales[0])
        assertEquals(1.2f, next.resources.configuration.fontScale, 0.001f)
        AppSettingsManager.getInstance(activity).setFontSize(2)
    }

    @Test
    fun cacheSizeIsShownAndClearedAfterConfirmation() {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        // 1_572_864 bytes is 1.5 × 1024 × 1024, so the row's 1.5MB shows that the size is divided
        // by 1024 twice.
        val file = File(cacheDir, "big.bin").apply { writeBytes(ByteArray(1_572_864)) }
        val activity = launch()
        val size = activity.v<TextView>(R.id.text_cache_size)
        assertEquals("1.5MB", size.text)

        activity.v<View>(R.id.layout_clear_cache).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clearing runs only after the positive button; idling lets it finish before the file and
        // the label are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertEquals("0MB", size.text)
        assertNotEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
