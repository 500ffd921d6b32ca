package com.lanmelio.lucky_wheel_prototype.auth

import android.net.Uri
import android.text.TextUtils

import c4.d_2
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
    companion object {
        /**
         * 从Firebase用户构建统一用户信息
         * @param user Firebase用户对象
         */
        fun fromFirebaseUser(user: FirebaseUser): UserInfo {
            // 直接使用c4.d_2中保存的用户资料
            val firebaseUserImpl = user as d_2
            // Reads the stored profile straight from the concrete d_2 type; the cast throws
            // ClassCastException for any other FirebaseUser.
            val profile = firebaseUserImpl.b

            // 头像地址按需解析为Uri并缓存
            if (!TextUtils.isEmpty(profile.d) && profile.e == null) {
                profile.e = Uri.parse(profile.d)
            }
            val photoUri = profile.e

            // photoUrl and avatar carry the same parsed value, and nickname repeats displayName.
            return UserInfo(
                uid = profile.a,
                email = profile.f,
                displayName = profile.c,
                emailVerified = profile.o,
                photoUrl = photoUri?.toString(),
                nickname = profile.c,  // 使用displayName作为nickname
                phone = profile.n,
                avatar = photoUri?.toString(),
                loginType = MultiLoginManager.LoginType.FIREBASE
            )
        }

        /**
         * 从MultiLoginManager用户信息构建统一用户信息
         * @param uid 用户ID
         * @param nickname 昵称
         * @param email 邮箱
         * @param phone 手机号码
         * @param avatar 头像
         * @param loginType 登录类型
         */
        fun fromMultiLoginManager(
            uid: String,
            nickname: String,
            email: String,
            phone: String,
            avatar: String,
            loginType: MultiLoginManager.LoginType
        ): UserInfo {
            // Empty strings become null so callers test one absent state; nickname is kept as
            // given, even when empty, and fills displayName too.
            return UserInfo(
                uid = uid,
                email = if (email.isEmpty()) null else email,
                displayName = nickname,
                emailVerified = false,  // MultiLoginManager用户默认邮箱未验证
                photoUrl = if (avatar.isEmpty()) null else avatar,
                nickname = nickname,
                phone = if (phone.isEmpty()) null else phone,
                avatar = if (avatar.isEmpty()) null else avatar,
                loginType = loginType
            )
        }
    }
}
