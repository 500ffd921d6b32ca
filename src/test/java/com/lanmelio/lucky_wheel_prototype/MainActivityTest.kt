/*
 * Robolectric tests of the launch path and main screen. They cover splash to main, the bottom tabs
 * with their toolbar titles and menus, toolbar actions, logout confirmation, the drawer and
 * history, and the floating window shown on the wheel tab with its overlay permission prompt.
 * Helpers perform an action and then idle the main looper for half a virtual second, so posted
 * work such as tab switches and menu rebuilds finishes before the assertions. next() consumes the
 * shadow's queue of started activities, so every check must follow the action that caused it.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager
import com.lanmelio.lucky_wheel_prototype.auth.UserInfo
import com.lanmelio.lucky_wheel_prototype.debug.CrashHandler
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    /**
     * Idling after setup lets work posted during creation run first, such as the overlay check
     * that adds the floating window or shows the permission dialog.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private fun MainActivity.tab(id: Int) {
        // Setting selectedItemId goes through the same selection listener as tapping the tab.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = id
        idle()
    }
    private fun MainActivity.menu() = findViewById<Toolbar>(R.id.toolbar)!!.menu
    /**
     * performIdentifierAction runs the item's handler as a tap would.
     */
    private fun MainActivity.choose(id: Int) = menu().performIdentifierAction(id, 0).also { idle() }
    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Views added to the window manager are counted as floating windows only if they contain the
     * feature-name text, which leaves out dialogs and other windows.
     */
    private fun MainActivity.floatingWindows() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
        .filter { it.findViewById<View>(R.id.text_feature_name) != null }

    /** The drawer slides as it is drawn, and Robolectric draws no frames: run them here. */
    private fun DrawerLayout.settle() = repeat(30) { computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test fun launcherSplashOpensMainWithTheWheelTabAndTheDefaultProject() {
        // The launcher intent must resolve to SplashActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Creating the splash screen records one launch, and the count starts from 0 in a fresh
        // test application.
        assertEquals(1, context.getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE).getInt("launch_count", 0))
        // Three virtual seconds cover the splash delay, after which the splash screen starts main
        // and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(splash.isFinishing)

        // Main is built from the exact intent that splash sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
        // Starting main installs CrashHandler as the default handler for uncaught exceptions.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        assertEquals(R.id.navigation_wheel, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
        assertEquals("首页", main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        // With no saved data, the wheel shows the default project.
        assertEquals("午餐吃什么", main.findViewById<TextView>(R.id.projectTitleTextView)!!.text.toString())
        assertTrue(main.findViewById<View>(R.id.spinButton)!!.isShown)
    }

    @Test fun eachTabShowsItsPageAndTheProfileTabItsOwnMenu() {
        val main = start()
        // The wheel tab comes last, so the loop ends on the home page, where loginArea must be
        // hidden.
        val pages = listOf(Triple(R.id.navigation_items, "项目", R.id.groupsRecyclerView),
            Triple(R.id.navigation_more, "更多", R.id.card_tarot), Triple(R.id.navigation_profile, "我的", R.id.loginArea),
            Triple(R.id.navigation_wheel, "首页", R.id.spinButton))
        for ((tab, title, page) in pages) {
            main.tab(tab)
            assertEquals(title, main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
            assertTrue(main.findViewById<View>(page)!!.isShown)
            val onProfile = tab == R.id.navigation_profile
            // The profile tab swaps the toolbar menu. Logout appears only there, and volume
            // appears on every other tab.
            assertEquals(onProfile, main.menu().findItem(R.id.action_logout) != null)
            assertEquals(!onProfile, main.menu().findItem(R.id.action_volume) != null)
        }
        assertFalse(main.findViewById<View>(R.id.loginArea)!!.isShown)
    }

    @Test fun toolbarMenusOpenTheirScreensShareAndToggleSound() {
        val main = start()
        main.choose(R.id.action_settings)
        assertEquals(SettingsActivity::class.java.name, main.next().component!!.className)
        main.choose(R.id.action_message)
        assertEquals(MessageActivity::class.java.name, main.next().component!!.className)
        main.choose(R.id.action_share)
        // Share goes through a chooser whose wrapped intent must be ACTION_SEND.
        val share = main.next().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)

        val sound = AppSettingsManager.getInstance(context)
        // The starting sound flag is read rather than assumed. The toggle must invert it and show
        // a toast with the new state.
        val before = sound.isSoundEffectsEnabled()
        main.choose(R.id.action_volume)
        assertEquals(!before, sound.isSoundEffectsEnabled())
        assertEquals(if (before) "音效已关闭" else "音效已开启", ShadowToast.getTextOfLatestToast())

        main.tab(R.id.navigation_profile)
        // With nobody signed in, the login item is visible on the profile tab.
        assertTrue(main.menu().findItem(R.id.action_login).isVisible)
        main.choose(R.id.action_login)
        assertEquals(LoginActivity::class.java.name, main.next().component!!.className)
    }

    @Test fun logoutAsksFirst() {
        val login = MultiLoginManager.getInstance()
        // The login manager is a singleton that is given a context before a user is stored. The
        // user is stored before main starts, so the profile tab opens in the signed-in state.
        login.init(context)
        login.updateUserInfo(UserInfo(uid = "u1", email = "ann@example.com", displayName = "Ann", nickname = "Ann",
            loginType = MultiLoginManager.LoginType.EMAIL))
        val main = start()
        main.tab(R.id.navigation_profile)
        assertFalse(main.menu().findItem(R.id.action_login).isVisible)
        main.choose(R.id.action_logout)
        val ask = latestDialog()
        // The user stays signed in while the dialog is waiting, so logout only happens on
        // confirmation.
        assertNotNull(login.getCurrentUser())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(login.getCurrentUser())
        val next = main.next()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // After logout, LoginActivity is started with from_logout set to true.
        assertTrue(next.getBooleanExtra("from_logout", false))
    }

    @Test fun drawerOpensTheHistoryAndBackClosesTheDrawerFirst() {
        val wheel = WheelDataManager(context)
        // History is written through WheelDataManager before main starts. The entry with the later
        // timestamp, 2, must be listed first.
        wheel.addSpinResult(SpinResult(0, "麻辣烫", 1L))
        wheel.addSpinResult(SpinResult(1, "拉面", 2L))
        val main = start()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Opening the drawer without animation leaves it fully open at once.
        drawer.openDrawer(GravityCompat.START, false)
        // Back with the drawer open closes the drawer and does not finish main.
        main.onBackPressed()
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.navigation_history, 0)
        // History is started for a result, so it appears in the for-result queue.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.history_recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("拉面", list.getChildAt(0).findViewById<TextView>(R.id.result_text)!!.text.toString())
        assertFalse(history.findViewById<View>(R.id.empty_view)!!.isShown)
    }

    @Test fun floatingWindowShowsOnlyOnTheWheelTab() {
        // Overlay permission is granted before main starts, so the floating window appears as soon
        // as the wheel tab shows.
        ShadowSettings.setCanDrawOverlays(true)
        val main = start()
        assertEquals(1, main.floatingWindows().size)
        // Leaving the wheel tab removes the window, and coming back adds it again.
        main.tab(R.id.navigation_items)
        assertEquals(0, main.floatingWindows().size)
        main.tab(R.id.navigation_wheel)
        main.floatingWindows().single().findViewById<View>(R.id.btn_close)!!.performClick()
        assertEquals(0, main.floatingWindows().size)
    }

    @Test fun withoutOverlayPermissionItAsksAndARefusalIsNotAskedAgain() {
        val main = start()
        // Without overlay permission, no window is added and a dialog asks for permission instead.
        assertEquals(0, main.floatingWindows().size)
        val ask = latestDialog()
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = main.next()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // The overlay settings screen is opened for this package through its package: data URI.
        assertEquals("package:${context.packageName}", settings.dataString)

        main.tab(R.id.navigation_items)
        // After the user accepts, a return to the wheel tab asks again with a new dialog.
        main.tab(R.id.navigation_wheel)
        val again = latestDialog()
        assertTrue(again !== ask && again.isShowing)
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.tab(R.id.navigation_items)
        main.tab(R.id.navigation_wheel)
        // After a refusal, switching tabs creates no new dialog, so the latest dialog is still the
        // same object.
        assertSame(again, latestDialog())
    }
}
