/*
 * User profile with empty-string defaults; createdAt defaults to construction time in epoch
 * milliseconds.
 */
package com.lanmelio.lucky_wheel_prototype.auth

data class User(
    val uid: String = "",
    val email: String = "",
    val displayName: String = "",
    val photoUrl: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
