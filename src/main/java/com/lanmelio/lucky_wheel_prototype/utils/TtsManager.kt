/*
 * Wraps one TextToSpeech engine for the whole process behind a singleton that is created lazily.
 * Construction starts the engine, which reports back later through onInit; until that callback
 * succeeds, speak logs a warning and drops the text. onInit tries Chinese first and falls back to
 * the device locale. speakWheelResult adds a prefix to the wheel result and speaks it in the
 * default flush mode, and release shuts down the engine of the cached instance.
 */
package com.lanmelio.lucky_wheel_prototype.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

class TtsManager private constructor(context: Context) : TextToSpeech.OnInitListener {
    
    companion object {
        private const val TAG = "TtsManager"
        
        @Volatile
        private var INSTANCE: TtsManager? = null
        
        fun getInstance(context: Context): TtsManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both constructing
            // it. Only the application context is passed in, so the singleton holds no Activity.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TtsManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
    
    private var tts: TextToSpeech? = null
    private var isInitialized = false
    private val context = context.applicationContext
    
    init {
        initializeTts()
    }
    
    /**
     * 初始化TTS引擎
     */
    private fun initializeTts() {
        try {
            // Passing this as the listener makes onInit the only place where isInitialized becomes
            // true.
            tts = TextToSpeech(context, this)
        } catch (e: Exception) {
            Log.e(TAG, "初始化TTS失败: ${e.message}")
        }
    }
    
    /**
     * 检查TTS是否已初始化
     */
    fun isAvailable(): Boolean = isInitialized && tts != null
    
    /**
     * TTS初始化回调
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                // 设置中文语言
                val result = tts?.setLanguage(Locale.CHINESE)
                
                // 检查语言支持
                when (result) {
                    TextToSpeech.LANG_MISSING_DATA,
                    TextToSpeech.LANG_NOT_SUPPORTED -> {
                        Log.w(TAG, "中文TTS不支持，尝试使用默认语言")
                        // The result of this fallback call is not examined; isInitialized is still
                        // set below.
                        tts?.setLanguage(Locale.getDefault())
                    }
                }
                
                isInitialized = true
                Log.d(TAG, "TTS初始化成功")
            } catch (e: Exception) {
                Log.e(TAG, "设置TTS语言失败: ${e.message}")
                isInitialized = false
            }
        } else {
            Log.e(TAG, "TTS初始化失败，状态码: $status")
            isInitialized = false
        }
    }
    
    /**
     * 释放TTS资源
     */
    fun release() {
        try {
            tts?.stop()
            tts?.shutdown()
            // After release, getInstance still returns this cached instance, but with tts null
            // every speak call logs and returns; nothing here recreates the engine.
            tts = null
            isInitialized = false
        } catch (e: Exception) {
            Log.e(TAG, "释放TTS资源失败: ${e.message}")
        }
    }
    
    /**
     * 播报文本
     * @param text 要播报的文本
     * @param queueMode 队列模式，TTS.QUEUE_FLUSH=0表示立即播报，TTS.QUEUE_ADD=1表示添加到队列
     */
    fun speak(text: String, queueMode: Int = TextToSpeech.QUEUE_FLUSH) {
        try {
            if (!isInitialized || tts == null) {
                Log.w(TAG, "TTS未初始化，无法播报: $text")
                return
            }

            // 如果是立即播报，先停止当前播报
            if (queueMode == TextToSpeech.QUEUE_FLUSH) {
                // With QUEUE_FLUSH the new text replaces whatever is playing; QUEUE_ADD leaves it
                // queued behind the current speech.
                tts?.stop()
            }

            // No params bundle and no utterance id are given, so the end of this utterance cannot
            // be tracked.
            val result = tts?.speak(text, queueMode, null, null)
            if (result == TextToSpeech.ERROR) {
                Log.e(TAG, "TTS播报失败: $text")
            } else {
                Log.d(TAG, "TTS播报: $text")
            }
        } catch (e: Exception) {
            Log.e(TAG, "TTS播报异常: ${e.message}")
        }
    }
    
    /**
     * 播报大转盘结果
     * @param result 结果文本
     */
    fun speakWheelResult(result: String) {
        val message = "结果是：$result"
        speak(message)
    }
    

    
    /**
     * 停止当前播报
     */
    fun stop() {
        try {
            tts?.stop()
        } catch (e: Exception) {
            Log.e(TAG, "停止TTS失败: ${e.message}")
        }
    }
}
