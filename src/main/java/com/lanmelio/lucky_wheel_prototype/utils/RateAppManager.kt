/*
 * Decides when to ask the user for a Play in-app review, and stores each ask in one private
 * SharedPreferences file so the schedule survives restarts. onAppLaunched must run on each launch
 * to raise the launch counter and stamp the first launch time. showRateIfNeeded reads those values
 * and the prompt history, and when a rule matches it calls showReview, which writes the new prompt
 * time and counts only after the review request succeeds. openGooglePlayStore is the path the user
 * starts: it tries the in-app review and falls back to the store listing after three seconds. Any
 * path that reaches setUserRated sets the flag that makes showRateIfNeeded return at once from
 * then on.
 */
package com.lanmelio.lucky_wheel_prototype.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.lanmelio.lucky_wheel_prototype.R
import kotlin.random.Random
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

object RateAppManager {

    private const val PREF_NAME = "rate_app_prefs"
    private const val KEY_LAUNCH_COUNT = "launch_count"
    private const val KEY_LAST_PROMPT_TIME = "last_prompt_time"
    private const val KEY_ALREADY_PROMPTED = "already_prompted"
    private const val KEY_PROMPT_COUNT = "prompt_count"
    private const val KEY_RANDOM_PROMPT_USED = "random_prompt_used"
    private const val KEY_FIRST_PROMPT_TIME = "first_prompt_time"

    // 启动5次后第一次提示
    private const val LAUNCH_THRESHOLD = 5

    // 距上次提示的间隔天数，按已提示次数取值
    private val INTERVALS = arrayOf(0L, 7L, 90L, 270L)

    // 随机提示最多2次
    private const val RANDOM_PROMPT_MAX = 2

    /** 启动时计数 */
    fun onAppLaunched(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Each call adds one and nothing here resets it; the count only matters while no prompt
        // has been recorded.
        val count = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1
        prefs.edit().putInt(KEY_LAUNCH_COUNT, count).apply()

        // 记录第一次启动时间
        if (!prefs.contains(KEY_FIRST_PROMPT_TIME)) {
            // Written once, on the first launch. Despite the key's name, it holds the first launch
            // time, which the random rule uses to measure its one-year window.
            prefs.edit().putLong(KEY_FIRST_PROMPT_TIME, System.currentTimeMillis()).apply()
        }
    }

    /** 核心提示逻辑 */
    fun showRateIfNeeded(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        val launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0)
        val lastPromptTime = prefs.getLong(KEY_LAST_PROMPT_TIME, 0L)
        val alreadyPrompted = prefs.getBoolean(KEY_ALREADY_PROMPTED, false)
        val promptCount = prefs.getInt(KEY_PROMPT_COUNT, 0) // 已提示次数
        val randomUsed = prefs.getInt(KEY_RANDOM_PROMPT_USED, 0)
        val firstPromptTime = prefs.getLong(KEY_FIRST_PROMPT_TIME, 0L)
        val now = System.currentTimeMillis()

        // Only setUserRated sets this flag, so once the user has gone through the manual rating
        // path, automatic prompts stop for good.
        if (alreadyPrompted) return

        // 条件1：固定间隔提示
        val daysSinceLastPrompt = if (lastPromptTime == 0L) Long.MAX_VALUE else (now - lastPromptTime) / (1000 * 60 * 60 * 24)
        // With no prompt recorded, the days value is Long.MAX_VALUE, so any interval check passes;
        // otherwise partial days are dropped, so 6.9 days counts as 6. INTERVALS is indexed by the
        // number of prompts already shown: after one prompt the next needs 7 days, after two it
        // needs 90, after three 270. Index 0 is unused because the first prompt waits for
        // LAUNCH_THRESHOLD launches instead. At four prompts this block is skipped.
        if (promptCount < INTERVALS.size) {
            if (promptCount == 0 && launchCount >= LAUNCH_THRESHOLD) {
                // 第一次提示：启动 >= LAUNCH_THRESHOLD
                showReview(activity, prefs, now)
                return
            } else if (promptCount > 0 && daysSinceLastPrompt >= INTERVALS[promptCount]) {
                // 后续固定天数提示
                showReview(activity, prefs, now)
                return
            }
        }

        // 条件2：固定间隔提示用完后，首次启动一年内以1/20的概率随机提示，最多 RANDOM_PROMPT_MAX 次
        if (promptCount >= INTERVALS.size && randomUsed < RANDOM_PROMPT_MAX) {
            // firstPromptTime comes from onAppLaunched; if it was never written it reads 0, so the
            // day count is huge and the 365-day check fails.
            val daysSinceFirst = (now - firstPromptTime) / (1000 * 60 * 60 * 24)
            if (daysSinceFirst <= 365) {
                // nextInt(20) gives 0..19, so each call has a 1 in 20 chance, and it also needs
                // more than 7 days since the last prompt.
                val chance = Random.nextInt(20)
                if (chance == 0 && daysSinceLastPrompt > 7) {
                    showReview(activity, prefs, now, isRandomPrompt = true)
                }
            }
        }
    }

    /** 请求应用内评分 */
    private fun showReview(
        activity: Activity,
        prefs: SharedPreferences,
        now: Long,
        isRandomPrompt: Boolean = false
    ) {
        // A new ReviewManager is built on each call, from the application context when there is
        // one.
        val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)

        val request = manager.requestReviewFlow()
        // A failed request records nothing, so the same rule matches again on the next
        // showRateIfNeeded call.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo
                // The prompt is counted as soon as the flow is launched, without waiting for its
                // outcome; now is the time taken when the rules were checked.
                manager.launchReviewFlow(activity, reviewInfo)

                // 记录提示次数
                val editor = prefs.edit()
                    .putLong(KEY_LAST_PROMPT_TIME, now)
                    .putInt(KEY_PROMPT_COUNT, prefs.getInt(KEY_PROMPT_COUNT, 0) + 1)

                if (isRandomPrompt) {
                    // A random prompt raises both counters, so prompt_count keeps growing past the
                    // fixed schedule while random_prompt_used stops the random rule at
                    // RANDOM_PROMPT_MAX.
                    editor.putInt(KEY_RANDOM_PROMPT_USED, prefs.getInt(KEY_RANDOM_PROMPT_USED, 0) + 1)
                }
                editor.apply()
            }
        }
    }

    /** 用户点击“我要评分” */
    fun openGooglePlayStore(context: Context) {
        android.util.Log.d("RateAppManager", "用户点击了我要评分")

        // 如果是Activity，可以显示提示
        if (context is Activity) {
            // Only an Activity can host the review flow; any other context just gets a toast and
            // nothing opens.
            android.widget.Toast.makeText(context, context.getString(R.string.preparing_rating), android.widget.Toast.LENGTH_SHORT).show()

            // 尝试使用应用内评分API
            showInAppReview(context)
        } else {
            android.widget.Toast.makeText(context, context.getString(R.string.rate_in_app), android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** 尝试触发应用内评分流程 */
    private fun showInAppReview(activity: Activity) {
        android.util.Log.d("RateAppManager", "开始请求应用内评分")

        // 获取应用上下文
        val context = activity.applicationContext ?: activity
        val reviewManager = ReviewManagerFactory.create(context)

        // 评分请求是否已返回结果
        var requestCompleted = false

        val request = reviewManager.requestReviewFlow()
        // This listener and the delayed check below both run on the main thread, so the flag set
        // here tells the timeout whether a result has arrived.
        request.addOnCompleteListener { task ->
            requestCompleted = true
            if (task.isSuccessful) {
                android.util.Log.d("RateAppManager", "请求评分流程成功")
                // 成功获取评分信息
                val reviewInfo = task.result as ReviewInfo

                // 启动评分流程
                val flow = activity.let { act -> 
                    reviewManager.launchReviewFlow(act, reviewInfo) 
                }
                
                // Runs whether or not the user actually rated, because the review task does not
                // report that; the user is marked rated either way.
                flow.addOnCompleteListener { _ ->
                    android.util.Log.d("RateAppManager", "评分流程完成")
                    // 标记用户已评分，避免重复提示
                    setUserRated(activity)
                    
                    // 显示感谢消息
                    android.widget.Toast.makeText(
                        activity,
                        activity.getString(R.string.thank_you_rating),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // 评分流程请求失败
                android.util.Log.e("RateAppManager", "请求评分流程失败: ${task.exception?.message}")
                
                android.widget.Toast.makeText(
                    activity,
                    activity.getString(R.string.opening_play_store),
                    android.widget.Toast.LENGTH_SHORT
                ).show()

                // 打开Play商店页面
                fallbackToPlayStore(activity)
            }
        }
        
        // 设置超时处理
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            // After 3000 ms, if no result has arrived and the activity is still alive, the store
            // page opens. A result that arrives later can still launch the review flow too.
            if (!requestCompleted && !activity.isFinishing) {
                // 如果3秒内没有结果，提供回退方案
                android.util.Log.d("RateAppManager", "评分请求可能超时，显示回退选项")
                fallbackToPlayStore(activity)
            }
        }, 3000) // 3秒超时
    }
    
    /** 回退到Play商店评分页面 */
    private fun fallbackToPlayStore(context: Context) {
        try {
            val packageName = context.packageName
            android.util.Log.d("RateAppManager", "尝试打开Google Play商店: $packageName")
            
            // 尝试直接打开Google Play应用
            val intent = Intent(
                Intent.ACTION_VIEW, 
                Uri.parse("market://details?id=$packageName")
            )
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            
            // 检查Play商店是否可用
            if (intent.resolveActivity(context.packageManager) != null) {
                // The market scheme is used only when some installed app resolves it; otherwise
                // the https listing opens in whatever handles web links.
                context.startActivity(intent)
                
                // 标记用户已评分，避免重复提示
                setUserRated(context)
                android.util.Log.d("RateAppManager", "成功打开Google Play应用")
            } else {
                // 如果Play商店不可用，尝试使用浏览器打开
                android.util.Log.d("RateAppManager", "Google Play应用不可用，尝试浏览器")
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This start is not checked first; if nothing handles it, the exception it throws
                // lands in the catch below.
                context.startActivity(webIntent)
                
                // 标记用户已评分，避免重复提示
                setUserRated(context)
                android.util.Log.d("RateAppManager", "成功在浏览器中打开Google Play")
            }
        } catch (e: Exception) {
            // 打开失败时，至少提供一个提示
            android.util.Log.e("RateAppManager", "打开商店失败: ${e.message}")
            android.widget.Toast.makeText(
                context,
                "无法打开应用商店，请手动搜索'泰坦轮'进行评分",
                android.widget.Toast.LENGTH_LONG
            ).show()
        }
    }

    /** 标记用户已评分，防止重复提示 */
    fun setUserRated(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // This flag is the only thing that stops showRateIfNeeded, and nothing here clears it.
        prefs.edit().putBoolean(KEY_ALREADY_PROMPTED, true).apply()
    }
}
