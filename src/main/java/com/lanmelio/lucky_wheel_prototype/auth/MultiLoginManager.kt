/*
 * Keeps one app-wide signed-in UserInfo and offers several ways to get it: email flows go through
 * alibabaAuthManager's callbacks, while the phone, LoginType.WECHAT and LoginType.QQ flows each
 * start a background thread that sleeps, checks input lengths and builds a UserInfo locally. Every
 * successful path stores the result in currentUser and then hands it to the caller's
 * LoginCallback. init must run first, because it opens the SharedPreferences file, sets up the
 * email backend and restores any user saved there as JSON. updateUserInfo writes currentUser to
 * that store, and logout signs out both backends and clears the store.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson

/**
 * The private constructor forces access through getInstance, so all callers share one currentUser
 * and one preferences handle.
 */
class MultiLoginManager private constructor() {
    
    private val TAG = "MultiLoginManager"
    /**
     * Null until init runs, and every read and write below goes through ?. on it. Calls made
     * before init therefore silently do nothing.
     */
    private var sharedPreferences: SharedPreferences? = null
    private val alibabaAuthManager = AlibabaAuthManager.getInstance()
    private val gson = Gson()
    
    // 存储用户数据的key
    private val USER_DATA_KEY = "user_data"
    
    companion object {
        @Volatile
        private var instance: MultiLoginManager? = null
        
        fun getInstance(): MultiLoginManager {
            // Double-checked locking: the unlocked read is fast once the instance exists, and the
            // second check inside the lock stops two threads that both saw null from building two
            // instances. @Volatile makes the assignment visible to that first check.
            return instance ?: synchronized(this) {
                instance ?: MultiLoginManager().also { instance = it }
            }
        }
    }
    
    enum class LoginType {
        EMAIL, PHONE, WECHAT, QQ, FIREBASE
    }
    
    /**
     * Set by the login and register callbacks, updateUserInfo, loadUserData and logout. The phone
     * and social flows write it from their own worker threads.
     */
    private var currentUser: UserInfo? = null
    
    /**
     * 初始化多渠道登录管理器
     */
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("MultiLoginManager", Context.MODE_PRIVATE)
        alibabaAuthManager.init(context)
        // Must follow the getSharedPreferences call above, because loadUserData reads through that
        // field and would find null otherwise.
        loadUserData() // 加载本地存储的用户数据
        Log.d(TAG, "多渠道登录管理器初始化成功")
    }
    
    /**
     * 邮箱密码注册
     */
    fun registerWithEmail(email: String, password: String, callback: LoginCallback) {
        alibabaAuthManager.register(email, password, object : AuthCallback {
            override fun onSuccess(user: AlibabaUser?) {
                // A reported success with a null user is turned into a failure, so the caller
                // always gets exactly one of onSuccess or onFailed.
                user?.let {
                    // Phone and avatar start empty because only uid, displayName and email are
                    // taken from the backend's user.
                    val userInfo = UserInfo.fromMultiLoginManager(
                        id = it.uid,
                        nickname = it.displayName,
                        email = it.email,
                        phone = "",
                        avatarUri = "",
                        loginType = LoginType.EMAIL
                    )
                    currentUser = userInfo
                    callback.onSuccess(userInfo)
                } ?: callback.onFailed("注册成功但用户信息为空")
            }
            
            override fun onFailed(errorMsg: String) {
                callback.onFailed(errorMsg)
            }
        })
    }
    
    /**
     * 邮箱密码登录
     */
    fun loginWithEmail(email: String, password: String, callback: LoginCallback) {
        alibabaAuthManager.login(email, password, object : AuthCallback {
            override fun onSuccess(user: AlibabaUser?) {
                user?.let {
                    val userInfo = UserInfo.fromMultiLoginManager(
                        id = it.uid,
                        nickname = it.displayName,
                        email = it.email,
                        phone = "",
                        avatarUri = "",
                        loginType = LoginType.EMAIL
                    )
                    currentUser = userInfo
                    callback.onSuccess(userInfo)
                } ?: callback.onFailed("登录成功但用户信息为空")
            }
            
            override fun onFailed(errorMsg: String) {
                callback.onFailed(errorMsg)
            }
        })
    }
    
    /**
     * 手机号注册
     */
    fun registerWithPhone(phone: String, verificationCode: String, password: String, callback: LoginCallback) {
        // The callback fires on this worker thread, not on the caller's thread, so UI code must
        // switch threads itself.
        Thread {
            // 模拟网络延迟
            Thread.sleep(1500)
            
            // 模拟验证逻辑
            when {
                phone.length != 11 -> {
                    callback.onFailed("手机号格式不正确")
                }
                verificationCode.length != 6 -> {
                    callback.onFailed("验证码格式不正确")
                }
                password.length < 6 -> {
                    callback.onFailed("密码长度不能少于6位")
                }
                else -> {
                    // substring(7) cannot go out of range because the first branch guaranteed
                    // exactly 11 characters. For 13800001234 the nickname ends in 1234.
                    val userInfo = UserInfo.fromMultiLoginManager(
                        id = "p_${System.currentTimeMillis()}",
                        nickname = "用户${phone.substring(7)}",
                        email = "",
                        phone = phone,
                        avatarUri = "",
                        loginType = LoginType.PHONE
                    )
                    // Held only in memory; updateUserInfo is the path that writes a user to
                    // SharedPreferences.
                    currentUser = userInfo
                    callback.onSuccess(userInfo)
                }
            }
        }.start()
    }
    
    /**
     * 手机号登录
     */
    fun loginWithPhone(phone: String, verificationCode: String, callback: LoginCallback) {
        Thread {
            // 模拟网络延迟
            Thread.sleep(1000)
            
            // 模拟验证逻辑
            when {
                phone.length != 11 -> {
                    callback.onFailed("手机号格式不正确")
                }
                verificationCode.length != 6 -> {
                    callback.onFailed("验证码格式不正确")
                }
                else -> {
                    val userInfo = UserInfo.fromMultiLoginManager(
                        id = "p_${System.currentTimeMillis()}",
                        nickname = "用户${phone.substring(7)}",
                        email = "",
                        phone = phone,
                        avatarUri = "",
                        loginType = LoginType.PHONE
                    )
                    currentUser = userInfo
                    callback.onSuccess(userInfo)
                }
            }
        }.start()
    }
    
    /**
     * 微信登录
     */
    fun loginWithWeChat(callback: LoginCallback) {
        Thread {
            // 模拟微信登录
            Thread.sleep(1500)
            
            // The nickname suffix is a random number from 1000 to 9999 inclusive, so it always has
            // four digits.
            val userInfo = UserInfo.fromMultiLoginManager(
                id = "wx_${System.currentTimeMillis()}",
                nickname = "微信用户_${(1000..9999).random()}",
                email = "",
                phone = "",
                avatarUri = "https://example.com/avatar.jpg",
                loginType = LoginType.WECHAT
            )
            currentUser = userInfo
            callback.onSuccess(userInfo)
        }.start()
    }
    
    /**
     * QQ登录
     */
    fun loginWithQQ(callback: LoginCallback) {
        Thread {
            // 模拟QQ登录
            Thread.sleep(1500)
            
            val userInfo = UserInfo.fromMultiLoginManager(
                id = "qq_${System.currentTimeMillis()}",
                nickname = "QQ用户_${(1000..9999).random()}",
                email = "",
                phone = "",
                avatarUri = "https://example.com/avatar.jpg",
                loginType = LoginType.QQ
            )
            currentUser = userInfo
            callback.onSuccess(userInfo)
        }.start()
    }
    
    /**
     * 发送手机验证码
     */
    fun sendPhoneVerificationCode(phone: String, callback: ActionCallback) {
        Thread {
            Thread.sleep(1000)
            
            // Only the length is checked, so any 11 characters, digits or not, report success.
            // This method sends nothing anywhere.
            if (phone.length != 11) {
                callback.onFailed("手机号格式不正确")
            } else {
                callback.onSuccess("验证码已发送")
            }
        }.start()
    }
    
    /**
     * 退出登录
     */
    fun logout() {
        alibabaAuthManager.signOut()
        
        // 尝试退出Firebase登录
        try {
            val firebaseAuthManager = FirebaseAuthManager.getInstance()
            // runBlocking holds the calling thread until firebaseAuthManager.signOut() finishes,
            // so local data is cleared only afterwards. Any exception here is logged, and logout
            // carries on.
            kotlinx.coroutines.runBlocking {
                firebaseAuthManager.signOut()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Firebase退出登录失败", e)
        }
        
        // Resetting memory and then clearing the store makes getCurrentUser return null now and
        // stops init from restoring this user on the next start.
        currentUser = null
        
        // 清除本地存储的用户数据
        clearUserData()
    }
    
    /**
     * 获取当前用户
     */
    fun getCurrentUser(): UserInfo? {
        return currentUser
    }
    
    /**
     * 更新用户信息
     */
    fun updateUserInfo(userInfo: UserInfo, callback: UpdateUserInfoCallback? = null) {
        try {
            // Memory is updated before the write, so getCurrentUser already shows the new value
            // even if saving fails.
            currentUser = userInfo
            
            // 实现数据持久化存储
            saveUserData(userInfo)
            
            callback?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailed("更新用户信息失败：${e.message}")
        }
    }
    
    /**
     * 更新用户信息（无回调）
     */
    fun updateUserInfo(userInfo: UserInfo) {
        // One-argument Kotlin calls resolve to this overload rather than the defaulted one, and it
        // forwards null so no callback is invoked.
        updateUserInfo(userInfo, null)
    }
    
    /**
     * 保存用户数据到SharedPreferences
     */
    private fun saveUserData(userInfo: UserInfo) {
        try {
            val userJson = gson.toJson(userInfo)
            // success is false when init has not run, because the null preferences short-circuit
            // to the elvis default.
            val success = sharedPreferences?.edit()
                ?.putString(USER_DATA_KEY, userJson)
                ?.commit() ?: false // 使用commit()同步保存，而不是apply()异步
            
            if (success) {
                Log.d(TAG, "用户数据已保存到本地存储: $userJson")
            } else {
                Log.e(TAG, "保存用户数据失败")
            }
        } catch (e: Exception) {
            Log.e(TAG, "保存用户数据失败", e)
        }
    }
    
    /**
     * 从SharedPreferences加载用户数据
     */
    private fun loadUserData() {
        try {
            val userJson = sharedPreferences?.getString(USER_DATA_KEY, null)
            if (userJson != null) {
                // Gson fills UserInfo from the saved JSON. Malformed JSON throws and is caught
                // below, which leaves currentUser unchanged.
                currentUser = gson.fromJson(userJson, UserInfo::class.java)
                Log.d(TAG, "用户数据已从本地存储加载: $userJson")
                Log.d(TAG, "加载的用户信息: nickname=${currentUser?.nickname}, avatarUri=${currentUser?.avatarUri}")
            } else {
                Log.d(TAG, "本地存储中没有用户数据")
            }
        } catch (e: Exception) {
            Log.e(TAG, "加载用户数据失败", e)
        }
    }
    
    /**
     * 清除本地用户数据
     */
    private fun clearUserData() {
        try {
            // apply() returns before the disk write finishes, so the log line below does not prove
            // the data has already left disk.
            sharedPreferences?.edit()
                ?.remove(USER_DATA_KEY)
                ?.apply()
            Log.d(TAG, "本地用户数据已清除")
        } catch (e: Exception) {
            Log.e(TAG, "清除用户数据失败", e)
        }
    }
    
}
