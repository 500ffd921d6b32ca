/*
 * Exercises AccountSecurityActivity's rows against FirebaseAuth. Each test first creates or signs
 * in a user and builds the activity. It then opens a row by clicking it, fills the dialog that row
 * shows and presses its positive button, and finally reads the latest toast, a status text or the
 * auth state. The steps run in order on one activity, so each step sees the account as the earlier
 * ones left it, and the @After method signs out so the next test starts with no user. Flows with
 * two dialogs call fillAndConfirm twice: the second call works on the dialog that the first
 * confirm opened.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.DialogInterface
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class AccountSecurityActivityTest {

    private val auth = FirebaseAuth.getInstance()
    /**
     * JUnit builds one instance per test, so every test gets an address that no earlier test has
     * registered.
     */
    private val email = "u${System.nanoTime()}@test.cn"

    @After
    fun signOut() = auth.signOut()

    private fun launchSignedIn(): AccountSecurityActivity {
        // The account is created, and so signed in, before the activity is built, so the activity
        // starts with it as the current user.
        auth.createUserWithEmailAndPassword(email, "secret1")
        return Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
    }

    private fun AccountSecurityActivity.open(row: Int) = findViewById<View>(row).performClick()

    /**
     * Fills only the given fields of the latest dialog, presses positive and advances the main
     * looper by two seconds of clock time, so work that the click posts with a delay of up to that
     * long has run before the caller asserts. With no pairs it just confirms the first dialog of a
     * chain.
     */
    private fun fillAndConfirm(vararg fields: Pair<Int, String>) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fields.forEach { (id, text) -> dialog.findViewById<EditText>(id)!!.setText(text) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun changePasswordChecksItsRulesThenChangesIt() {
        val activity = launchSignedIn()
        // Each row pairs (old, new, confirm) with the expected toast. In order, the rows cover a
        // five-character new password, a mismatched confirmation and an empty old password. Null
        // marks the wrong-old-password failure, whose text is checked only by its prefix. The real
        // change comes last, so every earlier row still runs against secret1.
        val rows = listOf(
            Triple("secret1", "abc12", "abc12") to "新密码长度不能少于6位",
            Triple("secret1", "abcdef", "abcdeg") to "两次输入的新密码不一致",
            Triple("", "abcdef", "abcdef") to "请填写完整信息",
            Triple("wrong11", "abcdef", "abcdef") to null,
            Triple("secret1", "newpass1", "newpass1") to "密码修改成功"
        )
        for ((input, expected) in rows) {
            activity.open(R.id.layout_change_password)
            fillAndConfirm(R.id.edit_old_password to input.first, R.id.edit_new_password to input.second, R.id.edit_confirm_password to input.third)
            if (expected != null) assertEquals(expected, toast()) else assertTrue(toast().startsWith("密码修改失败"))
        }
        // isSuccessful is read at once, so this passes only if the sign-in task has already
        // completed with the new password.
        assertTrue(auth.signInWithEmailAndPassword(email, "newpass1").isSuccessful)
    }

    @Test
    fun phoneBindingChecksTheNumberAndTheCode() {
        val activity = launchSignedIn()
        val status = activity.findViewById<TextView>(R.id.text_phone_status)
        assertEquals("未绑定", status.text)
        // A ten-digit number is refused for its length, and an eleven-digit one not starting with
        // 1 for its prefix.
        for ((phone, expected) in listOf("1380013800" to "请输入正确的手机号", "23800138000" to "请输入正确的中国大陆手机号")) {
            activity.open(R.id.layout_phone_binding)
            fillAndConfirm(R.id.edit_phone to phone)
            assertEquals(expected, toast())
        }
        // Each round enters a valid number, then types the code into the second dialog: five
        // digits are refused by length, 654321 is refused as wrong, and 123456 binds.
        for ((code, expected) in listOf("12345" to "请输入6位验证码", "654321" to "验证码错误，请重新输入", "123456" to "手机绑定成功")) {
            activity.open(R.id.layout_phone_binding)
            fillAndConfirm(R.id.edit_phone to "13800138000")
            fillAndConfirm(R.id.verification_code_input to code)
            assertEquals(expected, toast())
        }
        assertEquals("已绑定", status.text)

        // Once a number is bound, the row shows a change dialog with edit_new_phone; the bound
        // number is refused and a different one is accepted.
        activity.open(R.id.layout_phone_binding)
        fillAndConfirm(R.id.edit_new_phone to "13800138000")
        assertEquals("新手机号不能与当前手机号相同", toast())
        activity.open(R.id.layout_phone_binding)
        fillAndConfirm(R.id.edit_new_phone to "13900139000")
        assertEquals("手机号更新成功", toast())
    }

    @Test
    fun emailIsBoundThenUpdatedAndThirdPartyToggles() {
        // The credential is a three-part token whose middle part is URL-safe Base64 JSON with a
        // unique sub, so each run signs in a new Google user whose email row starts unbound.
        val claims = Base64.encodeToString("{\"sub\":\"${System.nanoTime()}\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        auth.signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null))
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.text_email_status)
        assertEquals("未绑定", status.text)

        activity.open(R.id.layout_email_binding)
        fillAndConfirm(R.id.edit_email to "not-an-email")
        assertEquals("请输入正确的邮箱地址", toast())
        activity.open(R.id.layout_email_binding)
        fillAndConfirm(R.id.edit_email to email)
        fillAndConfirm(R.id.verification_code_input to "246810")
        assertEquals("邮箱绑定成功", toast())
        assertEquals("已绑定", status.text)

        activity.open(R.id.layout_email_binding)
        // The same address is refused even with the password x, so that check comes before the
        // password is used.
        fillAndConfirm(R.id.edit_new_email to email, R.id.edit_password to "x")
        assertEquals("新邮箱不能与当前邮箱相同", toast())

        activity.open(R.id.layout_third_party_binding)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals("已绑定QQ账号", toast())
    }

    @Test
    fun emailUpdateReauthenticatesWithThePassword() {
        val activity = launchSignedIn()
        val newEmail = "n$email"
        activity.open(R.id.layout_email_binding)
        fillAndConfirm(R.id.edit_new_email to newEmail, R.id.edit_password to "secret1")
        assertEquals("邮箱更新成功，请查收新邮箱的验证邮件", toast())
        assertEquals(newEmail, auth.currentUser!!.email)
    }

    @Test
    fun deleteAccountNeedsDeleteTypedThenSignsOutToLogin() {
        val activity = launchSignedIn()
        activity.open(R.id.layout_delete_account)
        // The empty confirm gets past the first dialog. In the second dialog, lowercase delete is
        // refused and the user stays signed in.
        fillAndConfirm()
        fillAndConfirm(R.id.edit_delete_confirm to "delete")
        assertEquals("输入不正确，操作取消", toast())
        assertTrue(auth.currentUser != null)

        activity.open(R.id.layout_delete_account)
        fillAndConfirm()
        // Only the exact uppercase word deletes the account. The user is then signed out, the old
        // password no longer signs in, and LoginActivity starts with from_account_deletion set
        // while this screen finishes.
        fillAndConfirm(R.id.edit_delete_confirm to "DELETE")
        assertNull(auth.currentUser)
        assertTrue(auth.signInWithEmailAndPassword(email, "secret1").exception != null)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("from_account_deletion", false))
        assertTrue(activity.isFinishing)
    }
}
