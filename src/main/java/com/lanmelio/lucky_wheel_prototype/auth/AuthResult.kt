/*
 * Closed outcome type where Success may hold a null UserInfo and Error holds a message.
 */
package com.lanmelio.lucky_wheel_prototype.auth

sealed class AuthResult {
    data class Success(val user: UserInfo?) : AuthResult()
    data class Error(val message: String) : AuthResult()
}
