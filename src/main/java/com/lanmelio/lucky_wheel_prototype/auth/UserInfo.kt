/*
 * Represents a signed-in user in one shape whatever the login path, with nullable fields where a
 * source may lack a value. Two factory methods build it: one copies fields from a Firebase user
 * and sets the type to FIREBASE, the other takes plain strings and turns empty ones into null.
 * Neither factory sets gender, age, region, bio, birthday or avatarUri, so these stay null unless
 * a caller passes them. nickname is the only var and can change after creation.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import com.google.firebase.auth.FirebaseUser

/**
 * 统一用户信息格式
 * 用于在不同的登录类型中统一表示用户信息
 */
data class UserInfo(
    val uid: String,                          // 用户ID
    val email: String?,                      // 邮箱
    val displayName: String?,                // 显示名称
    val emailVerified: Boolean = false,      // 邮箱是否验证
    val photoUrl: String? = null,            // 头像URL
    var nickname: String? = null,            // 昵称
    val phone: String? = null,               // 手机号码
    val avatar: String? = null,              // 头像
    val loginType: MultiLoginManager.LoginType? = null,  // 登录类型
    val gender: String? = null,              // 性别
    val age: Int? = null,                   // 年龄
    val region: String? = null,             // 地区
    val bio: String? = null,                // 个人简介
    val birthday: String? = null,            // 生日日期
    val avatarUri: String? = null            // 本地头像URI
) {
    /**
     * Both factories put the same value in photoUrl and avatar, so callers can read either one.
     */
    companion object {
        /**
         * 从Firebase用户构建统一用户信息
         * @param user Firebase用户对象
         */
        fun fromFirebaseUser(user: FirebaseUser): UserInfo {
            // 头像地址
            val photoUri = user.photoUrl

            // A null photo Uri leaves both photoUrl and avatar null. nickname copies displayName,
            // so both are null when the Firebase user has no display name.
            return UserInfo(
                uid = user.uid,
                email = user.email,
                displayName = user.displayName,
                emailVerified = user.isEmailVerified,
                photoUrl = photoUri?.toString(),
                nickname = user.displayName,  // 使用displayName作为nickname
                phone = user.phoneNumber,
                avatar = photoUri?.toString(),
                loginType = MultiLoginManager.LoginType.FIREBASE
            )
        }

        /**
         * 从MultiLoginManager用户信息构建统一用户信息
         * @param id 用户ID
         * @param nickname 昵称
         * @param email 邮箱
         * @param phone 手机号码
         * @param avatarUri 头像
         * @param loginType 登录类型
         */
        fun fromMultiLoginManager(
            id: String,
            nickname: String,
            email: String,
            phone: String,
            avatarUri: String,
            loginType: MultiLoginManager.LoginType
        ): UserInfo {
            // Empty strings mean absent: an email of "" becomes null, but a nickname of "" is not
            // checked and is kept in both displayName and nickname. The avatarUri parameter fills
            // photoUrl and avatar, not the avatarUri field, which stays null.
            return UserInfo(
                uid = id,
                email = if (email.isEmpty()) null else email,
                displayName = nickname,
                emailVerified = false,  // MultiLoginManager用户默认邮箱未验证
                photoUrl = if (avatarUri.isEmpty()) null else avatarUri,
                nickname = nickname,
                phone = if (phone.isEmpty()) null else phone,
                avatar = if (avatarUri.isEmpty()) null else avatarUri,
                loginType = loginType
            )
        }
    }
}
