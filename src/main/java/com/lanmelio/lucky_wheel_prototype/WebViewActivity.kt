/*
 * Displays a title and plain text in a WebView for the fixed help and legal pages. The companion's
 * factory functions build an Intent carrying the title and content as extras. onCreate escapes the
 * text, wraps it in minimal HTML and loads it. The content comes from string resources or
 * literals, so nothing is fetched from the network.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * 网页展示界面
 * 显示应用自带的隐私政策、用户协议、帮助与关于页面
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"

        /**
         * Title and text are resolved from resources at call time, in the caller's locale.
         */
        fun privacyPolicy(context: Context): Intent =
            create(context, context.getString(R.string.privacy_policy), context.getString(R.string.privacy_policy_content))

        fun termsAndConditions(context: Context): Intent =
            create(context, context.getString(R.string.user_agreement), context.getString(R.string.user_agreement_content))

        /**
         * Help text is written inline. Its blank line becomes two breaks on the page.
         */
        fun helpAndSupport(context: Context): Intent =
            create(
                context, "帮助与客服",
                "1. 在「项目」页添加、编辑项目和选项，选项的权重决定被选中的概率。\n" +
                        "2. 在首页点击开始旋转，结果会记入历史记录。\n" +
                        "3. 「更多」页提供塔罗、骰子、答案之书等小工具。\n" +
                        "4. 登录后可以同步您的数据；不登录也能使用全部基本功能。\n\n" +
                        "如需更多帮助，请在「更多功能」中提交意见反馈。"
            )

        /**
         * The body has two lines, the app name and the version string.
         */
        fun aboutUs(context: Context): Intent =
            create(
                context, context.getString(R.string.about_us),
                context.getString(R.string.app_name) + "\n" + context.getString(R.string.app_version)
            )

        /**
         * All factories pass through here, so the extra keys stay in step with onCreate.
         */
        private fun create(context: Context, title: String, content: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra leaves the title null.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE)

        // 文字转为简单的HTML页面，段落按换行分开
        val text = TextUtils.htmlEncode(intent.getStringExtra(EXTRA_CONTENT) ?: "").replace("\n", "<br>")
        // Escaping is done before the newlines are replaced with <br>. Doing it the other way
        // round would escape the breaks into visible text. A missing content extra gives an empty
        // body.
        val html = "<html><body style=\"padding:16px;line-height:1.6\">$text</body></html>"
        // A null base URL and no page address mean only this string is shown.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the page and returns to whatever opened it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
