/*
 * Drives email sign-up. register reads and trims the three fields, and validateInput stops at the
 * first bad one. A lifecycle coroutine then creates the account, stores the profile in Firestore
 * and sends a verification mail before showing a dialog that cannot be cancelled. The dialog's
 * continue path signs out the session that registration opened and closes this screen; its resend
 * path mails again and reopens the dialog. The companion's static functions forward view and
 * dialog clicks to the instance and reach its private members from inside the class.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.lanmelio.lucky_wheel_prototype.R
import kotlinx.coroutines.launch

/**
 * 注册界面Activity
 * 邮箱注册：注册成功后发送验证邮件，再回到登录界面用新账号登录
 */
class RegisterActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onRegisterClick(activity: RegisterActivity, view: View) {
            activity.register()
        }

        @JvmStatic
        fun onCancelClick(activity: RegisterActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onLoginPromptClick(activity: RegisterActivity, view: View) {
            // 注册页由登录页打开，返回即回到登录页
            activity.finish()
        }

        @JvmStatic
        fun onContinueClick(activity: RegisterActivity, dialog: DialogInterface, which: Int) {
            // 退出注册时的自动登录，回到登录页用新账号登录
            activity.firebaseAuthManager.signOut()
            activity.finish()
        }

        @JvmStatic
        fun onResendVerificationClick(activity: RegisterActivity, dialog: DialogInterface, which: Int) {
            activity.resendVerificationEmail()
        }
    }

    private lateinit var emailEditText: TextInputEditText
    private lateinit var passwordEditText: TextInputEditText
    private lateinit var confirmPasswordEditText: TextInputEditText
    private lateinit var termsCheckBox: CheckBox
    private lateinit var registerButton: Button
    private lateinit var progressBar: ProgressBar

    private lateinit var firebaseAuthManager: FirebaseAuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        firebaseAuthManager = FirebaseAuthManager.getInstance()
        // Repeated calls from other screens return early, so initializing here again costs
        // nothing.
        firebaseAuthManager.initialize(this)

        emailEditText = findViewById(R.id.emailEditText)
        passwordEditText = findViewById(R.id.passwordEditText)
        confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText)
        termsCheckBox = findViewById(R.id.termsCheckBox)
        registerButton = findViewById(R.id.registerButton)
        progressBar = findViewById(R.id.progressBar)

        registerButton.setOnClickListener(RegisterActivityClickListener(this, 0))
        findViewById<Button>(R.id.cancelButton).setOnClickListener(RegisterActivityClickListener(this, 1))
        findViewById<TextView>(R.id.loginPromptTextView).setOnClickListener(RegisterActivityClickListener(this, 2))
    }

    private fun register() {
        val email = emailEditText.text.toString().trim()
        // Trimmed like the other fields, so surrounding spaces never reach Firebase: "  abc123 "
        // registers as "abc123".
        val password = passwordEditText.text.toString().trim()
        val confirmPassword = confirmPasswordEditText.text.toString().trim()

        // Fails on the first bad field only, so at most one error shows at a time.
        if (!validateInput(email, password, confirmPassword)) {
            return
        }

        // Also disables the button, so a second tap cannot start another registration while this
        // one runs.
        showProgressBar(true)

        // lifecycleScope cancels the coroutine when the activity is destroyed, so no dialog opens
        // on a finished screen.
        lifecycleScope.launch {
            val result = firebaseAuthManager.registerWithEmail(email, password)
            if (result is AuthResult.Success) {
                // 保存用户资料到云端，再发送验证邮件
                result.user?.let { user ->
                    try {
                        firebaseAuthManager.saveUserToFirestoreAsync(user.uid, user.email ?: "", user.displayName ?: "")
                    } catch (e: Exception) {
                        // Swallowed after logging, so the verification mail and dialog still
                        // follow a failed save.
                        Log.e("RegisterActivity", "保存用户信息到Firestore失败", e)
                    }
                }
                // The dialog opens whatever this returns, and its resend button can repeat the
                // mail.
                firebaseAuthManager.sendEmailVerification()
                showProgressBar(false)
                showVerificationDialog(email)
            } else if (result is AuthResult.Error) {
                showProgressBar(false)
                // Matched against the English Firebase text that call passes through. For example,
                // "The email address is already in use by another account." maps to the
                // already-registered hint.
                val errorMessage = when {
                    result.message.contains("already in use", ignoreCase = true) -> "该邮箱已被注册，请直接登录"
                    result.message.contains("badly formatted", ignoreCase = true) -> "邮箱格式不正确"
                    else -> "注册失败: ${result.message}"
                }
                showToast(errorMessage)
            }
        }
    }

    private fun validateInput(email: String, password: String, confirmPassword: String): Boolean {
        if (email.isEmpty()) {
            emailEditText.error = "请输入邮箱"
            emailEditText.requestFocus()
            return false
        }

        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.error = "请输入有效的邮箱地址"
            emailEditText.requestFocus()
            return false
        }

        // The length counts the trimmed password, so "abcde" or "  abcde " is refused here without
        // a network call.
        if (password.length < 6) {
            passwordEditText.error = "密码长度不能少于6位"
            passwordEditText.requestFocus()
            return false
        }

        if (password != confirmPassword) {
            confirmPasswordEditText.error = "两次输入的密码不一致"
            confirmPasswordEditText.requestFocus()
            return false
        }

        // Checked last, so field errors appear before the terms toast.
        if (!termsCheckBox.isChecked) {
            showToast("请先阅读并同意用户协议和隐私政策")
            return false
        }

        return true
    }

    private fun showVerificationDialog(email: String) {
        // Not cancelable, so the user leaves only through one of the two buttons, and either
        // button dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("注册成功")
            .setMessage("验证邮件已发送至 $email，请查收并完成验证，然后使用新账号登录。")
            .setCancelable(false)
            .setPositiveButton("继续", RegisterDialogListener(this, 0))
            .setNegativeButton("重新发送", RegisterDialogListener(this, 1))
            .show()
    }

    private fun resendVerificationEmail() {
        lifecycleScope.launch {
            val result = firebaseAuthManager.sendEmailVerification()
            if (result is AuthResult.Error) {
                showToast("发送验证邮件失败: ${result.message}")
            } else {
                showToast("验证邮件已重新发送")
            }
            // Reopened because tapping resend dismissed the previous dialog. The address is read
            // again from the email field, which the modal dialog kept unchanged.
            showVerificationDialog(emailEditText.text.toString().trim())
        }
    }

    private fun showProgressBar(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        registerButton.isEnabled = !show
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
