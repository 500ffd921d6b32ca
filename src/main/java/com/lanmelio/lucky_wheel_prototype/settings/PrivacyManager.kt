/*
 * Keeps privacy switches, birth details and the time search history was last cleared in one
 * private SharedPreferences file. Every getter and setter goes straight to that file, with no copy
 * held in fields. Callers share one instance from getInstance, which is built on the application
 * context. Permission flags read as false until they are set, while personalized ads and usage
 * analytics read as true. Writes use apply, so they reach disk in the background but are seen at
 * once by later reads on the same preferences object.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

/**
 * 隐私设置管理器
 */
class PrivacyManager private constructor(context: Context) {
    
    /**
     * These strings are the stored key names, so renaming one makes values saved under the old
     * name unreachable.
     */
    companion object {
        const val PREFS_NAME = "PrivacySettings"
        
        // 照片权限
        const val KEY_GALLERY_PERMISSION = "gallery_permission"
        const val KEY_CAMERA_PERMISSION = "camera_permission"
        
        // 个人信息权限
        const val KEY_CONTACTS_PERMISSION = "contacts_permission"
        const val KEY_LOCATION_PERMISSION = "location_permission"
        
        // 出生信息
        const val KEY_BIRTH_YEAR = "birth_year"
        const val KEY_BIRTH_MONTH = "birth_month"
        const val KEY_BIRTH_DAY = "birth_day"
        const val KEY_BIRTH_HOUR = "birth_hour"
        const val KEY_BIRTH_MINUTE = "birth_minute"
        const val KEY_BIRTH_GENDER = "birth_gender"
        const val KEY_BIRTH_LUNAR_CALENDAR = "birth_lunar_calendar"
        
        // 搜索历史
        const val KEY_SEARCH_HISTORY = "search_history"
        
        // 广告权限
        const val KEY_PERSONALIZED_ADS = "personalized_ads"
        const val KEY_USAGE_ANALYTICS = "usage_analytics"
        /**
         * Created lazily on the first getInstance call and then reused for the life of the
         * process.
         */
        private var INSTANCE: PrivacyManager? = null
        
        @Synchronized
        fun getInstance(context: Context): PrivacyManager {
            if (INSTANCE == null) {
                INSTANCE = PrivacyManager(context.applicationContext)
            }
            return INSTANCE!!
        }
    }
    
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val appContext: Context = context.applicationContext
    private var isInitialized = false
    
    /**
     * 初始化设置
     */
    fun init() {
        if (!isInitialized) {
            // 初始化完成
            isInitialized = true
        }
    }
    
    // ==================== 照片权限 ====================
    
    /**
     * 检查图库权限是否已授权
     */
    fun isGalleryPermissionEnabled(): Boolean {
        // This reads only the app's own stored flag, not the system's runtime permission state,
        // and a missing key counts as not granted.
        return sharedPreferences.getBoolean(KEY_GALLERY_PERMISSION, false)
    }
    
    /**
     * 设置图库权限状态
     */
    fun setGalleryPermissionEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_GALLERY_PERMISSION, enabled).apply()
    }
    
    /**
     * 检查相机权限是否已授权
     */
    fun isCameraPermissionEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_CAMERA_PERMISSION, false)
    }
    
    /**
     * 设置相机权限状态
     */
    fun setCameraPermissionEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CAMERA_PERMISSION, enabled).apply()
    }
    
    // ==================== 个人信息权限 ====================
    
    /**
     * 检查通讯录权限是否已授权
     */
    fun isContactsPermissionEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_CONTACTS_PERMISSION, false)
    }
    
    /**
     * 设置通讯录权限状态
     */
    fun setContactsPermissionEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CONTACTS_PERMISSION, enabled).apply()
    }
    
    /**
     * 检查位置权限是否已授权
     */
    fun isLocationPermissionEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_LOCATION_PERMISSION, false)
    }
    
    /**
     * 设置位置权限状态
     */
    fun setLocationPermissionEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_LOCATION_PERMISSION, enabled).apply()
    }
    
    // ==================== 广告权限 ====================
    
    /**
     * 检查个性化广告是否启用
     */
    fun isPersonalizedAdsEnabled(): Boolean {
        // The default is true, so personalized ads count as enabled until the user explicitly
        // turns them off.
        return sharedPreferences.getBoolean(KEY_PERSONALIZED_ADS, true)
    }
    
    /**
     * 设置个性化广告状态
     */
    fun setPersonalizedAdsEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_PERSONALIZED_ADS, enabled).apply()
    }
    
    /**
     * 检查使用统计是否启用
     */
    fun isUsageAnalyticsEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_USAGE_ANALYTICS, true)
    }
    
    /**
     * 设置使用统计状态
     */
    fun setUsageAnalyticsEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_USAGE_ANALYTICS, enabled).apply()
    }
    
    /**
     * 打开隐私政策页面
     */
    fun openPrivacyPolicy(context: Context) {
        try {
            // The activity is looked up by its full class name at runtime, so renaming or moving
            // that class still compiles, but the lookup then throws; the catch below only prints
            // the stack trace.
            val intent = Intent(context, Class.forName("com.lanmelio.lucky_wheel_prototype.PrivacyPolicyActivity"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // ==================== 出生信息相关方法 ====================
    
    /**
         * 保存出生信息
         */
        fun saveBirthInfo(birthInfo: BirthInfo) {
            // All seven fields go into one editor and are applied together, so this method never
            // leaves a partly updated set behind.
            sharedPreferences.edit().apply {
                putInt(KEY_BIRTH_YEAR, birthInfo.year)
                putInt(KEY_BIRTH_MONTH, birthInfo.month)
                putInt(KEY_BIRTH_DAY, birthInfo.day)
                putInt(KEY_BIRTH_HOUR, birthInfo.hour)
                putInt(KEY_BIRTH_MINUTE, birthInfo.minute)
                putString(KEY_BIRTH_GENDER, birthInfo.gender)
                putBoolean(KEY_BIRTH_LUNAR_CALENDAR, birthInfo.isLunarCalendar)
                apply()
            }
        }
    
    /**
     * 获取出生信息
     */
    fun getBirthInfo(): BirthInfo {
        // Missing keys fall back to 0, an empty gender and false, so before any save or after
        // clearBirthInfo the year, month and day all come back as 0.
        return BirthInfo(
            sharedPreferences.getInt(KEY_BIRTH_YEAR, 0),
            sharedPreferences.getInt(KEY_BIRTH_MONTH, 0),
            sharedPreferences.getInt(KEY_BIRTH_DAY, 0),
            sharedPreferences.getInt(KEY_BIRTH_HOUR, 0),
            sharedPreferences.getInt(KEY_BIRTH_MINUTE, 0),
            sharedPreferences.getString(KEY_BIRTH_GENDER, "") ?: "",
            sharedPreferences.getBoolean(KEY_BIRTH_LUNAR_CALENDAR, false)
        )
    }
    
    /**
     * 检查是否已设置出生信息
     */
    fun hasBirthInfo(): Boolean {
        // The answer comes entirely from BirthInfo.isValid applied to the stored values, or to the
        // defaults when nothing is stored.
        val birthInfo = getBirthInfo()
        return birthInfo.isValid
    }
    
    /**
     * 清除出生信息
     */
    fun clearBirthInfo() {
        // The keys are removed rather than overwritten with zeros, so getBirthInfo returns to its
        // defaults.
        sharedPreferences.edit().apply {
            remove(KEY_BIRTH_YEAR)
            remove(KEY_BIRTH_MONTH)
            remove(KEY_BIRTH_DAY)
            remove(KEY_BIRTH_HOUR)
            remove(KEY_BIRTH_MINUTE)
            remove(KEY_BIRTH_GENDER)
            remove(KEY_BIRTH_LUNAR_CALENDAR)
            apply()
        }
    }
    
    /**
     * 清除搜索历史
     */
    fun clearSearchHistory() {
        // Nothing is deleted here: the key stores only the time of clearing in milliseconds, not a
        // list of searches.
        val currentTime = System.currentTimeMillis()
        sharedPreferences.edit().putLong(KEY_SEARCH_HISTORY, currentTime).apply()
    }
    
    /**
     * 获取上次清除搜索历史的时间
     */
    fun getLastSearchHistoryClearTime(): Long {
        // A result of 0L means search history has never been cleared.
        return sharedPreferences.getLong(KEY_SEARCH_HISTORY, 0L)
    }
}
