/*
 * Shows a feedback form with a type choice, a content box and a contact box, and handles its
 * submit button. initializeActivity sets the layout, creates the sound and settings helpers, sets
 * up the toolbar, looks up the views and then wires the submit listener, in that order, because
 * the listener reads both helpers and the views. A click plays a sound if the setting allows it,
 * then validates the form. Only when validation passes are the form values read, the keyboard
 * hidden, a thanks toast shown and the form reset. Back, from the system button or the toolbar's
 * up arrow, leaves with a slide transition.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedbackActivity : BaseActivity() {

    // 视图引用
    private lateinit var feedbackTypeRadioGroup: RadioGroup
    private lateinit var bugReportRadioButton: RadioButton
    private lateinit var featureRequestRadioButton: RadioButton
    private lateinit var otherFeedbackRadioButton: RadioButton
    private lateinit var feedbackContentEditText: EditText
    private lateinit var contactEditText: EditText
    private lateinit var submitFeedbackButton: Button
    
    // SoundManager实例
    private lateinit var soundManager: SoundManager
    
    // 应用设置管理器实例
    private lateinit var settingsManager: AppSettingsManager
    
    override fun initializeActivity() {
        setContentView(R.layout.activity_feedback)
        
        // Any exception in the setup below is caught and passed to handleError with a generic
        // message rather than propagated out of initializeActivity.
        try {
            // 初始化SoundManager
            soundManager = SoundManager(this)
            
            // 初始化应用设置管理器
            settingsManager = AppSettingsManager.getInstance(this)
            
            // 设置Toolbar
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "建议反馈"
            }
            
            // 初始化视图
            initViews()
            
            // 设置提交按钮点击事件
            setupSubmitButton()
            
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }
    
    override fun onBackPressed() {
        // The transition is set right after super so that it applies to the exit that
        // super.onBackPressed starts.
        super.onBackPressed()
        
        // 应用从左侧滑入、向右侧滑出的转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in initializeActivity, is routed through
            // onBackPressed so it gets the same transition; returning true marks the event as
            // handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    
    /**
     * 初始化视图组件
     */
    private fun initViews() {
        feedbackTypeRadioGroup = findViewById(R.id.feedbackTypeRadioGroup)
        bugReportRadioButton = findViewById(R.id.bugReportRadioButton)
        featureRequestRadioButton = findViewById(R.id.featureRequestRadioButton)
        otherFeedbackRadioButton = findViewById(R.id.otherFeedbackRadioButton)
        feedbackContentEditText = findViewById(R.id.feedbackContentEditText)
        contactEditText = findViewById(R.id.contactEditText)
        submitFeedbackButton = findViewById(R.id.submitFeedbackButton)
    }
    
    /**
     * 设置提交按钮点击事件：
     * 1. 验证表单数据
     * 2. 保存反馈内容
     * 3. 隐藏键盘
     * 4. 显示成功消息
     * 5. 清空表单
     */
    private fun setupSubmitButton() {
        // The order inside the listener matters: validation shows its own toast and ends the chain
        // on failure, and saveFeedback reads the fields before clearForm empties them.
        submitFeedbackButton.setOnClickListener {
            // 播放按钮音效
            if (settingsManager.isSoundEffectsEnabled()) {
                // The sound plays on every tap, even when validation then rejects the input.
                soundManager.playButtonClickSound()
            }
            
            if (validateFeedback()) {
                // 保存反馈数据
                saveFeedback()
                
                // 隐藏软键盘
                hideKeyboard()
                
                // 显示成功消息
                showSuccessMessage()
                
                // 清空表单
                clearForm()
            }
        }
    }
    
    /**
     * 验证反馈表单数据：
     * 1. 检查反馈内容是否为空
     * 2. 检查反馈内容长度是否足够详细
     * @return 如果验证通过返回true，否则返回false
     */
    private fun validateFeedback(): Boolean {
        // Trimming first means whitespace-only input counts as empty, and the length check counts
        // only the text between the first and last non-blank characters.
        val content = feedbackContentEditText.text.toString().trim()
        
        // 基本检查：反馈内容不能为空
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return false
        }
        
        // 长度检查：反馈内容必须至少10个字符，确保信息详细
        if (content.length < 10) {
            // For example, input of two spaces, "abc" and two spaces trims to 3 characters and is
            // rejected here; length counts UTF-16 units, so ten Chinese characters are enough to
            // pass.
            Toast.makeText(this, "反馈内容过短，请提供更详细的信息", Toast.LENGTH_SHORT).show()
            return false
        }
        
        return true
    }
    
    /**
     * 保存反馈数据
     * 注意：当前实现仅收集反馈数据，不做持久化存储
     */
    private fun saveFeedback() {
        // 获取选择的反馈类型
        val feedbackType = when {
            // The checks run in order, so the first checked button wins; with the third button
            // checked, or with none checked, the type falls to the last branch.
            bugReportRadioButton.isChecked -> "问题反馈"
            featureRequestRadioButton.isChecked -> "新功能建议"
            else -> "其他建议"
        }
        
        // 获取反馈内容和联系方式
        val content = feedbackContentEditText.text.toString().trim()
        val contact = contactEditText.text.toString().trim()
        
        // 获取当前时间戳
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }
    
    /**
     * 显示反馈提交成功的消息提示
     * 使用Toast提供用户友好的反馈信息
     */
    private fun showSuccessMessage() {
        Toast.makeText(this, "感谢您的反馈！我们将尽快处理。", Toast.LENGTH_LONG).show()
    }
    
    /**
     * 清空表单：
     * - 重置反馈内容输入框
     * - 清空联系方式输入框
     * - 恢复到默认反馈类型(其他建议)
     */
    private fun clearForm() {
        feedbackContentEditText.text.clear()
        contactEditText.text.clear()
        // Checking this button makes the RadioGroup uncheck the others, so a later submit without
        // a new choice takes the last branch in saveFeedback.
        otherFeedbackRadioButton.isChecked = true
    }
    
    /**
     * 隐藏软键盘
     * 在反馈提交后确保键盘不会遮挡用户界面
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only a focused view supplies the window token, so with nothing focused the keyboard is
        // left as it is; flag 0 asks for no special hiding behaviour.
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
