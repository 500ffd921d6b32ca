/*
 * Gives a single shared email and password sign-in, registration and reset-mail flow. Each call
 * starts a new thread, waits a fixed delay, checks the input and then reports through AuthCallback
 * on that worker thread. login and register store the new AlibabaUser in currentUser, and signOut
 * clears it.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.content.Context
import android.util.Log

class AlibabaAuthManager private constructor() {
    
    companion object {
        @Volatile
        private var instance: AlibabaAuthManager? = null
        
        fun getInstance(): AlibabaAuthManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two racing threads from each building
            // an instance.
            return instance ?: synchronized(this) {
                instance ?: AlibabaAuthManager().also { instance = it }
            }
        }
    }
    
    private val TAG = "AlibabaAuthManager"
    private var isInitialized = false
    
    // 当前登录用户
    var currentUser: AlibabaUser? = null
        private set
    
    fun init(context: Context) {
        if (isInitialized) return
        
        try {
            Log.d(TAG, "阿里云SDK初始化成功")
            isInitialized = true
        } catch (e: Exception) {
            Log.e(TAG, "阿里云SDK初始化失败: ${e.message}")
        }
    }
    
    fun login(email: String, password: String, callback: AuthCallback) {
        try {
            // 在后台线程执行登录操作
            Thread {
                // The checks run only after the delay, so even a malformed email waits a second
                // before onFailed.
                Thread.sleep(1000)
                if (!email.contains("@")) {
                    callback.onFailed("邮箱格式不正确")
                    return@Thread
                }
                if (password.length < 6) {
                    callback.onFailed("密码长度不能少于6位")
                    return@Thread
                }
                val user = AlibabaUser("u_${System.currentTimeMillis()}", email, email.substringBefore("@"))
                currentUser = user
                callback.onSuccess(user)
            }.start()
        } catch (e: Exception) {
            // Only an exception raised while starting the thread reaches this catch, because code
            // inside the thread runs outside this block.
            callback.onFailed("登录失败: ${e.message}")
        }
    }
    
    fun register(email: String, password: String, callback: AuthCallback) {
        try {
            // 在后台线程执行注册操作
            Thread {
                Thread.sleep(1500)
                if (!email.contains("@")) {
                    callback.onFailed("邮箱格式不正确")
                    return@Thread
                }
                if (password.length < 6) {
                    callback.onFailed("密码长度不能少于6位")
                    return@Thread
                }
                val user = AlibabaUser("u_${System.currentTimeMillis()}", email, email.substringBefore("@"))
                currentUser = user
                callback.onSuccess(user)
            }.start()
        } catch (e: Exception) {
            callback.onFailed("注册失败: ${e.message}")
        }
    }
    
    fun sendPasswordResetEmail(email: String, callback: AuthCallback) {
        try {
            // 在后台线程执行发送重置邮件操作
            Thread {
                Thread.sleep(1000)
                if (!email.contains("@")) {
                    callback.onFailed("邮箱格式不正确")
                    return@Thread
                }
                // Success passes no user and leaves currentUser as it was.
                callback.onSuccess(null)
            }.start()
        } catch (e: Exception) {
            callback.onFailed("发送重置邮件失败: ${e.message}")
        }
    }
    
    fun signOut() {
        currentUser = null
    }
}
