/*
 * Builds the general settings screen from switches, a font-size seek bar, sound-type radio
 * buttons, a language row and cache controls. It fills them from AppSettingsManager and
 * LanguageManager, then writes each change back through those managers, with a toast and, for some
 * settings, a vibration or a test sound. initializeActivity has to run first, because the listener
 * methods depend on the lateinit fields and managers it prepares in the order views, stored
 * values, listeners. Cache size is summed once at start over cacheDir and externalCacheDir, and
 * clearing deletes those trees and resets the label. Language and non-standard font changes are
 * stored at once but announced as needing a restart.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.lanmelio.lucky_wheel_prototype.BaseActivity
import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.WebViewActivity
import com.lanmelio.lucky_wheel_prototype.utils.LanguageTestHelper
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager

import java.io.File

/**
 * 通用设置页面
 */
class GeneralSettingsActivity : BaseActivity() {
    
    /**
     * Singleton from AppSettingsManager.getInstance. The switch, font-size, sound-type and
     * vibration calls go through it.
     */
    private lateinit var settingsManager: AppSettingsManager
    private lateinit var languageManager: LanguageManager
    /**
     * A new instance per activity. Here it only plays test sounds and is told about sound-type
     * changes.
     */
    private lateinit var soundManager: SoundManager
    
    // UI组件
    private lateinit var textFontSize: TextView
    /**
     * Progress is the font-size level index, 0 to 4, shared with updateFontSizeText and the stored
     * font size.
     */
    private lateinit var seekBarFontSize: SeekBar
    private lateinit var nightModeSwitch: Switch
    /**
     * Bound to the same view id as switchSoundEffects, so both fields refer to one Switch.
     * loadSettings writes it through this field, and the listeners read it through the other.
     */
    private lateinit var soundEffectsSwitch: Switch
    private lateinit var vibrationSwitch: Switch
    private lateinit var autoRotateSwitch: Switch
    private lateinit var textCacheSize: TextView
    private lateinit var layoutLanguageSelection: LinearLayout
    private lateinit var textCurrentLanguage: TextView
    
    // 音效选择相关控件
    private lateinit var soundTypeRadioGroup: RadioGroup
    private lateinit var defaultSoundRadio: RadioButton
    private lateinit var funSoundRadio: RadioButton
    private lateinit var elegantSoundRadio: RadioButton
    /**
     * The clickable row around the sound switch. layoutSoundSelection is the block that
     * saveSoundEffectsSetting shows or hides.
     */
    private lateinit var layoutSoundEffects: LinearLayout
    private lateinit var switchSoundEffects: Switch
    private lateinit var layoutSoundSelection: LinearLayout
    
    /**
     * Public constants naming a preference file and its keys. The methods below reach settings
     * only through settingsManager.
     */
    companion object {
        const val PREFS_NAME = "AppSettings"
        const val KEY_NIGHT_MODE = "night_mode"
        const val KEY_SOUND_EFFECTS = "sound_effects"
        const val KEY_VIBRATION = "vibration"
        const val KEY_AUTO_ROTATE = "auto_rotate"
        const val KEY_FONT_SIZE = "font_size"

        @JvmStatic
        fun onClearCacheConfirmed(activity: GeneralSettingsActivity, dialog: DialogInterface, which: Int) = activity.clearCache()

        /**
         * Same pattern as above, routing to the private restartApp.
         */
        @JvmStatic
        fun onRestartConfirmed(activity: GeneralSettingsActivity, dialog: DialogInterface, which: Int) = activity.restartApp()
    }
    
    /**
     * setContentView runs before the try so every findViewById below has a layout. Any exception
     * in the steps goes to handleError and skips the remaining steps; for example, a failure in
     * loadSettings leaves no listeners attached.
     */
    override fun initializeActivity() {
        setContentView(R.layout.activity_general_settings)
        
        try {
            // 初始化设置管理器
            settingsManager = AppSettingsManager.getInstance(this)
            // 初始化音效管理器
            soundManager = SoundManager(this)
            
            // 设置ActionBar
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "通用设置"
            }
            
            // The order matters. initViews fills the lateinit fields and creates languageManager,
            // which loadSettings needs. loadSettings sets progress and radio state before any
            // listener exists, so the initial values trigger no save, toast or sound.
            initViews()
            loadSettings()
            setupFontSizeSeekBar()
            setupClickListeners()
            calculateCacheSize()
            
            // 添加语言调试
            LanguageTestHelper.INSTANCE.testCurrentLanguage(this)
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }
    
    private fun initViews() {
        textFontSize = findViewById(R.id.text_font_size_value)
        seekBarFontSize = findViewById(R.id.seekbar_font_size)
        
        // 初始化Switch控件
        nightModeSwitch = findViewById(R.id.switch_night_mode)
        soundEffectsSwitch = findViewById(R.id.switch_sound_effects)
        vibrationSwitch = findViewById(R.id.switch_vibration)
        autoRotateSwitch = findViewById(R.id.switch_auto_rotate)
        textCacheSize = findViewById(R.id.text_cache_size)
        
        // 初始化语言选择控件
        layoutLanguageSelection = findViewById(R.id.layout_language_selection)
        textCurrentLanguage = findViewById(R.id.text_current_language)
        // Created here rather than in initializeActivity, so initViews must precede any use of
        // languageManager.
        languageManager = LanguageManager(this)
        
        // 初始化音效选择控件
        soundTypeRadioGroup = findViewById(R.id.radio_group_sound_selection)
        defaultSoundRadio = findViewById(R.id.radio_wheel_sound_default)
        funSoundRadio = findViewById(R.id.radio_wheel_sound_fun)
        elegantSoundRadio = findViewById(R.id.radio_wheel_sound_elegant)
        layoutSoundEffects = findViewById(R.id.layout_sound_effects)
        switchSoundEffects = findViewById(R.id.switch_sound_effects)
        layoutSoundSelection = findViewById(R.id.layout_sound_selection)
    }
    
    private fun loadSettings() {
        // 使用统一的设置管理器加载设置
        nightModeSwitch.isChecked = settingsManager.isNightModeEnabled()
        soundEffectsSwitch.isChecked = settingsManager.isSoundEffectsEnabled()
        vibrationSwitch.isChecked = settingsManager.isVibrationEnabled()
        autoRotateSwitch.isChecked = settingsManager.isAutoRotateEnabled()
        textCurrentLanguage.text = languageManager.getCurrentLanguageName()
        
        // 加载字体大小设置
        val fontSizeValue = settingsManager.getFontSize()
        seekBarFontSize.progress = fontSizeValue
        updateFontSizeText(fontSizeValue)
        
        // 加载音效设置
        val selectedSoundType = settingsManager.getSelectedSoundType()
        // Type 1 maps to fun and 2 to elegant; 0 and any other stored value fall to default. A
        // stored 5, for example, checks the default radio.
        val radioId = when (selectedSoundType) {
            1 -> R.id.radio_wheel_sound_fun
            2 -> R.id.radio_wheel_sound_elegant
            else -> R.id.radio_wheel_sound_default
        }
        // Runs before setupClickListeners attaches the group listener, so this check does not call
        // saveSoundTypeSetting.
        findViewById<RadioButton>(radioId).isChecked = true
    }
    
    private fun setupFontSizeSeekBar() {
        seekBarFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateFontSizeText(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Saves only when the finger lifts, so a drag from 0 to 4 writes once and shows one
            // set of toasts instead of one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seekBar falls back to level 2, the standard size.
                val progress = seekBar?.progress ?: 2
                // 保存字体大小设置到统一设置管理器
                settingsManager.setFontSize(progress)
                
                // 应用字体大小到当前页面
                applyFontSize(progress)
                
                showToast("字体大小已更新")
            }
        })
    }
    
    private fun updateFontSizeText(progress: Int) {
        // Levels outside 0..4 get the same label as 2. Progress 7, for example, shows "标准".
        val sizeText = when (progress) {
            0 -> "最小"
            1 -> "小"
            2 -> "标准"
            3 -> "大"
            4 -> "最大"
            else -> "标准"
        }
        textFontSize.text = sizeText
    }
    
    private fun applyFontSize(progress: Int) {
        // 直接调用BaseActivity的实例方法显示Toast
        if (progress != 2) { // 不是标准字体
            showToast("更改字体大小需要重启应用才能完全生效")
        }
    }
    

    
    private fun setupClickListeners() {
        // 夜间模式开关
        findViewById<View>(R.id.layout_night_mode).setOnClickListener {
            toggleNightMode()
        }
        nightModeSwitch.setOnClickListener {
            saveNightModeSetting(nightModeSwitch.isChecked)
        }
        
        // 语言选择
        layoutLanguageSelection.setOnClickListener {
            showLanguageSelectionDialog()
        }
        
        // 声音效果
        layoutSoundEffects.setOnClickListener {
            // toggle() changes the checked state without firing the switch's OnClickListener, so
            // the save has to be called explicitly here.
            switchSoundEffects.toggle()
            saveSoundEffectsSetting(switchSoundEffects.isChecked)
        }
        switchSoundEffects.setOnClickListener {
            saveSoundEffectsSetting(switchSoundEffects.isChecked)
        }
        
        // 音效选择
        // 初始化音效选择状态
        val soundTypeRadioGroup = findViewById<RadioGroup>(R.id.radio_group_sound_selection)
        val defaultSoundRadio = findViewById<RadioButton>(R.id.radio_wheel_sound_default)
        val funSoundRadio = findViewById<RadioButton>(R.id.radio_wheel_sound_fun)
        val elegantSoundRadio = findViewById<RadioButton>(R.id.radio_wheel_sound_elegant)
        
        val currentSoundType = settingsManager.getSelectedSoundType()
        when (currentSoundType) {
            0 -> defaultSoundRadio.isChecked = true
            1 -> funSoundRadio.isChecked = true
            2 -> elegantSoundRadio.isChecked = true
        }
        
        // An id outside the three known radios maps to type 0. Every user change after this point
        // stores, toasts and may play a sound.
        soundTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val soundType = when (checkedId) {
                R.id.radio_wheel_sound_default -> 0
                R.id.radio_wheel_sound_fun -> 1
                R.id.radio_wheel_sound_elegant -> 2
                else -> 0
            }
            saveSoundTypeSetting(soundType)
        }
        
        // 震动反馈
        findViewById<View>(R.id.layout_vibration).setOnClickListener {
            vibrationSwitch.isChecked = !vibrationSwitch.isChecked
            saveVibrationSetting(vibrationSwitch.isChecked)
        }
        vibrationSwitch.setOnClickListener {
            saveVibrationSetting(vibrationSwitch.isChecked)
        }
        
        // 自动旋转开关
        findViewById<View>(R.id.layout_auto_rotate).setOnClickListener {
            autoRotateSwitch.isChecked = !autoRotateSwitch.isChecked
            saveAutoRotateSetting(autoRotateSwitch.isChecked)
        }
        autoRotateSwitch.setOnClickListener {
            saveAutoRotateSetting(autoRotateSwitch.isChecked)
        }
        
        // 清除缓存
        findViewById<View>(R.id.layout_clear_cache).setOnClickListener {
            showClearCacheConfirmDialog()
        }
        
        // 帮助与客服
        findViewById<View>(R.id.layout_help_service)?.setOnClickListener {
            try {
                val intent = WebViewActivity.helpAndSupport(this)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("打开帮助与客服页面失败")
            }
        }
    }
    
    /**
     * Uses a custom view with its own buttons instead of builder buttons. The dialog's result is
     * applied only from confirmButton.
     */
    private fun showLanguageSelectionDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_language_selection, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group_languages)
        val cancelButton = dialogView.findViewById<Button>(R.id.button_cancel)
        val confirmButton = dialogView.findViewById<Button>(R.id.button_confirm)
        
        // 设置当前选中的语言
        val currentLanguageCode = languageManager.getCurrentLanguageCode()
        // A code other than these four leaves every radio unchecked. Confirming then gives
        // checkedRadioButtonId -1, which maps to "auto".
        when (currentLanguageCode) {
            "auto" -> dialogView.findViewById<RadioButton>(R.id.radio_language_auto).isChecked = true
            "zh-CN" -> dialogView.findViewById<RadioButton>(R.id.radio_language_zh_cn).isChecked = true
            "zh-TW" -> dialogView.findViewById<RadioButton>(R.id.radio_language_zh_tw).isChecked = true
            "en" -> dialogView.findViewById<RadioButton>(R.id.radio_language_en).isChecked = true
        }
        
        // setCancelable(true) lets back or an outside tap close the dialog as well as
        // cancelButton.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        
        // 设置按钮
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.setOnClickListener {
            val selectedLanguage = when (radioGroup.checkedRadioButtonId) {
                R.id.radio_language_auto -> "auto"
                R.id.radio_language_zh_cn -> "zh-CN"
                R.id.radio_language_zh_tw -> "zh-TW"
                R.id.radio_language_en -> "en"
                else -> "auto"
            }
            
            Log.d("LanguageSwitch", "当前语言: $currentLanguageCode")
            Log.d("LanguageSwitch", "选择语言: $selectedLanguage")
            
            // Confirming the language already in effect leaves the dialog open. Only a different
            // choice stores it, refreshes the label, dismisses and shows the restart message.
            if (selectedLanguage != currentLanguageCode) {
                Log.d("LanguageSwitch", "开始设置语言: $selectedLanguage")
                // 设置语言
                languageManager.setLanguage(selectedLanguage)
                
                // 更新显示文本
                textCurrentLanguage.text = languageManager.getCurrentLanguageName()
                dialog.dismiss()
                
                // 显示重启提示
                Toast.makeText(this, getString(R.string.language_change_message), Toast.LENGTH_LONG).show()
                Log.d("LanguageSwitch", "语言设置完成，需要重启应用生效")
            }
        }
        
        dialog.show()
    }
    
    /**
     * 显示语言更改对话框，提供重启选项
     */
    private fun showLanguageChangeDialog() {
        // The positive button passes this activity and 1 to GeneralSettingsDialogClickListener,
        // while the clear-cache dialog passes 0. The negative button only dismisses.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.language_changed))
            .setMessage(getString(R.string.language_change_message))
            .setPositiveButton(getString(R.string.restart_app), GeneralSettingsDialogClickListener(this, 1))
            .setNegativeButton(getString(R.string.restart_later), null)
            .show()
    }
    
    /**
     * 重启应用
     */
    private fun restartApp() {
        // Starts the launch activity in a new task with CLEAR_TOP, finishes this one and then
        // kills the current process. The relaunched screen therefore begins in a fresh process.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
    
    private fun toggleNightMode() {
        // Inverts the switch's current state, so a row tap behaves like tapping the switch itself.
        val newState = !nightModeSwitch.isChecked
        nightModeSwitch.isChecked = newState
        saveNightModeSetting(newState)
    }
    
    private fun saveNightModeSetting(isEnabled: Boolean) {
        // 保存夜间模式设置到统一设置管理器
        settingsManager.setNightModeEnabled(isEnabled)
        
        // 开启时短震动
        if (isEnabled) {
            // Vibrates only when turning the mode on; saveAutoRotateSetting vibrates in both
            // directions.
            settingsManager.performShortVibration()
        }
        showToast(if (isEnabled) "已开启夜间模式" else "已关闭夜间模式")
    }
    
    private fun saveSoundEffectsSetting(isEnabled: Boolean) {
        // 保存声音效果设置到统一设置管理器
        settingsManager.setSoundEffectsEnabled(isEnabled)
        
        // 切换音效选择区域的可见性
        layoutSoundSelection.visibility = if (isEnabled) View.VISIBLE else View.GONE
        
        // 根据设置控制音效播放
        if (isEnabled) {
            showToast("声音效果已启用")
            // 播放测试音效
            soundManager.playButtonClickSound()
        } else {
            showToast("声音效果已关闭")
        }
    }
    
    /**
     * Stores the type before calling onSoundTypeChanged so the manager sees the new value. The
     * test win sound plays only when effects are enabled; with effects off and type 2, the type is
     * still stored and the toast still shows.
     */
    private fun saveSoundTypeSetting(soundType: Int) {
        // 保存音效类型设置
        settingsManager.setSelectedSoundType(soundType)
        
        // 应用音效类型设置
        soundManager.onSoundTypeChanged()
        
        // 播放测试音效
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playWheelWinSound()
        }
        
        val soundTypeName = when (soundType) {
            1 -> "趣味音效"
            2 -> "优雅音效"
            else -> "默认音效"
        }
        showToast("已选择${soundTypeName}")
    }
    
    private fun saveVibrationSetting(isEnabled: Boolean) {
        // 保存震动反馈设置到统一设置管理器
        settingsManager.setVibrationEnabled(isEnabled)
        
        // 根据设置执行震动反馈
        if (isEnabled) {
            settingsManager.performShortVibration()
        }
        showToast(if (isEnabled) "已开启震动反馈" else "已关闭震动反馈")
    }
    
    private fun saveAutoRotateSetting(isEnabled: Boolean) {
        // 保存自动旋转设置到统一设置管理器
        settingsManager.setAutoRotateEnabled(isEnabled)
        
        // 执行震动反馈
        settingsManager.performShortVibration()
        // Two toasts are queued back to back, so the system-settings hint appears after the on/off
        // message.
        showToast(if (isEnabled) "已开启自动旋转" else "已关闭自动旋转")
        
        // 提示需要在系统设置中配合启用
        showToast("屏幕旋转设置需要在手机系统设置中配合启用")
    }
    
    private fun showClearCacheConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("清除缓存")
            .setMessage("确定要清除应用缓存吗？")
            .setPositiveButton("确定", GeneralSettingsDialogClickListener(this, 0))
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * deleteDir also removes the cache directory itself, not just its contents. Its boolean result
     * is not checked, so the label reads 0MB whenever no exception is thrown.
     */
    private fun clearCache() {
        try {
            // 清除应用缓存
            val cacheDir = cacheDir
            deleteDir(cacheDir)
            
            // 清除外部缓存
            if (externalCacheDir != null) {
                deleteDir(externalCacheDir!!)
            }
            
            textCacheSize.text = "0MB"
            settingsManager.performLongVibration()
            showToast("缓存已清除")
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("清除缓存失败")
        }
    }
    
    /**
     * Depth-first: children are deleted before their parent. The first failed child stops the walk
     * and returns false, leaving later siblings and the parent in place. A null list() is treated
     * as having no children.
     */
    private fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (child in children) {
                    val success = deleteDir(File(dir, child))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }
    
    /**
     * The sum is divided by 1024² and formatted to one decimal in the default locale. For example,
     * 3,670,016 bytes gives 3.5, shown as "3.5MB".
     */
    private fun calculateCacheSize() {
        try {
            val cacheDir = cacheDir
            val size = getDirSize(cacheDir)
            val externalSize = if (externalCacheDir != null) getDirSize(externalCacheDir!!) else 0L
            val totalSize = size + externalSize
            val sizeMB = String.format("%.1f", totalSize / (1024.0 * 1024.0))
            textCacheSize.text = "${sizeMB}MB"
        } catch (e: Exception) {
            // The label keeps this placeholder, since nothing recomputes the size after a failure.
            textCacheSize.text = "计算中..."
            e.printStackTrace()
        }
    }
    
    /**
     * Recursively sums file lengths. A null listFiles counts as 0 for that directory. An exception
     * part-way through a directory returns the size summed so far for it, so totals can be partial
     * rather than failing.
     */
    private fun getDirSize(dir: File): Long {
        var size: Long = 0
        try {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        getDirSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
}
