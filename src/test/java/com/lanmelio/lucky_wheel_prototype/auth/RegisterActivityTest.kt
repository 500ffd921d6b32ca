/*
 * Drives RegisterActivity under Robolectric: fill types the email, both passwords and the terms
 * box, clicks register and drains the main looper, and the tests then read the latest dialog,
 * toast or field error. The first test follows a good registration through the verification
 * dialog, signs in with the new account through the FirebaseAuthManager singleton, and checks that
 * a second registration of the same address is refused. The second checks that a password mismatch
 * and unchecked terms are stopped before any dialog or account exists.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lanmelio.lucky_wheel_prototype.R
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    /**
     * Sets every input before clicking, so each call replaces whatever the previous call typed;
     * idling afterwards runs the work the click posted to the main thread before the caller
     * asserts.
     */
    private fun fill(activity: RegisterActivity, email: String, password: String, confirm: String, terms: Boolean) {
        activity.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
        activity.findViewById<EditText>(R.id.confirmPasswordEditText)!!.setText(confirm)
        activity.findViewById<CheckBox>(R.id.termsCheckBox)!!.isChecked = terms
        activity.findViewById<android.view.View>(R.id.registerButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun registerCreatesTheAccountThenContinueReturnsToLogin() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(activity, "new.user@example.com", "secret1", "secret1", terms = true)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // resend
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("验证邮件已重新发送", ShadowToast.getTextOfLatestToast())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Continue finishes the screen with no one signed in, so the account is proven by signing
        // in with it explicitly and then signing out again.
        assertTrue(activity.isFinishing)
        val auth = FirebaseAuthManager.getInstance()
        assertFalse(auth.isUserSignedIn())
        // The cast fails the test if sign-in returns anything but Success.
        val login = runBlocking { auth.signInWithEmail("new.user@example.com", "secret1") } as AuthResult.Success
        assertEquals("new.user@example.com", login.user!!.email)
        auth.signOut()

        // the same email cannot be registered twice
        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(again, "new.user@example.com", "secret2", "secret2", terms = true)
        assertEquals("该邮箱已被注册，请直接登录", ShadowToast.getTextOfLatestToast())
    }

    @Test fun mismatchedPasswordsAndUncheckedTermsAreRefused() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(activity, "mismatch@example.com", "secret1", "secret2", terms = true)
        // A mismatch shows as an error on the confirm field, while unchecked terms show as a toast
        // on the same activity.
        assertEquals("两次输入的密码不一致", activity.findViewById<EditText>(R.id.confirmPasswordEditText)!!.error)
        fill(activity, "mismatch@example.com", "secret1", "secret1", terms = false)
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(runBlocking { FirebaseAuthManager.getInstance().signInWithEmail("mismatch@example.com", "secret1") } is AuthResult.Error)
    }
}
