/*
 * Shows a splash screen for SPLASH_DELAY milliseconds and then replaces itself with MainActivity.
 * onCreate inflates the layout and styles the status bar. It then reports the launch to
 * RateAppManager and lets it decide whether to show a rating prompt. Next it prepares the title
 * and slogan and schedules navigation on the main looper. The slogan is padded with spaces after
 * layout so that its width roughly matches the title's measured width. Back presses are ignored
 * while the splash is shown.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanmelio.lucky_wheel_prototype.utils.RateAppManager

class SplashActivity : AppCompatActivity() {

    private lateinit var appNameTextView: TextView
    private lateinit var sloganTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        setupStatusBar()

        // 记录应用启动
        RateAppManager.onAppLaunched(this)

        // 检查是否需要显示评价引导
        RateAppManager.showRateIfNeeded(this)

        // This must run after setContentView, because initViews finds its views by id.
        initViews()

        // 延迟跳转到主界面
        Handler(Looper.getMainLooper()).postDelayed({ navigateToMainActivity() }, SPLASH_DELAY)
    }

    /** 禁用返回键，防止用户在闪屏界面返回 */
    override fun onBackPressed() {
        // 什么都不做，禁用返回键
    }

    private fun initViews() {
        appNameTextView = findViewById(R.id.appNameTextView)
        sloganTextView = findViewById(R.id.sloganTextView)

        // 保持文字完全不透明
        appNameTextView.alpha = 1f
        // Alpha is forced to 1, which overrides any transparency set in the layout.
        sloganTextView.alpha = 1f

        // 设置分散显示的标语
        setupDistributedText()
    }

    /** 设置分散显示的标语，视觉上文本宽度与应用标题相同 */
    private fun setupDistributedText() {
        // Posting delays the measurement until the views have been laid out. If the title still
        // reports width 0, the fixed string spaced with full-width spaces is used instead.
        sloganTextView.post {
            // 获取应用标题宽度作为参考
            val titleWidth = appNameTextView.width
            if (titleWidth > 0) {
                // 创建分散文本
                val distributedText = createDistributedText("你的决策帮手", titleWidth)
                sloganTextView.text = distributedText
            } else {
                // 后备方案：使用全角空格分隔
                sloganTextView.text = "你　　的　　决　　策　　帮　　手"
            }
        }
    }

    /**
     * 创建分散文本 - 模仿CSS的justify实现
     * @param text 原始文本
     * @param targetWidth 目标文本宽度（视觉上）
     * @return 调整了字符间距的文本
     */
    private fun createDistributedText(text: String, targetWidth: Int): String {
        // Gaps are sized so that the characters plus the padding span targetWidth. Example: six
        // 40px characters make 240px. With a 360px title, extraWidth is 120, so each of the 5 gaps
        // gets 24px. With an 8px space, that is 3 spaces per gap.
        val chars = text.toCharArray()
        val result = StringBuilder()

        // 计算每个字符的原始宽度
        val paint = sloganTextView.paint
        val charWidths = chars.map { paint.measureText(it.toString()) }

        // 计算原始文本总宽度
        val originalTextWidth = charWidths.sum()

        // 计算需要增加的总宽度
        val extraWidth = targetWidth - originalTextWidth

        // 计算每个字符之间的额外空间（最后一个字符后面不需要增加）
        val extraSpacePerGap =
                if (chars.size > 1) {
                    // The extra width is split over n-1 gaps, and a single character gets no
                    // padding. If the text is wider than the target, extraWidth is negative and so
                    // is the per-gap value.
                    extraWidth / (chars.size - 1)
                } else {
                    0f
                }

        // 构建调整后的文本
        for (i in chars.indices) {
            result.append(chars[i])

            // 如果不是最后一个字符，添加额外空间
            if (i < chars.size - 1) {
                // 使用空格来实现间距，空格总宽度约为extraSpacePerGap（至少一个空格）
                val spaceCount = (extraSpacePerGap / paint.measureText(" ")).toInt()
                // At least one space always goes between characters. When spaceCount is 0 or
                // negative, as with text wider than the target, the result is one space per gap
                // and grows wider still.
                for (j in 0 until maxOf(spaceCount, 1)) {
                    result.append(" ")
                }
            }
        }

        return result.toString()
    }

    /** 设置状态栏样式 - 使SplashActivity的状态栏图标显示为黑色 */
    private fun setupStatusBar() {
        // A transparent status bar with the light-status-bar appearance gives dark icons over the
        // splash background.
        window.statusBarColor = Color.TRANSPARENT
        // On API 30 and above, passing the same flag as both value and mask turns on only light
        // status bars and leaves the other appearance bits as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                // 设置状态栏图标为深色 (黑色)
                it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            // Fallback for older Android versions
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    // On older versions these layout flags also let content draw behind the status
                    // bar, which the API 30 branch does not request.
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun navigateToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // overridePendingTransition is called right after startActivity so the fade applies to
        // this switch.
        startActivity(intent)
        // 添加渐变动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    companion object {
        private const val SPLASH_DELAY = 3000L // 3秒
    }
}
