/*
 * Hosts the profile fragment alone in a plain AppCompat activity and checks its header, edit
 * dialog, avatar pick-and-crop chain, logout, link rows, update check and fortune banner. The
 * login manager is a shared singleton, so show() re-initialises it against each new host and sets
 * or clears the signed-in user before the fragment is added, letting the fragment see that state
 * from its first layout. Helpers drain the main looper after clicks, and the dialog helpers read
 * whichever dialog was shown last, so each test must open the dialog it means before reading its
 * fields.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager
import com.lanmelio.lucky_wheel_prototype.auth.UserInfo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * The same singleton instance the fragment uses, so user changes made here are what the
     * fragment displays and saves into.
     */
    private val login = MultiLoginManager.getInstance()
    /**
     * An email-type user; its login type decides the subtitle prefix checked in the first test.
     */
    private val ann = UserInfo(uid = "u1", email = "ann@example.com", displayName = "Ann", nickname = "Ann",
        loginType = MultiLoginManager.LoginType.EMAIL)
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: ProfileFragment

    /** The profile tab in a plain host activity, with [user] signed in (or nobody). */
    private fun show(user: UserInfo?) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be applied before setup() runs onCreate, because views inflated into the
        // window only pick up the theme in force at that time.
        controller.get().setTheme(R.style.Theme_Lucky_wheel_prototype_NoActionBar)
        activity = controller.setup().get()
        // Called for every host because each test, and each show() within a test, builds a new
        // activity.
        login.init(activity)
        if (user != null) login.updateUserInfo(user) else login.logout()
        fragment = ProfileFragment()
        // commitNow adds the fragment synchronously, so its view exists when this returns; the
        // idle then runs anything it posted during creation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)!!
    private fun click(id: Int) = find<View>(id).performClick().also { idle() }
    private fun text(id: Int) = find<TextView>(id).text.toString()
    private fun next(): Intent = shadowOf(activity).nextStartedActivity
    /**
     * The cast expects the AppCompat AlertDialog; any other dialog type shown last would throw
     * ClassCastException here.
     */
    private fun editDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Searches the latest dialog's window rather than the fragment view, since the edit fields
     * live only in the dialog.
     */
    private fun <T : View> field(id: Int): T = editDialog().findViewById(id)!!

    @Test fun headerShowsLoginStateAndTapOpensLoginOrTheEditor() {
        show(null)
        assertEquals("点击登录", text(R.id.loginText))
        assertEquals(View.GONE, find<View>(R.id.logoutButton).visibility)
        // Signed out, the header tap routes to the login screen instead of the editor.
        click(R.id.loginArea)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        show(ann)
        assertEquals("Ann", text(R.id.loginText))
        assertEquals("邮箱账号: ann@example.com", text(R.id.loginSubText))
        assertEquals(View.VISIBLE, find<View>(R.id.logoutButton).visibility)
        // Signed in, the same tap opens the profile editor prefilled with the current nickname.
        click(R.id.loginArea)
        assertTrue(editDialog().isShowing)
        assertEquals("Ann", field<EditText>(R.id.nicknameEditText).text.toString())
    }

    @Test fun editProfileSavesThroughTheLoginManager() {
        show(ann)
        click(R.id.editProfileButton)
        field<EditText>(R.id.nicknameEditText).setText("Bob")
        field<EditText>(R.id.bioEditText).setText("爱转盘")
        field<View>(R.id.genderFemale).performClick()
        field<EditText>(R.id.ageEditText).setText("30")
        // Save validates, writes through the login manager, refreshes the header and dismisses the
        // dialog; the assertions below check each of these.
        field<View>(R.id.saveButton).performClick()
        idle()

        val saved = login.getCurrentUser()!!
        // The female radio button maps to the stored string female, and the age text is parsed to
        // the Int 30.
        assertEquals(listOf("Bob", "爱转盘", "female", 30), listOf(saved.nickname, saved.bio, saved.gender, saved.age))
        // The manager stores the user as JSON under user_data in its own preferences file, so the
        // saved nickname appears there as a quoted string.
        assertTrue(activity.getSharedPreferences("MultiLoginManager", 0).getString("user_data", "")!!.contains("\"Bob\""))
        assertEquals("Bob", text(R.id.loginText))
        // With a bio set, the subtitle shows the bio instead of the email line seen in the first
        // test.
        assertEquals("爱转盘", text(R.id.loginSubText))
        assertEquals("资料更新成功", ShadowToast.getTextOfLatestToast())
        assertFalse(editDialog().isShowing)
    }

    @Test fun editProfileRefusesAnEmptyNicknameAndAFutureBirthday() {
        show(ann)
        click(R.id.editProfileButton)
        // A whitespace-only nickname counts as empty, so it is trimmed before the emptiness check.
        field<EditText>(R.id.nicknameEditText).setText("  ")
        field<View>(R.id.saveButton).performClick()
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        // A refused save keeps the dialog open and leaves the stored nickname unchanged.
        assertTrue(editDialog().isShowing)
        assertEquals("Ann", login.getCurrentUser()!!.nickname)

        val birthday = field<EditText>(R.id.birthdayEditText)
        // Tapping the birthday field opens a date picker rather than taking typed text.
        birthday.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val now = System.currentTimeMillis()
        // The picker's max date is the moment it opened, so it falls within the last minute before
        // now and future dates cannot be picked.
        assertTrue(picker.datePicker.maxDate in now - 60_000..now)
        // DatePickerDialog months are zero-based, so month 1 is February; 29 February exists
        // because 2000 is a leap year, giving 2000-02-29.
        picker.updateDate(2000, 1, 29)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2000-02-29", birthday.text.toString())
    }

    @Test fun avatarIsPickedCroppedAndSaved() {
        show(ann)
        click(R.id.editProfileButton)
        field<View>(R.id.chooseAvatarButton).performClick()
        // The avatar chain is pick then crop: the pick is launched for a result, and the URI it
        // returns feeds the crop request.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)

        // A small file in the cache directory is returned as the picked image so its bytes can be
        // compared after the crop.
        val picked = File(activity.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)

        // Building the crop activity from the request yields its result code and intent, which are
        // handed back to the host as the crop result.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
        shadowOf(activity).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
        idle()
        val avatar = Uri.parse(login.getCurrentUser()!!.avatarUri)
        // The saved avatar URI is the crop's output URI, and the file there holds the same four
        // bytes that were picked.
        assertEquals(crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI), avatar)
        assertEquals(listOf<Byte>(1, 2, 3, 4), File(avatar.path!!).readBytes().toList())
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun logoutAsksThenOpensLogin() {
        show(ann)
        // Logout asks for confirmation; only the positive button signs out.
        click(R.id.logoutButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(login.getCurrentUser())
        assertEquals("点击登录", text(R.id.loginText))
        val started = next()
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("from_logout", false))
        // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task, so Back cannot
        // return to the signed-out profile.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }

    @Test fun rowsOpenPagesShareAndCheckForUpdates() {
        show(null)
        // Expected intents come from WebViewActivity's own factory functions, so the comparison
        // follows whatever titles or addresses those set.
        val pages = mapOf(R.id.aboutUsLayout to WebViewActivity.aboutUs(activity),
            R.id.userAgreementLayout to WebViewActivity.termsAndConditions(activity),
            R.id.privacyPolicyLayout to WebViewActivity.privacyPolicy(activity),
            R.id.helpServiceLayout to WebViewActivity.helpAndSupport(activity))
        for ((row, expected) in pages) {
            click(row)
            val started = next()
            assertEquals(expected.component, started.component)
            // Every extra the factory sets must appear with the same value; extras beyond these
            // are not checked.
            expected.extras?.keySet()?.forEach { assertEquals(expected.extras!!.get(it), started.extras!!.get(it)) }
        }

        click(R.id.shareAppLayout)
        // Sharing goes through a chooser, whose wrapped send intent sits in EXTRA_INTENT.
        val share = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Tita Wheel"))

        click(R.id.layout_check_update)
        assertEquals("检查中...", text(R.id.text_update_status))
        // The update result arrives after a delay of at most 1.5 seconds; until then the status
        // shows the checking text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("已是最新版本", text(R.id.text_update_status))
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        // leaving the page before the check ends does not crash it
        click(R.id.layout_check_update)
        // The fragment is removed while the check is pending, so the delayed callback runs with no
        // view; the test passes only if that does not throw.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    }

    @Test fun fortuneBannerOpensFortuneAndClosesForTheDay() {
        show(null)
        click(R.id.fortuneButton)
        assertEquals(FortuneActivity::class.java.name, next().component!!.className)
        click(R.id.closeButton)
        assertEquals(View.GONE, find<View>(R.id.fortuneBannerCard).visibility)
        // A new host and a new fragment still hide the banner, so the close is kept outside the
        // fragment's own view state.
        show(null)
        assertEquals(View.GONE, find<View>(R.id.fortuneBannerCard).visibility)
    }
}
