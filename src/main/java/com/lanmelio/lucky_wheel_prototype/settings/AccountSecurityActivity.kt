/*
 * Shows the account-and-security settings screen and runs its dialogs for changing the password,
 * binding a phone or email, binding third-party accounts and deleting the account.
 * initializeActivity sets up the two auth managers, fills the in-memory fields userPhone,
 * userEmail and boundThirdPartyAccounts, renders them through updateUI and attaches listeners to
 * the five rows. Each row opens a dialog whose positive button checks the input and then launches
 * a coroutine in lifecycleScope. FirebaseAuthManager returns an AuthResult, and errors are routed
 * by substring matches on the message; reauthentication cases lead to dialogs that sign out and
 * restart at LoginActivity. Account deletion needs two confirmations and shows a progress dialog
 * that cannot be dismissed by back or outside touches, and it shares deletionJob and
 * isDeletingAccount with the back-press handler so back is refused until the flow ends.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.lanmelio.lucky_wheel_prototype.BaseActivity
import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.auth.AuthResult
import com.lanmelio.lucky_wheel_prototype.auth.FirebaseAuthManager
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Phone and third-party state live only in fields of this instance, so they start empty every time
 * the screen is created; only the email is read from the signed-in user.
 */
class AccountSecurityActivity : BaseActivity() {
    
    /**
     * Null means unbound, and updateUI treats null and empty the same way. Besides the reset in
     * loadUserData, it is assigned only by verifyPhoneCode on a match and by updatePhoneNumber.
     */
    private var userPhone: String? = null
    /**
     * Copied from the signed-in user in loadUserData. It is later overwritten locally after the
     * email code dialog or a successful updateEmail, without reading the user again.
     */
    private var userEmail: String? = null
    /**
     * Holds the display names from the third-party dialog's option array. The dialog builds its
     * checked boxes with contains, so the entries must match those strings exactly.
     */
    private var boundThirdPartyAccounts = mutableListOf<String>()
    /**
     * Set true right after the progress dialog is shown. It is set false by
     * hideDeletionProgressDialog or by the progress dialog's cancel button; onBackPressed reads
     * it.
     */
    private var isDeletingAccount = false // 注销进行中时阻止返回
    /**
     * Kept so the branches of the deletion coroutine can dismiss the dialog from inside the
     * coroutine.
     */
    private var deletionProgressDialog: AlertDialog? = null // 注销进度对话框
    /**
     * Handle of the coroutine started by deleteAccount, kept so the progress dialog's cancel
     * button can cancel it. Each call to deleteAccount replaces it.
     */
    private var deletionJob: Job? = null // 注销任务
    
    // Firebase认证管理器
    private lateinit var firebaseAuthManager: FirebaseAuthManager
    
    // 多端登录管理器
    private lateinit var multiLoginManager: MultiLoginManager
    
    /**
     * The steps run in the order the later ones need: the layout comes before any findViewById,
     * the managers before loadUserData reads the current user, and the fields before updateUI
     * renders them. An exception anywhere in the block skips the remaining steps, so the rows get
     * no listeners and the error goes to handleError.
     */
    override fun initializeActivity() {
        setContentView(R.layout.activity_account_security)
        
        try {
            // 初始化FirebaseAuthManager
            firebaseAuthManager = FirebaseAuthManager.getInstance()
            firebaseAuthManager.initialize(this)
            
            // 初始化MultiLoginManager
            multiLoginManager = MultiLoginManager.getInstance()
            multiLoginManager.init(this)
            
            // 设置工具栏
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "账号与安全"
            }
            
            // 初始化数据
            loadUserData()
            updateUI()
            
            // 设置点击监听器
            setupClickListeners()
            
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }
    
    /**
     * Rebuilds the state from scratch. Only the email comes from the Firebase user; the phone and
     * the third-party list are reset, so nothing bound in an earlier instance of this screen
     * reappears. With no signed-in user, currentUser is null and userEmail becomes null through
     * the safe call.
     */
    private fun loadUserData() {
        // 从Firebase获取当前用户
        val currentUser = firebaseAuthManager.getCurrentUser()
        
        // 手机号先清空
        userPhone = null
        
        // 从Firebase获取邮箱
        userEmail = currentUser?.email
        
        // 第三方账号列表重置为空
        boundThirdPartyAccounts = mutableListOf()
    }
    
    /**
     * Maps each field to a bound or unbound label. Every method that changes userPhone or
     * userEmail calls this right afterwards, so the labels follow the fields.
     */
    private fun updateUI() {
        // 更新手机号状态
        val phoneStatus = findViewById<TextView>(R.id.text_phone_status)
        phoneStatus.text = if (userPhone.isNullOrEmpty()) "未绑定" else "已绑定"
        
        // 更新邮箱状态
        val emailStatus = findViewById<TextView>(R.id.text_email_status)
        emailStatus.text = if (userEmail.isNullOrEmpty()) "未绑定" else "已绑定"
    }
    
    /**
     * The index given with each row follows the row order: 0 for password, 1 for phone, 2 for
     * email, 3 for third party and 4 for delete.
     */
    private fun setupClickListeners() {
        findViewById<View>(R.id.layout_change_password).setOnClickListener(AccountSecurityClickListener(this, 0))
        
        findViewById<View>(R.id.layout_phone_binding).setOnClickListener(AccountSecurityClickListener(this, 1))
        
        findViewById<View>(R.id.layout_email_binding).setOnClickListener(AccountSecurityClickListener(this, 2))
        
        findViewById<View>(R.id.layout_third_party_binding).setOnClickListener(AccountSecurityClickListener(this, 3))
        
        findViewById<View>(R.id.layout_delete_account).setOnClickListener(AccountSecurityClickListener(this, 4))
    }
    
    /**
     * Checks sign-in before inflating, so a signed-out user sees only a toast. The positive button
     * checks the input locally and only then calls changePassword. AlertDialog's standard buttons
     * close the dialog on click, so a rejected entry also dismisses it and the user must reopen
     * it.
     */
    private fun showChangePasswordDialog() {
        // 检查用户是否已登录
        if (!firebaseAuthManager.isUserSignedIn()) {
            showToast("请先登录后再修改密码")
            return
        }
        
        // Inflated with a null parent because the dialog supplies the container. The EditTexts are
        // looked up from this view when the button is clicked, so they hold what the user typed.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change_password, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("修改密码")
            .setView(dialogView)
            .setPositiveButton("确认") { _, _ ->
                val oldPassword = dialogView.findViewById<EditText>(R.id.edit_old_password).text.toString()
                val newPassword = dialogView.findViewById<EditText>(R.id.edit_new_password).text.toString()
                val confirmPassword = dialogView.findViewById<EditText>(R.id.edit_confirm_password).text.toString()
                
                // The checks run in this order, and the first failing rule decides the toast. For
                // example, old 'abc' with new and confirm both 'abc12' passes the first two checks
                // and fails the length rule, because 5 < 6.
                if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
                    showToast("请填写完整信息")
                    return@setPositiveButton
                }
                
                if (newPassword != confirmPassword) {
                    showToast("两次输入的新密码不一致")
                    return@setPositiveButton
                }
                
                if (newPassword.length < 6) {
                    showToast("新密码长度不能少于6位")
                    return@setPositiveButton
                }
                
                changePassword(oldPassword, newPassword)
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    /**
     * This is the first of two confirmations. Its positive button only opens
     * showFinalDeleteConfirmDialog; the typed check there is what leads to deleteAccount.
     */
    private fun showDeleteAccountConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("注销账号")
            .setMessage("确定要注销您的账号吗？此操作将无法撤销，您的所有数据将被删除。")
            .setPositiveButton("确认注销") { _, _ ->
                showFinalDeleteConfirmDialog()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * Runs the deletion as a coroutine in lifecycleScope and stores the Job in deletionJob. Each
     * handled outcome (not signed in, success, error, timeout or a thrown exception) calls
     * hideDeletionProgressDialog, which also clears isDeletingAccount so back works again.
     */
    private fun deleteAccount() {
        deletionJob = lifecycleScope.launch {
            try {
                Log.d("AccountSecurityActivity", "开始注销账号流程")
                
                // 检查用户是否已登录
                if (!firebaseAuthManager.isUserSignedIn()) {
                    hideDeletionProgressDialog()
                    showToast("用户未登录，无法注销账号")
                    return@launch
                }
                
                // 调用Firebase的deleteUser方法，添加30秒超时
                val result = withTimeoutOrNull(30000L) { // 30秒超时
                    firebaseAuthManager.deleteUser()
                }
                
                when (result) {
                    is AuthResult.Success -> {
                        Log.d("AccountSecurityActivity", "账号注销成功")
                        
                        // 清理多端登录状态
                        try {
                            // Runs only after a successful deletion and sits in its own try. A
                            // logout failure is just logged and does not stop the data clearing or
                            // the navigation that follow.
                            multiLoginManager.logout()
                            Log.d("AccountSecurityActivity", "MultiLoginManager登出完成")
                        } catch (e: Exception) {
                            Log.e("AccountSecurityActivity", "MultiLoginManager登出失败", e)
                        }
                        
                        // 清理用户数据
                        clearUserData()
                        
                        hideDeletionProgressDialog()
                        showToast("账号已成功注销")
                        
                        // 延迟一下再跳转，确保用户看到成功消息
                        delay(500)
                        
                        // 跳转到登录页面
                        val intent = Intent(this@AccountSecurityActivity, LoginActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // back from LoginActivity cannot return to this screen. finish() then ends
                        // this activity explicitly.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("from_account_deletion", true)
                        startActivity(intent)
                        finish()
                    }
                    is AuthResult.Error -> {
                        Log.e("AccountSecurityActivity", "账号注销失败: ${result.message}")
                        hideDeletionProgressDialog()
                        
                        // 根据错误类型显示不同的提示
                        when {
                            // Matched in order on the message text, and the first hit wins. For
                            // example, a message containing both 'recent authentication' and
                            // 'network' shows the reauth dialog, not the network toast.
                            result.message.contains("需要重新登录验证", ignoreCase = true) || 
                            result.message.contains("sensitive and requires recent authentication", ignoreCase = true) ||
                            result.message.contains("recent authentication", ignoreCase = true) -> {
                                showReauthRequiredDialog()
                            }
                            result.message.contains("network", ignoreCase = true) -> {
                                showToast("网络连接失败，请检查网络后重试")
                            }
                            result.message.contains("cancelled", ignoreCase = true) -> {
                                showToast("操作被取消，请重试")
                            }
                            else -> {
                                showToast("账号注销失败: ${result.message}")
                            }
                        }
                    }
                    // Reached when the 30-second limit in withTimeoutOrNull expires before
                    // deleteUser returns.
                    null -> {
                        // 超时情况
                        Log.e("AccountSecurityActivity", "注销账号超时")
                        hideDeletionProgressDialog()
                        showToast("注销账号超时，请检查网络连接后重试")
                    }
                    else -> {}
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the coroutine normally, whether it comes from
                // the progress dialog's cancel button or from lifecycleScope when the activity is
                // destroyed. CancellationException is an Exception, so without this the branch
                // below would catch it and show an error toast.
                throw e
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "注销账号过程中发生异常", e)
                hideDeletionProgressDialog()
                showToast("注销账号过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * 清理用户数据
     */
    private fun clearUserData() {
        // Clears each named preferences file in its own try, so one failure does not stop the
        // rest; the outer try only guards the list setup and logging. apply() writes to disk
        // asynchronously, and this runs just before deleteAccount navigates away.
        try {
            Log.d("AccountSecurityActivity", "开始清除用户数据")
            
            // 清除相关的SharedPreferences
            val sharedPrefsToClear = listOf(
                "user_data",
                "LoginPrefs",
                "MultiLoginManager",
                "FirebaseAuthManager",
                "CloudDataManager"
            )
            
            for (prefName in sharedPrefsToClear) {
                try {
                    val prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    prefs.edit().clear().apply()
                    Log.d("AccountSecurityActivity", "已清除SharedPreferences: $prefName")
                } catch (e: Exception) {
                    Log.w("AccountSecurityActivity", "清除SharedPreferences失败: $prefName", e)
                }
            }
            
            // 清除默认SharedPreferences
            try {
                // The name follows the file that the default SharedPreferences uses (the package
                // name plus '_preferences'), so values stored through the default preferences are
                // cleared too.
                val defaultPrefs = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
                defaultPrefs.edit().clear().apply()
                Log.d("AccountSecurityActivity", "已清除默认SharedPreferences")
            } catch (e: Exception) {
                Log.w("AccountSecurityActivity", "清除默认SharedPreferences失败", e)
            }
            
            Log.d("AccountSecurityActivity", "用户数据清除完成")
            
        } catch (e: Exception) {
            Log.e("AccountSecurityActivity", "清除用户数据失败", e)
        }
    }
    
    /**
     * 隐藏注销进度对话框
     */
    private fun hideDeletionProgressDialog() {
        // The safe call makes dismiss a no-op when no dialog is stored. Resetting
        // isDeletingAccount here is what lets onBackPressed pass again.
        deletionProgressDialog?.dismiss()
        deletionProgressDialog = null
        isDeletingAccount = false
    }
    
    /**
     * The typed text must equal 'DELETE' exactly, including case and spaces; 'delete' or 'DELETE '
     * is rejected and nothing is deleted. On a match, the progress dialog is shown before
     * deleteAccount starts, so isDeletingAccount is already true while the job runs.
     */
    private fun showFinalDeleteConfirmDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_final_delete_confirm, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("最终确认")
            .setMessage("请输入\"DELETE\"以确认注销账号")
            .setView(dialogView)
            .setPositiveButton("确认注销") { _, _ ->
                val confirmText = dialogView.findViewById<EditText>(R.id.edit_delete_confirm).text.toString()
                
                if (confirmText != "DELETE") {
                    showToast("输入不正确，操作取消")
                    return@setPositiveButton
                }
                
                // 显示注销进度对话框
                showDeletionProgressDialog()
                
                // 执行真正的注销逻辑
                deleteAccount()
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    /**
     * 显示注销进度对话框
     */
    private fun showDeletionProgressDialog() {
        // Built with setCancelable(false), so back and outside touches do not dismiss it; it
        // closes only through its cancel button or hideDeletionProgressDialog. The cancel button
        // cancels deletionJob and clears isDeletingAccount itself, because the cancelled coroutine
        // rethrows CancellationException and never reaches hideDeletionProgressDialog.
        val progressView = LayoutInflater.from(this).inflate(R.layout.dialog_deletion_progress, null)
        
        deletionProgressDialog = AlertDialog.Builder(this)
            .setTitle("正在注销账号")
            .setMessage("请稍候，正在删除您的账号和数据...")
            .setView(progressView)
            .setNegativeButton("取消") { _, _ ->
                deletionJob?.cancel()
                isDeletingAccount = false
                showToast("已取消注销操作")
            }
            .setCancelable(false)
            .create()
        
        deletionProgressDialog?.show()
        // From here on, onBackPressed refuses to leave until one of the deletion paths or the
        // cancel button clears the flag.
        isDeletingAccount = true
    }
    
    /**
     * A bound phone leads to the update dialog instead. The bind dialog checks for empty input,
     * length 11 and a leading '1' in that order, so a 10-character entry fails on length before
     * the prefix is looked at. Input that passes goes to sendPhoneVerificationCode.
     */
    private fun showPhoneBindingDialog() {
        // 检查用户是否已登录
        if (!firebaseAuthManager.isUserSignedIn()) {
            showToast("请先登录后再绑定手机")
            return
        }
        
        if (!userPhone.isNullOrEmpty()) {
            // 已绑定，显示更新界面
            showUpdatePhoneDialog()
        } else {
            // 未绑定，显示绑定界面
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_phone, null)
            val dialog = AlertDialog.Builder(this)
                .setTitle("绑定手机")
                .setView(dialogView)
                .setPositiveButton("获取验证码") { _, _ ->
                    val phoneNumber = dialogView.findViewById<EditText>(R.id.edit_phone).text.toString()
                    
                    if (phoneNumber.isEmpty()) {
                        showToast("请输入正确的手机号")
                        return@setPositiveButton
                    }
                    
                    if (phoneNumber.length != 11) {
                        showToast("请输入正确的手机号")
                        return@setPositiveButton
                    }
                    
                    // 验证手机号格式（中国大陆手机号以1开头）
                    if (!phoneNumber.startsWith("1")) {
                        showToast("请输入正确的中国大陆手机号")
                        return@setPositiveButton
                    }
                    
                    sendPhoneVerificationCode(phoneNumber)
                }
                .setNegativeButton("取消", null)
                .create()
            
            dialog.show()
        }
    }
    
    /**
     * On Success the code-entry dialog opens for the same address. On Error only a toast is shown
     * and userEmail stays unchanged; a thrown exception is logged and shown as a toast.
     */
    private fun sendEmailVerificationCode(email: String) {
        lifecycleScope.launch {
            try {
                showToast("正在发送验证码...")
                
                // 调用Firebase Auth发送邮箱验证
                val result = firebaseAuthManager.sendEmailVerificationCode(email)
                
                when (result) {
                    is AuthResult.Success -> {
                        showToast("验证码已发送，请查收邮件")
                        showEmailVerificationCodeDialog(email)
                    }
                    is AuthResult.Error -> {
                        showToast("发送验证码失败: ${result.message}")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "发送邮箱验证码过程中发生异常", e)
                showToast("发送验证码过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * Waits one second and then opens the code-entry dialog for the number. No manager is called
     * here, and the number reaches verifyPhoneCode through that dialog unchanged.
     */
    private fun sendPhoneVerificationCode(phoneNumber: String) {
        lifecycleScope.launch {
            try {
                showToast("正在发送验证码...")
                
                // 模拟短信验证码发送延迟
                kotlinx.coroutines.delay(1000)
                
                showToast("验证码已发送，请查收短信")
                showVerificationCodeDialog(phoneNumber)
                
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "发送手机验证码过程中发生异常", e)
                showToast("发送验证码过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * Accepts exactly six characters; the empty case and the wrong-length case show the same
     * toast. Valid input goes to verifyPhoneCode together with the number captured from the
     * earlier dialog.
     */
    private fun showVerificationCodeDialog(phoneNumber: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("输入验证码")
            .setMessage("验证码已发送至 $phoneNumber")
            .setView(dialogView)
            .setPositiveButton("确认") { _, _ ->
                val verificationCode = dialogView.findViewById<EditText>(R.id.verification_code_input).text.toString()
                
                if (verificationCode.isEmpty()) {
                    showToast("请输入6位验证码")
                    return@setPositiveButton
                }
                
                if (verificationCode.length != 6) {
                    showToast("请输入6位验证码")
                    return@setPositiveButton
                }
                
                // 验证验证码并完成绑定
                verifyPhoneCode(phoneNumber, verificationCode)
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    /**
     * Shown when account deletion fails with a reauthentication message. Its positive button logs
     * out of MultiLoginManager synchronously and launches Firebase signOut in lifecycleScope. It
     * then immediately starts LoginActivity with the task cleared and finishes this activity.
     */
    private fun showReauthRequiredDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要重新登录验证")
            .setMessage("为了您的账号安全，Firebase要求您重新登录后才能删除账号。\n\n操作步骤：\n1. 点击\"退出登录\"按钮\n2. 重新登录您的账号\n3. 再次尝试删除账号\n\n这是Firebase的安全机制，确保只有您本人才能删除账号。")
            .setPositiveButton("退出登录") { _, _ ->
                // 退出登录
                try {
                    multiLoginManager.logout()
                    lifecycleScope.launch {
                        try {
                            firebaseAuthManager.signOut()
                        } catch (e: Exception) {
                            Log.e("AccountSecurityActivity", "Firebase登出失败", e)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AccountSecurityActivity", "登出失败", e)
                }
                
                // 跳转到登录页面
                val intent = Intent(this@AccountSecurityActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("from_account_deletion", true)
                startActivity(intent)
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * Same steps as the deletion reauth dialog, reached from updateEmail. The only difference is
     * the boolean extra put on the intent, from_email_update.
     */
    private fun showReauthRequiredForEmailDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要重新登录验证")
            .setMessage("为了您的账号安全，Firebase要求您重新登录后才能更新邮箱。\n\n操作步骤：\n1. 点击\"退出登录\"按钮\n2. 重新登录您的账号\n3. 再次尝试更新邮箱\n\n这是Firebase的安全机制，确保只有您本人才能更新邮箱。")
            .setPositiveButton("退出登录") { _, _ ->
                // 退出登录
                try {
                    multiLoginManager.logout()
                    lifecycleScope.launch {
                        try {
                            firebaseAuthManager.signOut()
                        } catch (e: Exception) {
                            Log.e("AccountSecurityActivity", "Firebase登出失败", e)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AccountSecurityActivity", "登出失败", e)
                }
                
                // 跳转到登录页面
                val intent = Intent(this@AccountSecurityActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("from_email_update", true)
                startActivity(intent)
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * Same steps again, reached from changePassword, with the extra from_password_change.
     */
    private fun showReauthRequiredForPasswordDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要重新登录验证")
            .setMessage("为了您的账号安全，Firebase要求您重新登录后才能修改密码。\n\n操作步骤：\n1. 点击\"退出登录\"按钮\n2. 重新登录您的账号\n3. 再次尝试修改密码\n\n这是Firebase的安全机制，确保只有您本人才能修改密码。")
            .setPositiveButton("退出登录") { _, _ ->
                // 退出登录
                try {
                    multiLoginManager.logout()
                    lifecycleScope.launch {
                        try {
                            firebaseAuthManager.signOut()
                        } catch (e: Exception) {
                            Log.e("AccountSecurityActivity", "Firebase登出失败", e)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AccountSecurityActivity", "登出失败", e)
                }
                
                // 跳转到登录页面
                val intent = Intent(this@AccountSecurityActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("from_password_change", true)
                startActivity(intent)
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * After a one-second wait the code is compared with a fixed string. On a match userPhone is
     * set and updateUI refreshes the label; otherwise only a toast appears and the phone stays as
     * it was.
     */
    private fun verifyPhoneCode(phoneNumber: String, verificationCode: String) {
        lifecycleScope.launch {
            try {
                showToast("正在验证验证码...")
                
                // 模拟验证码验证延迟
                kotlinx.coroutines.delay(1000)
                
                if (verificationCode == "123456") {
                    userPhone = phoneNumber
                    updateUI()
                    showToast("手机绑定成功")
                } else {
                    showToast("验证码错误，请重新输入")
                }
                
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "验证手机验证码过程中发生异常", e)
                showToast("验证验证码过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * Opened only after sendEmailVerificationCode receives Success. After the six-character length
     * check, userEmail is set to the address and updateUI shows it as bound.
     */
    private fun showEmailVerificationCodeDialog(email: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("输入验证码")
            .setMessage("验证码已发送至 $email")
            .setView(dialogView)
            .setPositiveButton("确认") { _, _ ->
                val verificationCode = dialogView.findViewById<EditText>(R.id.verification_code_input).text.toString()
                
                if (verificationCode.isEmpty()) {
                    showToast("请输入6位验证码")
                    return@setPositiveButton
                }
                
                if (verificationCode.length != 6) {
                    showToast("请输入6位验证码")
                    return@setPositiveButton
                }
                
                // 用户确认验证码后，标记邮箱为已绑定状态
                userEmail = email
                updateUI()
                showToast("邮箱绑定成功")
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    /**
     * Reached from showPhoneBindingDialog only when userPhone is set, so the message shows the
     * current number. The checks match the bind dialog, plus one more: a number equal to userPhone
     * is rejected.
     */
    private fun showUpdatePhoneDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update_phone, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("更新手机号")
            .setMessage("当前手机号：$userPhone")
            .setView(dialogView)
            .setPositiveButton("更新") { _, _ ->
                val newPhoneNumber = dialogView.findViewById<EditText>(R.id.edit_new_phone).text.toString()
                
                if (newPhoneNumber.isEmpty()) {
                    showToast("请输入正确的手机号")
                    return@setPositiveButton
                }
                
                if (newPhoneNumber.length != 11) {
                    showToast("请输入正确的手机号")
                    return@setPositiveButton
                }
                
                // 验证手机号格式
                if (!newPhoneNumber.startsWith("1")) {
                    showToast("请输入正确的中国大陆手机号")
                    return@setPositiveButton
                }
                
                if (newPhoneNumber == userPhone) {
                    showToast("新手机号不能与当前手机号相同")
                    return@setPositiveButton
                }
                
                updatePhoneNumber(newPhoneNumber)
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    
    
    /**
     * Follows the phone flow. Signed-out users get a toast, a bound email opens
     * showUpdateEmailDialog, and an unbound one is checked with Patterns.EMAIL_ADDRESS before
     * sendEmailVerificationCode is called.
     */
    private fun showEmailBindingDialog() {
        // 检查用户是否已登录
        if (!firebaseAuthManager.isUserSignedIn()) {
            showToast("请先登录后再绑定邮箱")
            return
        }
        
        if (!userEmail.isNullOrEmpty()) {
            // 已绑定，显示更新界面
            showUpdateEmailDialog()
        } else {
            // 未绑定，显示绑定界面
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_email, null)
            val dialog = AlertDialog.Builder(this)
                .setTitle("绑定邮箱")
                .setView(dialogView)
                .setPositiveButton("获取验证码") { _, _ ->
                    val emailAddress = dialogView.findViewById<EditText>(R.id.edit_email).text.toString()
                    
                    if (emailAddress.isEmpty()) {
                        showToast("请输入正确的邮箱地址")
                        return@setPositiveButton
                    }
                    
                    // 验证邮箱格式
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
                        showToast("请输入正确的邮箱地址")
                        return@setPositiveButton
                    }
                    
                    // 发送邮箱验证码
                    sendEmailVerificationCode(emailAddress)
                }
                .setNegativeButton("取消", null)
                .create()
            
            dialog.show()
        }
    }
    
    
    /**
     * The checked states are rebuilt from boundThirdPartyAccounts each time, index by index in the
     * same order as thirdPartyOptions, so both arrays must stay in step. Each tick updates the
     * list immediately; the positive button has no listener and only closes the dialog.
     */
    private fun showThirdPartyBindingDialog() {
        val thirdPartyOptions = arrayOf("微信", "QQ", "新浪微博")
        
        // 创建选中状态数组
        val checkedItems = booleanArrayOf(
            boundThirdPartyAccounts.contains("微信"),
            boundThirdPartyAccounts.contains("QQ"),
            boundThirdPartyAccounts.contains("新浪微博")
        )
        
        AlertDialog.Builder(this)
            .setTitle("第三方账号绑定")
            .setMultiChoiceItems(thirdPartyOptions, checkedItems) { _, which, isChecked ->
                val account = thirdPartyOptions[which]
                if (isChecked) {
                    // 绑定账号
                    if (!boundThirdPartyAccounts.contains(account)) {
                        boundThirdPartyAccounts.add(account)
                    }
                    showToast("已绑定${account}账号")
                } else {
                    // 解绑账号
                    boundThirdPartyAccounts.remove(account)
                    showToast("已解绑${account}账号")
                }
            }
            .setPositiveButton("确定", null)
            .show()
    }
    
    /**
     * Needs both a new address and a password, and the password is passed with the address to
     * FirebaseAuthManager.updateEmail. A new address equal to userEmail is rejected before any
     * call. The comparison is exact, so an address that differs only in case counts as different.
     */
    private fun showUpdateEmailDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update_email, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("更新邮箱")
            .setMessage("当前邮箱：$userEmail")
            .setView(dialogView)
            .setPositiveButton("更新") { _, _ ->
                val newEmailAddress = dialogView.findViewById<EditText>(R.id.edit_new_email).text.toString()
                val password = dialogView.findViewById<EditText>(R.id.edit_password).text.toString()
                
                if (newEmailAddress.isEmpty() || password.isEmpty()) {
                    showToast("请填写完整信息")
                    return@setPositiveButton
                }
                
                // 验证邮箱格式
                if (!Patterns.EMAIL_ADDRESS.matcher(newEmailAddress).matches()) {
                    showToast("请输入正确的邮箱地址")
                    return@setPositiveButton
                }
                
                if (newEmailAddress == userEmail) {
                    showToast("新邮箱不能与当前邮箱相同")
                    return@setPositiveButton
                }
                
                updateEmail(newEmailAddress, password)
            }
            .setNegativeButton("取消", null)
            .create()
        
        dialog.show()
    }
    
    /**
     * Only a Success result changes userEmail and the label. An error whose message contains the
     * reauthentication phrase opens showReauthRequiredForEmailDialog; any other error is shown as
     * a toast.
     */
    private fun updateEmail(newEmail: String, password: String) {
        lifecycleScope.launch {
            try {
                showToast("正在更新邮箱...")
                
                // 调用Firebase更新邮箱
                val result = firebaseAuthManager.updateEmail(newEmail, password)
                
                when (result) {
                    is AuthResult.Success -> {
                        // 更新成功，记录新邮箱
                        userEmail = newEmail
                        updateUI()
                        showToast("邮箱更新成功，请查收新邮箱的验证邮件")
                    }
                    is AuthResult.Error -> {
                        // 根据错误类型显示不同的提示
                        when {
                            result.message.contains("需要重新登录验证", ignoreCase = true) -> {
                                showReauthRequiredForEmailDialog()
                            }
                            else -> {
                                showToast("更新邮箱失败: ${result.message}")
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "更新邮箱过程中发生异常", e)
                showToast("更新邮箱过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * Follows the same pattern as updateEmail. Success only shows a toast, the reauthentication
     * phrase opens showReauthRequiredForPasswordDialog, and other errors show their message. No
     * field in this class changes on any path.
     */
    private fun changePassword(oldPassword: String, newPassword: String) {
        lifecycleScope.launch {
            try {
                showToast("正在修改密码，请稍候...")
                
                // 调用Firebase修改密码
                val result = firebaseAuthManager.changePassword(oldPassword, newPassword)
                
                when (result) {
                    is AuthResult.Success -> {
                        showToast("密码修改成功")
                    }
                    is AuthResult.Error -> {
                        // 根据错误类型显示不同的提示
                        when {
                            result.message.contains("需要重新登录验证", ignoreCase = true) -> {
                                showReauthRequiredForPasswordDialog()
                            }
                            else -> {
                                showToast("密码修改失败: ${result.message}")
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "修改密码过程中发生异常", e)
                showToast("修改密码过程中发生错误: ${e.message}")
            }
        }
    }
    
    /**
     * Sets userPhone after a one-second wait and refreshes the label. No manager is called, so the
     * new number lives only in this instance's field.
     */
    private fun updatePhoneNumber(newPhoneNumber: String) {
        lifecycleScope.launch {
            try {
                showToast("正在更新手机号...")
                
                // 模拟更新延迟
                kotlinx.coroutines.delay(1000)
                
                // 更新本地状态
                userPhone = newPhoneNumber
                updateUI()
                showToast("手机号更新成功")
                
            } catch (e: Exception) {
                Log.e("AccountSecurityActivity", "更新手机号过程中发生异常", e)
                showToast("更新手机号过程中发生错误: ${e.message}")
            }
        }
    }
    
    // AccountSecurityClickListener 调用的静态入口
    companion object {
        @JvmStatic
        fun onChangePasswordClick(activity: AccountSecurityActivity, view: View) = activity.showChangePasswordDialog()

        @JvmStatic
        fun onPhoneBindingClick(activity: AccountSecurityActivity, view: View) = activity.showPhoneBindingDialog()

        @JvmStatic
        fun onEmailBindingClick(activity: AccountSecurityActivity, view: View) = activity.showEmailBindingDialog()

        @JvmStatic
        fun onThirdPartyBindingClick(activity: AccountSecurityActivity, view: View) = activity.showThirdPartyBindingDialog()

        @JvmStatic
        fun onDeleteAccountClick(activity: AccountSecurityActivity, view: View) = activity.showDeleteAccountConfirmDialog()
    }
    
    /**
     * While isDeletingAccount is true, back only shows a toast and this screen stays open. It
     * stays that way until the deletion coroutine or the progress dialog's cancel button clears
     * the flag.
     */
    override fun onBackPressed() {
        // 防止在注销过程中返回
        if (isDeletingAccount) {
            showToast("正在注销账号，请稍候...")
            return
        }
        super.onBackPressed()
    }
}
