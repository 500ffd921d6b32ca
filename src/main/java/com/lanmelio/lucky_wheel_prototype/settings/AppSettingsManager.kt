/*
 * Stores the app's user preferences in one private SharedPreferences file and turns some of them
 * into effects: a global night mode through AppCompatDelegate, and short or long vibrations gated
 * by the vibration flag. Callers normally go through getInstance, so every screen reads and writes
 * one shared instance. Each getter falls back to its own default when the key is absent, and the
 * ranged setters ignore out-of-range input. Night mode is applied at construction, on each change
 * and after a reset, so the stored flag and the theme stay in step.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Vibrator
import androidx.appcompat.app.AppCompatDelegate

/**
 * 应用设置管理器
 * 负责管理用户偏好设置的保存、读取和应用
 */
 open class AppSettingsManager(context: Context) {

    /**
     * Every setter writes with apply(), so reads see the new value at once while the disk write
     * finishes in the background.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val vibrator: Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    companion object {
        const val PREFS_NAME = "AppSettings"

        // 设置键名
        const val KEY_FONT_SIZE = "font_size"
        const val KEY_NIGHT_MODE = "night_mode"
        const val KEY_AUTO_ROTATE = "auto_rotate"
        const val KEY_VIBRATION = "vibration"
        const val KEY_SOUND_EFFECTS = "sound_effects"
        const val KEY_SOUND_TYPE = "sound_type"

        // 音效类型常量
        const val SOUND_TYPE_DEFAULT = 0    // 默认音效
        const val SOUND_TYPE_FUN = 1        // 趣味音效
        const val SOUND_TYPE_ELEGANT = 2    // 优雅音效

        // 单例实例
        @Volatile
        private var instance: AppSettingsManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(context: Context): AppSettingsManager {
            // The volatile field is read without a lock first, then checked again inside
            // synchronized, so two threads racing on first use build only one instance; it keeps
            // the application context rather than the caller's.
            return instance ?: synchronized(this) {
                instance ?: AppSettingsManager(context.applicationContext).also { instance = it }
            }
        }
    }


    private var isInitialized = false

    init {
        applySettings()
    }

    // 字体大小相关方法
    fun getFontSize(): Int {
        return sharedPreferences.getInt(KEY_FONT_SIZE, 2) // 默认中等大小
    }

    fun setFontSize(size: Int) {
        if (size in 0..4) {
            sharedPreferences.edit().putInt(KEY_FONT_SIZE, size).apply()
        }
    }

    /**
     * Maps the stored index to a scale in steps of 0.1, so index 3 gives 1.1f; any other stored
     * value falls back to 1.0f.
     */
    fun getFontScale(): Float {
        return when (getFontSize()) {
            0 -> 0.8f    // 很小
            1 -> 0.9f    // 小
            2 -> 1.0f    // 中等
            3 -> 1.1f    // 大
            4 -> 1.2f    // 很大
            else -> 1.0f
        }
    }

    // 夜间模式相关方法
    fun isNightModeEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_NIGHT_MODE, false)
    }

    fun setNightModeEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NIGHT_MODE, enabled).apply()
        applyNightMode(enabled)
    }

    // 自动旋转相关方法
    fun isAutoRotateEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_AUTO_ROTATE, false)
    }

    fun setAutoRotateEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_AUTO_ROTATE, enabled).apply()
    }

    // 震动相关方法
    fun isVibrationEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_VIBRATION, true)
    }

    fun setVibrationEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_VIBRATION, enabled).apply()
    }

    // 音效相关方法
    fun isSoundEffectsEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_SOUND_EFFECTS, true)
    }

    fun setSoundEffectsEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SOUND_EFFECTS, enabled).apply()
    }

    // 音效选择相关方法
    fun getSelectedSoundType(): Int {
        return sharedPreferences.getInt(KEY_SOUND_TYPE, SOUND_TYPE_DEFAULT)
    }

    fun setSelectedSoundType(type: Int) {
        // Only the three sound type constants 0..2 are accepted; any other value leaves the stored
        // type unchanged.
        if (type in 0..2) {
            sharedPreferences.edit().putInt(KEY_SOUND_TYPE, type).apply()
        }
    }

    fun getSelectedSoundTypeName(): String {
        return when (getSelectedSoundType()) {
            SOUND_TYPE_FUN -> "趣味音效"
            SOUND_TYPE_ELEGANT -> "优雅音效"
            else -> "默认音效"
        }
    }

    // 重置所有设置
    fun resetAllSettings() {
        // After clear() every getter returns its default, so re-applying turns night mode off.
        sharedPreferences.edit().clear().apply()
        applySettings()
    }

    // 应用设置到系统
    private fun applySettings() {
        applyNightMode(isNightModeEnabled())
    }

    private fun applyNightMode(enabled: Boolean) {
        val mode = if (enabled) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
             AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Applies settings at most once per instance; the constructor has already applied them, so
     * only the first call repeats that work.
     */
    fun init() {
        if (!isInitialized) {
            applySettings()
            isInitialized = true
        }
    }

    fun performShortVibration() {
        // Both vibration helpers do nothing when vibration is disabled or the device has no
        // vibrator; durations are in milliseconds.
        if (isVibrationEnabled() && vibrator.hasVibrator()) {
            vibrator.vibrate(50)
        }
    }

    fun performLongVibration() {
        if (isVibrationEnabled() && vibrator.hasVibrator()) {
            vibrator.vibrate(200)
        }
    }
}
