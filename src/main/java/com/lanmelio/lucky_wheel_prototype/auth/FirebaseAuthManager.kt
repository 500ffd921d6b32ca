/*
 * Wraps Firebase Auth and Google Sign-In in one process-wide instance obtained from getInstance.
 * Google sign-in needs initialize to run first. It builds the client that requests an ID token,
 * getGoogleSignInIntent starts the picker, and handleGoogleSignInResult turns the returned token
 * into a Firebase credential. Network steps run inside call, which turns any thrown exception into
 * AuthResult.Error, so callers get a result instead of an exception. saveUserToFirestoreAsync does
 * not use call, so its failures reach its caller.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.data.CloudDataManager
import kotlinx.coroutines.tasks.await

/**
 * Firebase认证管理器
 * 邮箱密码登录与注册、Google登录、密码重置、修改密码与邮箱、注销账号和退出登录
 * 失败时返回AuthResult.Error，消息保留Firebase的错误说明，界面据此给出提示
 */
class FirebaseAuthManager private constructor() {

    companion object {
        private const val TAG = "FirebaseAuthManager"

        @Volatile
        private var instance: FirebaseAuthManager? = null

        fun getInstance(): FirebaseAuthManager {
            return instance ?: synchronized(this) {
                instance ?: FirebaseAuthManager().also { instance = it }
            }
        }
    }

    /**
     * Read at construction, so the default Firebase app must already be set up when getInstance is
     * first called.
     */
    private val auth = FirebaseAuth.getInstance()
    /**
     * Null until initialize runs. While it is null, getGoogleSignInIntent throws and signOut skips
     * the Google step.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * 初始化Google登录客户端（重复调用无影响）
     */
    fun initialize(context: Context) {
        if (googleSignInClient != null) return
        // The ID token requested here is what handleGoogleSignInResult hands to
        // GoogleAuthProvider. The client is built on the application context so that it never
        // holds the calling activity.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context.applicationContext, gso)
    }

    fun isUserSignedIn(): Boolean = auth.currentUser != null

    fun getCurrentUser(): FirebaseUser? = auth.currentUser

    suspend fun signInWithEmail(email: String, password: String): AuthResult = call("邮箱登录") {
        val user = auth.signInWithEmailAndPassword(email, password).await().user
        AuthResult.Success(user?.let { UserInfo.fromFirebaseUser(it) })
    }

    /**
     * 注册新账号，成功后即为登录状态
     */
    suspend fun registerWithEmail(email: String, password: String): AuthResult = call("邮箱注册") {
        val user = auth.createUserWithEmailAndPassword(email, password).await().user
        AuthResult.Success(user?.let { UserInfo.fromFirebaseUser(it) })
    }

    /**
     * 向当前用户的邮箱发送验证邮件
     */
    suspend fun sendEmailVerification(): AuthResult {
        // Checked before call, so when nobody is signed in this message returns without any
        // network request.
        val user = auth.currentUser ?: return AuthResult.Error("用户未登录")
        return call("发送验证邮件") {
            user.sendEmailVerification().await()
            AuthResult.Success(null)
        }
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun getGoogleSignInIntent(): Intent {
        return googleSignInClient?.signInIntent ?: throw IllegalStateException("Google登录未初始化")
    }

    suspend fun handleGoogleSignInResult(data: Intent?): AuthResult {
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            Log.e(TAG, "Google登录失败: ${e.statusCode}", e)
            // Cancellation gets its own message so the screen can tell a back-out from a failure;
            // any other status shows its code number.
            return if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                AuthResult.Error("Google登录已取消")
            } else {
                AuthResult.Error("Google登录失败，错误代码: ${e.statusCode}")
            }
        }
        return call("Google登录") {
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            val user = auth.signInWithCredential(credential).await().user
            AuthResult.Success(user?.let { UserInfo.fromFirebaseUser(it) })
        }
    }

    suspend fun sendPasswordResetEmail(email: String): AuthResult = call("发送重置邮件") {
        auth.sendPasswordResetEmail(email).await()
        AuthResult.Success(null)
    }

    /**
     * 保存用户资料到Firestore的user_data/{uid}（合并写入，保留已有字段）
     */
    suspend fun saveUserToFirestoreAsync(uid: String, email: String, displayName: String) {
        FirebaseFirestore.getInstance().collection("user_data").document(uid)
            .set(User(uid = uid, email = email, displayName = displayName), SetOptions.merge())
            .await()
    }

    /**
     * 退出登录（无需先调用initialize）
     */
    fun signOut() {
        auth.signOut()
        // Signing out the Google client as well makes the next Google sign-in show the account
        // picker again.
        googleSignInClient?.signOut()
    }

    /**
     * 注销账号：删除账号，然后删除其云端数据
     */
    suspend fun deleteUser(): AuthResult {
        // Captured before deletion so its uid is still at hand for the cloud cleanup after the
        // account is gone.
        val user = auth.currentUser ?: return AuthResult.Error("用户未登录")
        return call("注销账号") {
            // If this throws, call returns Error and the cloud data is never touched.
            deleteUserAccount(user)
            CloudDataManager.getInstance().deleteUserData(user.uid)
            AuthResult.Success(null)
        }
    }

    /**
     * 发送邮箱验证邮件（绑定邮箱时使用）
     */
    suspend fun sendEmailVerificationCode(email: String): AuthResult {
        Log.d(TAG, "发送邮箱验证: $email")
        return sendEmailVerification()
    }

    /**
     * 用当前密码重新验证后更新邮箱，并向新邮箱发送验证邮件
     */
    suspend fun updateEmail(newEmail: String, password: String): AuthResult {
        val user = auth.currentUser ?: return AuthResult.Error("用户未登录")
        return call("更新邮箱") {
            // Reauthenticating first meets Firebase's recent-login requirement for sensitive
            // changes. The awaits run in order, so a wrong password stops before the address
            // changes, and a failed update stops before any mail goes out.
            user.reauthenticate(EmailAuthProvider.getCredential(user.email ?: "", password)).await()
            user.updateEmail(newEmail).await()
            user.sendEmailVerification().await()
            AuthResult.Success(UserInfo.fromFirebaseUser(user))
        }
    }

    /**
     * 用旧密码重新验证后修改密码
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): AuthResult {
        val user = auth.currentUser ?: return AuthResult.Error("用户未登录")
        return call("修改密码") {
            // Same order as updateEmail: a wrong old password throws here and the password stays
            // unchanged.
            user.reauthenticate(EmailAuthProvider.getCredential(user.email ?: "", oldPassword)).await()
            user.updatePassword(newPassword).await()
            AuthResult.Success(null)
        }
    }

    /**
     * Inline, so the block is expanded into the suspend caller and may call await. For example, an
     * exception whose message contains "requires recent authentication" becomes "需要重新登录验证: "
     * followed by that message, and an exception with no message reports its class name, such as
     * NullPointerException.
     */
    private inline fun call(action: String, block: () -> AuthResult): AuthResult {
        return try {
            block()
        } catch (e: Exception) {
            Log.e(TAG, "${action}失败", e)
            val message = e.message ?: e.javaClass.simpleName
            if (message.contains("recent authentication", ignoreCase = true)) {
                AuthResult.Error("需要重新登录验证: $message")
            } else {
                AuthResult.Error(message)
            }
        }
    }
}
