/*
 * Keeps the chosen language code in its own SharedPreferences file and turns codes into Locale
 * objects for the app's resources. The code "auto" follows the system locale, read from system
 * resources so an app-level override does not feed back into it. setLanguage only stores the
 * choice; applyLanguage or createLocalizedContext make it take effect, and forceRestartApp
 * relaunches the task so every screen reloads. Unknown codes fall back to Simplified Chinese,
 * except in updateContextLanguage, which falls back to the system locale.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Log
import java.util.Locale

/**
 * 语言管理器
 * 负责管理多语言设置和语言切换
 */
 class LanguageManager(private val context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "language_settings",
        Context.MODE_PRIVATE
    )



    companion object {
        private const val TAG = "LanguageManager"
        const val KEY_LANGUAGE_CODE = "language_code"
        const val KEY_AUTO_LANGUAGE = "auto_language"

        // 支持的语言
        const val LANGUAGE_AUTO = "auto"
        const val LANGUAGE_SIMPLIFIED_CHINESE = "zh-CN"
        const val LANGUAGE_TRADITIONAL_CHINESE = "zh-TW"
        const val LANGUAGE_ENGLISH = "en"

        // 语言显示名称映射
        val LANGUAGE_NAMES = mapOf(
            LANGUAGE_AUTO to "跟随系统",
            LANGUAGE_SIMPLIFIED_CHINESE to "简体中文",
            LANGUAGE_TRADITIONAL_CHINESE to "繁體中文",
            LANGUAGE_ENGLISH to "English"
        )
    }

    /**
     * 获取当前语言代码
     */
    fun getCurrentLanguageCode(): String {
        return sharedPreferences.getString(KEY_LANGUAGE_CODE, LANGUAGE_AUTO) ?: LANGUAGE_AUTO
    }

    /**
     * 获取当前语言显示名称
     */
    fun getCurrentLanguageName(): String {
        val languageCode = getCurrentLanguageCode()
        // For auto the label is combined with the detected system language, so a zh-TW device
        // shows the auto label with the Traditional Chinese name in parentheses.
        return if (languageCode == LANGUAGE_AUTO) {
            // 显示系统当前语言
            val systemLang = getSystemLanguage()
            "${LANGUAGE_NAMES[LANGUAGE_AUTO]} (${LANGUAGE_NAMES[systemLang] ?: "简体中文"})"
        } else {
            LANGUAGE_NAMES[languageCode] ?: "简体中文"
        }
    }

    /**
     * 设置语言
     */
    fun setLanguage(languageCode: String) {
        // The auto flag is written in the same edit as the code, so both keys change together.
        sharedPreferences.edit()
            .putString(KEY_LANGUAGE_CODE, languageCode)
            .putBoolean(KEY_AUTO_LANGUAGE, languageCode == LANGUAGE_AUTO)
            .apply()

        Log.d(TAG, "语言设置已保存: $languageCode")
    }

    /**
     * 应用语言设置到配置
     */
    fun applyLanguage(languageCode: String = getCurrentLanguageCode()) {
        // Applies to the context held by this manager, and through setLocale also changes the
        // process-wide default locale.
        val locale = when (languageCode) {
            LANGUAGE_AUTO -> getSystemLocale()
            LANGUAGE_SIMPLIFIED_CHINESE -> Locale.SIMPLIFIED_CHINESE
            LANGUAGE_TRADITIONAL_CHINESE -> Locale.TRADITIONAL_CHINESE
            LANGUAGE_ENGLISH -> Locale.ENGLISH
            else -> Locale.SIMPLIFIED_CHINESE
        }

        setLocale(context, locale)
    }

    /**
     * 更新Context的语言
     */
    fun updateContextLanguage(context: Context, languageCode: String) {
        // Unlike applyLanguage, any unrecognized code here, auto included, resolves to the system
        // locale.
        val locale = when (languageCode) {
            LANGUAGE_SIMPLIFIED_CHINESE -> Locale.SIMPLIFIED_CHINESE
            LANGUAGE_TRADITIONAL_CHINESE -> Locale.TRADITIONAL_CHINESE
            LANGUAGE_ENGLISH -> Locale.ENGLISH
            else -> getSystemLocale()
        }


        val resources = context.resources
        val configuration = resources.configuration

        // 设置语言
        configuration.setLocale(locale)

        // 创建新的Context
        @Suppress("UNUSED_VARIABLE")
        val newContext = context.createConfigurationContext(configuration)
        // The configuration is that of the passed context's own resources, changed in place and
        // pushed back, so the change lands on its existing Resources.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        Log.d(TAG, "立即更新上下文语言为: ${locale.language}")

    }

    /**
     * 创建本地化后的Context
     */
    fun createLocalizedContext(context: Context, languageCode: String = getCurrentLanguageCode()): Context {
        val locale = when (languageCode) {
            LANGUAGE_AUTO -> getSystemLocale()
            LANGUAGE_SIMPLIFIED_CHINESE -> Locale.SIMPLIFIED_CHINESE
            LANGUAGE_TRADITIONAL_CHINESE -> Locale.TRADITIONAL_CHINESE
            LANGUAGE_ENGLISH -> Locale.ENGLISH
            else -> Locale.SIMPLIFIED_CHINESE
        }

        // 在创建Context之前设置默认语言
        Locale.setDefault(locale)

        // The configuration is copied before setLocale, so the source context keeps its locale and
        // only the returned context uses the new one; the default locale still changes for the
        // whole process.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)


        return context.createConfigurationContext(configuration)
    }

    /**
     * 获取支持的语言列表
     */
    fun getSupportedLanguages(): List<Pair<String, String>> {
        // The !! lookups cannot fail because each listed code is a key in LANGUAGE_NAMES.
        return listOf(
            LANGUAGE_AUTO to LANGUAGE_NAMES[LANGUAGE_AUTO]!!,
            LANGUAGE_SIMPLIFIED_CHINESE to LANGUAGE_NAMES[LANGUAGE_SIMPLIFIED_CHINESE]!!,
            LANGUAGE_TRADITIONAL_CHINESE to LANGUAGE_NAMES[LANGUAGE_TRADITIONAL_CHINESE]!!,
            LANGUAGE_ENGLISH to LANGUAGE_NAMES[LANGUAGE_ENGLISH]!!
        )
    }

    private fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The first locale in the preference list stands in for the system language. System
            // resources are read so that the app's own locale override does not affect the result.
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
    }

    private fun setLocale(context: Context, locale: Locale) {
        // 设置默认语言
        Locale.setDefault(locale)

        // Works on a copy, then writes it back with updateConfiguration, so the held context's
        // resources resolve strings in the new locale from then on.
        val configuration = Configuration(context.resources.configuration)

        // 设置新的语言
        configuration.setLocale(locale)
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

   fun forceRestartApp(context: Context) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK drops the existing task and starts the launch activity
            // fresh under the new locale; with no launch intent nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)

            // 结束当前 Activity
            if (context is Activity) {
                context.finish()
            }
        }
    }

    private fun getSystemLanguage(): String {
        val systemLocale = getSystemLocale()
        return when {
            // Taiwan and Hong Kong map to Traditional Chinese, other zh regions to Simplified, and
            // every other language to Simplified Chinese too.
            systemLocale.language == "zh" && systemLocale.country == "TW" -> LANGUAGE_TRADITIONAL_CHINESE
            systemLocale.language == "zh" && systemLocale.country == "HK" -> LANGUAGE_TRADITIONAL_CHINESE
            systemLocale.language == "zh" -> LANGUAGE_SIMPLIFIED_CHINESE
            systemLocale.language == "en" -> LANGUAGE_ENGLISH
            else -> LANGUAGE_SIMPLIFIED_CHINESE
        }
    }
}
