/*
 * Keeps one shared Google Mobile Ads helper that sets up the SDK, loads banners, and loads and
 * shows a single cached rewarded ad. The rewarded flow is: showRewardedAd loads an ad if none is
 * cached and calls itself again once loading succeeds. Earning a reward stores the current time in
 * SharedPreferences, which opens a 12-hour ad-free window that isInAdFreePeriod and
 * getRemainingAdFreeHours read back. The fields rewardedAd, isRewardedAdLoading and the two
 * pending-callback lists are shared between loadRewardedAd and the SDK callbacks. Dismissing the
 * ad or failing to show it clears the cache and starts the next load.
 */
package com.lanmelio.lucky_wheel_prototype.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The constructor is private, so getInstance is the only way code outside the class gets an
 * instance.
 */
class AdManager private constructor() {
    
    companion object {
        private const val TAG = "AdManager"
        private const val PREFS_NAME = "AdManagerPrefs"
        private const val KEY_LAST_AD_WATCHED_TIME = "last_ad_watched_time"
        private const val AD_FREE_DURATION_HOURS = 12L // 12小时免广告时间
        private const val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
        private const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"
        
        // 横幅广告测试ID: ca-app-pub-3940256099942544/6300978111
        // 激励视频广告测试ID: ca-app-pub-3940256099942544/5224354917
        const val TEST_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
        const val TEST_REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
        
        /**
         * getInstance reads this once without locking and once again inside synchronized, so two
         * threads racing on the first call still end up with one shared instance.
         */
        @Volatile
        private var INSTANCE: AdManager? = null
        
        fun getInstance(): AdManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdManager().also { INSTANCE = it }
            }
        }
    }
    
    // 激励视频广告对象
    private var rewardedAd: RewardedAd? = null
    /**
     * Set just before RewardedAd.load and reset in both of its outcomes; while it is true, new
     * load requests only queue their callbacks.
     */
    private var isRewardedAdLoading = false
    /**
     * Holds callbacks from load requests that arrived during an in-flight load. Both lists are
     * emptied on either outcome, so a queued callback runs at most once and only for the matching
     * result.
     */
    private val pendingLoadedCallbacks = mutableListOf<() -> Unit>()
    private val pendingFailedCallbacks = mutableListOf<(String) -> Unit>()
    
    // 初始化 Mobile Ads SDK
    fun initialize(context: Context) {
        val initializationListener = OnInitializationCompleteListener { initializationStatus ->
            // SDK初始化完成后的回调
            logAdapterStatuses(initializationStatus)
        }
        MobileAds.initialize(context, initializationListener)
    }
    
    // 记录用户观看广告的时间
    private fun recordAdWatched(context: Context) {
        // Errors here are only logged; handleRewardEarned still goes on to call onRewarded even if
        // the time was not saved.
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val currentTime = System.currentTimeMillis()
            prefs.edit().putLong(KEY_LAST_AD_WATCHED_TIME, currentTime).apply()
            Log.d(TAG, "已记录广告观看时间: $currentTime")
        } catch (e: Exception) {
            Log.e(TAG, "记录广告观看时间失败: ${e.message}")
        }
    }
    
    // 检查是否在免广告期间内
    fun isInAdFreePeriod(context: Context): Boolean {
        return try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val lastWatchedTime = prefs.getLong(KEY_LAST_AD_WATCHED_TIME, 0L)
            
            // A stored 0 is the default for a missing key, meaning no reward has been recorded
            // yet.
            if (lastWatchedTime == 0L) {
                // 从未观看过广告，不在免广告期间
                return false
            }
            
            val currentTime = System.currentTimeMillis()
            val timeDiffMs = currentTime - lastWatchedTime
            // Integer division truncates to whole hours, e.g. 11 h 59 min elapsed gives 11, which
            // is still inside the 12-hour window.
            val timeDiffHours = timeDiffMs / (1000 * 60 * 60) // 转换为小时
            
            val isInPeriod = timeDiffHours < AD_FREE_DURATION_HOURS
            
            if (isInPeriod) {
                // Continuing that example, 12 - 11 reports 1 hour left, the same figure
                // getRemainingAdFreeHours returns.
                Log.d(TAG, "用户在免广告期间内，剩余 ${(AD_FREE_DURATION_HOURS - timeDiffHours).toInt()} 小时")
            } else {
                Log.d(TAG, "用户已超过免广告期间，需要观看广告")
            }
            
            isInPeriod
        } catch (e: Exception) {
            Log.e(TAG, "检查免广告期间失败: ${e.message}")
            false
        }
    }
    
    // 获取剩余免广告时间（小时）
    fun getRemainingAdFreeHours(context: Context): Long {
        // Uses the same arithmetic as isInAdFreePeriod and returns 0 when no time is stored, when
        // the window has passed, or when reading fails. For example, 3 h 30 min elapsed gives 12 -
        // 3 = 9.
        return try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val lastWatchedTime = prefs.getLong(KEY_LAST_AD_WATCHED_TIME, 0L)
            
            if (lastWatchedTime == 0L) {
                0L
            } else {
                val currentTime = System.currentTimeMillis()
                val timeDiffMs = currentTime - lastWatchedTime
                val timeDiffHours = timeDiffMs / (1000 * 60 * 60)
                
                if (timeDiffHours < AD_FREE_DURATION_HOURS) {
                    AD_FREE_DURATION_HOURS - timeDiffHours
                } else {
                    0L
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取剩余免广告时间失败: ${e.message}")
            0L
        }
    }
    
    // 创建横幅广告
    fun createBannerAd(context: Context, adView: AdView, onAdLoaded: (() -> Unit)? = null) {
        // Each call replaces the view's listener; onAdLoaded fires only on success, and a failure
        // is only logged.
        adView.adUnitId = BANNER_AD_UNIT_ID
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "横幅广告加载成功")
                onAdLoaded?.invoke()
            }
            
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e(TAG, "横幅广告加载失败: ${error.message}")
            }
            
            override fun onAdOpened() {
                Log.d(TAG, "横幅广告已打开")
            }
            
            override fun onAdClosed() {
                Log.d(TAG, "横幅广告已关闭")
            }
        }
        
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    // 加载激励视频广告
    fun loadRewardedAd(context: Context, onAdLoaded: (() -> Unit)? = null, onAdFailed: ((String) -> Unit)? = null) {
        // Guards against a second RewardedAd.load while one is in flight. A call rejected here
        // has its callbacks queued and run when the load in flight finishes.
        if (isRewardedAdLoading) {
            Log.d(TAG, "激励视频广告正在加载中，跳过重复加载")
            onAdLoaded?.let { pendingLoadedCallbacks.add(it) }
            onAdFailed?.let { pendingFailedCallbacks.add(it) }
            return
        }
        
        // When an ad is already cached, the success callback runs at once and no request is made.
        if (rewardedAd != null) {
            Log.d(TAG, "激励视频广告已加载，无需重新加载")
            onAdLoaded?.invoke()
            return
        }

        // Setting the flag before the request means calls arriving during the load are queued
        // instead of starting a second load.
        isRewardedAdLoading = true
        val adRequest = AdRequest.Builder().build()
        
        RewardedAd.load(
            context,
            REWARDED_AD_UNIT_ID,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(TAG, "激励视频广告加载成功")
                    isRewardedAdLoading = false
                    rewardedAd = ad
                    
                    // 设置全屏内容回调
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "激励视频广告已关闭")
                            rewardedAd = null
                            // 重新加载下一个广告
                            loadRewardedAd(context)
                        }
                        
                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            Log.e(TAG, "激励视频广告显示失败: ${error.message}")
                            rewardedAd = null
                            // 重新加载下一个广告
                            loadRewardedAd(context)
                        }
                        
                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "激励视频广告已显示")
                        }
                    })
                    // The direct caller is notified first, then the queued callers. Both lists are
                    // emptied before the copied callbacks run, so anything added during those
                    // callbacks lands in fresh lists.
                    onAdLoaded?.invoke()
                    val pendingLoaded = pendingLoadedCallbacks.toList()
                    pendingLoadedCallbacks.clear()
                    // Queued failure callbacks are dropped on success, since their requests were
                    // served by this ad.
                    pendingFailedCallbacks.clear()
                    pendingLoaded.forEach { it() }
                }
                
                override fun onAdFailedToLoad(error: LoadAdError) {
                    val errorMessage = error.message
                    Log.e(TAG, "激励视频广告加载失败: $errorMessage")
                    // The flag is cleared before any callback runs, so a retry started from a
                    // callback begins a new load instead of being queued.
                    isRewardedAdLoading = false
                    rewardedAd = null
                    onAdFailed?.invoke(errorMessage)
                    val pendingFailed = pendingFailedCallbacks.toList()
                    pendingLoadedCallbacks.clear()
                    pendingFailedCallbacks.clear()
                    pendingFailed.forEach { it(errorMessage) }
                }
            }
        )
    }
    
    // 显示激励视频广告
    fun showRewardedAd(
        activity: Activity,
        onRewarded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null
    ) {
        // With no cached ad, this either starts a load or queues onto the one in flight. Success
        // calls showRewardedAd again, which now finds the ad. Failure calls onAdClosed so the
        // caller can continue without a reward.
        if (rewardedAd == null) {
            Log.w(TAG, "激励视频广告未加载，开始加载...")
            Toast.makeText(activity, "广告加载中，请稍候...", Toast.LENGTH_SHORT).show()
            
            loadRewardedAd(
                activity,
                onAdLoaded = {
                    // 加载完成后立即显示
                    showRewardedAd(activity, onRewarded, onAdClosed)
                },
                onAdFailed = { errorMessage ->
                    Toast.makeText(activity, "广告加载失败: $errorMessage", Toast.LENGTH_SHORT).show()
                    onAdClosed?.invoke()
                }
            )
            return
        }
        
        // The callback set here replaces the one from loadRewardedAd, so dismissal or a failed
        // show also runs onAdClosed and reloads using the activity.
        rewardedAd?.let { ad ->
            ad.show(activity) { rewardItem ->
                handleRewardEarned(activity, rewardItem, onRewarded)
            }
            
            // 设置广告关闭回调
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "激励视频广告已关闭")
                    rewardedAd = null
                    onAdClosed?.invoke()
                    // 重新加载下一个广告
                    loadRewardedAd(activity)
                }
                
                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    Log.e(TAG, "激励视频广告显示失败: ${error.message}")
                    rewardedAd = null
                    Toast.makeText(activity, "广告显示失败", Toast.LENGTH_SHORT).show()
                    onAdClosed?.invoke()
                    // 重新加载下一个广告
                    loadRewardedAd(activity)
                }
            })
        }
    }
    
    // 检查激励视频广告是否已加载
    fun isRewardedAdLoaded(): Boolean {
        // True only from a successful load until the ad is dismissed or fails to show.
        return rewardedAd != null
    }

    /**
     * Called from the initialize listener; logs each mediation adapter's state and description.
     */
    private fun logAdapterStatuses(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            Log.d(AdManager.TAG, "Adapter: $adapterClass, Status: ${status?.initializationState}, Description: ${status?.description}")
        }
    }

    /**
     * The watch time is recorded before onRewarded runs, so the ad-free window is already open
     * when the reward is granted.
     */
    private fun handleRewardEarned(activity: Activity, rewardItem: RewardItem, onRewarded: (() -> Unit)?) {
        Log.d(AdManager.TAG, "用户获得奖励: ${rewardItem.amount} ${rewardItem.type}")
        
        // 记录用户观看广告的时间
        recordAdWatched(activity)
        
        // 发放奖励
        onRewarded?.invoke()
    }
}
