/*
 * Immutable record of a signed-in user, built from the email by AlibabaAuthManager.
 */
package com.lanmelio.lucky_wheel_prototype.auth

data class AlibabaUser(
    val uid: String,
    val email: String,
    val displayName: String
)
