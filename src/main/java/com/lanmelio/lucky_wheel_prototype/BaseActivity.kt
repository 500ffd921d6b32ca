/*
 * Base activity for the feature screens. Before any resources load, it applies the saved font
 * scale and language to the context. In onCreate it then sets orientation from the auto-rotate
 * setting and calls initializeActivity, which subclasses override to inflate their layout and wire
 * their views. Subclasses report caught exceptions through handleError, which logs under the
 * subclass's simple name and shows a short toast.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.settings.LanguageManager

/**
 * 各功能页面的基类：onCreate 之后调用 initializeActivity，子类在其中设置布局和控件；
 * 出错时由 handleError 记录并提示，而不是让页面崩溃。
 */
open class BaseActivity : AppCompatActivity() {

    protected val TAG: String
        get() = javaClass.simpleName

    // 通用设置保存的语言和字体大小（"重启后生效"）在页面创建时应用
    override fun attachBaseContext(newBase: Context) {
        // Copying the configuration leaves the one held by newBase unchanged. The saved scale
        // multiplies the system one, e.g. a system 1.2 and a saved 1.5 give 1.8.
        val config = Configuration(newBase.resources.configuration)
        config.fontScale *= AppSettingsManager.getInstance(newBase).getFontScale()
        // The localized context wraps the scaled one, so both the language and the font scale
        // reach the activity.
        super.attachBaseContext(LanguageManager(newBase).createLocalizedContext(newBase.createConfigurationContext(config)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 自动旋转（通用设置）：关闭时竖屏，打开时跟随系统的旋转设置
        requestedOrientation = if (AppSettingsManager.getInstance(this).isAutoRotateEnabled()) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initializeActivity()
    }

    open fun initializeActivity() {
    }

    fun handleError(message: String, e: Exception) {
        Log.e(TAG, message, e)
        showToast(message)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // 工具栏的返回箭头
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
