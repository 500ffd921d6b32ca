/*
 * Opens WebViewActivity through each of its four companion factories. Each loaded page must
 * contain the app's own text for it, the home button must finish the activity, and each page must
 * set its own action-bar title. A second test checks the titles of the two standalone policy and
 * agreement screens.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test fun eachPageShowsItsTitleAndTheAppsOwnText() {
        // Each pair is a factory intent and a string the page must contain; the help page is
        // matched on a literal rather than a resource.
        val pages = listOf(
            WebViewActivity.privacyPolicy(context) to context.getString(R.string.privacy_policy_content),
            WebViewActivity.termsAndConditions(context) to context.getString(R.string.user_agreement_content),
            WebViewActivity.Companion.aboutUs(context) to context.getString(R.string.app_version),
            WebViewActivity.helpAndSupport(context) to "意见反馈"
        )
        val titles = pages.map { (intent, text) ->
            val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            // The content is read from the WebView shadow's last loadDataWithBaseURL call, so the
            // activity has to load data this way rather than by URL.
            val page = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            // The page itself is the failure message, so a mismatch prints what was actually
            // loaded.
            assertTrue(page, page.contains(text))
            shadowOf(activity).clickMenuItem(android.R.id.home)
            assertTrue(activity.isFinishing)
            // map collects each page's title for the single ordered assertion below.
            activity.supportActionBar!!.title
        }
        assertEquals(listOf("隐私政策", "用户协议", "关于我们", "帮助与客服"), titles)
    }

    @Test fun fallbackScreensShowPolicyAndAgreement() {
        listOf(PrivacyPolicyActivity::class.java to "隐私政策", UserAgreementActivity::class.java to "用户协议").forEach { (screen, title) ->
            val activity: AppCompatActivity = Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
            assertEquals(title, activity.supportActionBar!!.title)
        }
    }
}
