/*
 * Launches the settings screen and checks that each row starts its screen, that the update check
 * and the rating flow behave over time, and that login, logout and account switching go through
 * the shared login manager. click() drains the looper and returns the next started intent, so each
 * row's result is read in the order it was clicked. The manager is a singleton shared with the
 * activity, so tests set or clear its user directly, and the login row's label follows that state.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager
import com.lanmelio.lucky_wheel_prototype.auth.UserInfo
import com.lanmelio.lucky_wheel_prototype.settings.AccountSecurityActivity
import com.lanmelio.lucky_wheel_prototype.settings.GeneralSettingsActivity
import com.lanmelio.lucky_wheel_prototype.settings.PrivacySettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when the row started nothing, for example one that only opened a dialog.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AppCompat AlertDialog for
     * the cast to succeed.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SettingsActivity.loginLabel() =
        (findViewById<ViewGroup>(R.id.layout_login_register).getChildAt(1) as TextView).text

    @Test
    fun rowsOpenTheirScreens() {
        val activity = launch()
        assertEquals(AccountSecurityActivity::class.java.name, activity.click(R.id.layout_account_security)!!.component!!.className)
        assertEquals(GeneralSettingsActivity::class.java.name, activity.click(R.id.layout_general_settings)!!.component!!.className)
        assertEquals(PrivacySettingsActivity::class.java.name, activity.click(R.id.layout_privacy_settings)!!.component!!.className)
        // These two rows are told apart only by their title extra.
        assertEquals("帮助与客服", activity.click(R.id.layout_help_service)!!.getStringExtra("title"))
        assertEquals(activity.getString(R.string.about_us), activity.click(R.id.layout_about_us)!!.getStringExtra("title"))

        // The status switches to checking at once and to up-to-date within 1.5 seconds.
        activity.click(R.id.layout_check_updates)
        val status = activity.findViewById<TextView>(R.id.text_update_status)
        assertEquals("检查中...", status.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("已是最新版本", status.text)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginLogoutAndSwitchAccountGoThroughMultiLoginManager() {
        val manager = MultiLoginManager.getInstance()
        // Clears any user left behind by another test, since the manager outlives each activity.
        manager.logout()
        val activity = launch()
        assertEquals("登录/注册", activity.loginLabel())
        assertEquals(LoginActivity::class.java.name, activity.click(R.id.layout_login_register)!!.component!!.className)
        // Switching account while signed out shows a hint toast and still opens login.
        assertEquals(LoginActivity::class.java.name, activity.click(R.id.layout_switch_account)!!.component!!.className)
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast())

        manager.updateUserInfo(UserInfo(uid = "u1", email = "a@b.cn", displayName = "A"))
        // With a user set after launch, the same row now acts as logout, confirmed through a
        // dialog.
        activity.click(R.id.layout_login_register)
        confirm()
        assertNull(manager.getCurrentUser())
        assertEquals("登录/注册", activity.loginLabel())
        assertEquals("已退出账号", ShadowToast.getTextOfLatestToast())

        manager.updateUserInfo(UserInfo(uid = "u1", email = "a@b.cn", displayName = "A"))
        // A new activity is built so its label reflects the signed-in state from creation.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().run {
            assertEquals("退出登录", loginLabel())
            click(R.id.layout_switch_account)
            // Confirming the switch signs out and opens login in one step.
            confirm()
            assertNull(manager.getCurrentUser())
            assertEquals(LoginActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
            assertEquals("请登录其他账号", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun rateAppFallsBackToThePlayStorePageWithoutPlayServices() {
        val activity = launch()
        activity.findViewById<View>(R.id.layout_rate_app).performClick()
        assertEquals(activity.getString(R.string.preparing_rating), ShadowToast.getTextOfLatestToast())
        // Four seconds of looper time let the in-app rating attempt fail without Play services and
        // fall back to the store page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The store intent is started from the application rather than the activity, so it is read
        // from the application's shadow.
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)
        // The prompt is recorded as shown even when the fallback path was taken.
        assertEquals(true, activity.getSharedPreferences("rate_app_prefs", 0).getBoolean("already_prompted", false))
    }
}
