/*
 * Deletes a Firebase account and suspends until the task finishes. Any failure whose message
 * mentions recent login or recent authentication becomes an exception asking the user to sign in
 * again, and other errors are rethrown unchanged.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.util.Log
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

/**
 * 删除用户账号
 */
suspend fun FirebaseAuthManager.deleteUserAccount(user: FirebaseUser): Void? {
    try {
        return user.delete().await()
    } catch (e: Exception) {
        val errorMessage = e.message
        val isReauthRequired = errorMessage != null && (
            errorMessage.contains("requires-recent-login", ignoreCase = true) ||
                    errorMessage.contains("sensitive and requires recent authentication", ignoreCase = true) ||
                    errorMessage.contains("recent authentication", ignoreCase = true)
        )
        if (isReauthRequired) {
            Log.d("FirebaseAuthManager", "需要重新认证，尝试重新登录")
            // The first exception is not attached as the cause, so callers see only this message.
            throw Exception("需要重新登录验证才能删除账号，请重新登录后再次尝试")
        }
        throw e
    }
}
