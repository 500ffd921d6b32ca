/*
 * Plays sound effects with one MediaPlayer per sound type, kept in a concurrent map keyed by the
 * type name. Each type has a table that maps the sound variant chosen in AppSettingsManager to a
 * raw resource, and a type or variant with no entry gets no player, so playSound then does
 * nothing. playSound respects the global effects switch, reuses an idle player or replaces a busy
 * one, and stops and re-prepares a non-looping player when it finishes. The settings change
 * callbacks rebuild or stop players, and release frees them all.
 */
package com.lanmelio.lucky_wheel_prototype.sound

import android.content.Context
import android.media.MediaPlayer

import com.lanmelio.lucky_wheel_prototype.R
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 音效管理器，用于统一管理应用中的所有音效播放
 */
class SoundManager private constructor(private val context: Context) {
    
    companion object {
        /**
         * Set once by getInstance and then shared across the app.
         */
        private var INSTANCE: SoundManager? = null
        
        // 预定义的音效类型
        const val SOUND_TAROT_FLIP = "tarot_flip"
        const val SOUND_WHEEL_SPIN = "wheel_spin"
        const val SOUND_WHEEL_WIN = "wheel_win"
        const val SOUND_BUTTON_CLICK = "button_click"
        
        @Synchronized
        fun getInstance(context: Context): SoundManager {
            if (INSTANCE == null) {
                INSTANCE = SoundManager(context.applicationContext)
            }
            return INSTANCE!!
        }
        
        // 抽奖轮盘音效
        const val SOUND_WHEEL_STOP = "wheel_stop"
        
        // 翻牌音效
        const val SOUND_CARD_FLIP = "card_flip"
        
        // 掷骰子音效
        const val SOUND_DICE_ROLL = "dice_roll"
        const val SOUND_DICE_RESULT = "dice_result"
        
        // 抛硬币音效
        const val SOUND_COIN_FLIP = "coin_flip"
    }
    
    private val settingsManager = AppSettingsManager.getInstance(context)
    /**
     * A concurrent map lets stopAllSounds and release iterate over the players while other calls
     * add or remove entries, without a ConcurrentModificationException.
     */
    private val mediaPlayers = ConcurrentHashMap<String, MediaPlayer>()
    
    // 音效映射表，存储声音类型到资源ID的映射
    private val soundResources = hashMapOf<String, HashMap<Int, Int>>().apply {
        // 初始化音效映射表
        // 轮盘旋转音效
        put(SOUND_WHEEL_SPIN, hashMapOf(
            0 to R.raw.wheel_spin
        ))
        
        // 掷骰子音效
        put(SOUND_DICE_ROLL, hashMapOf(
            0 to R.raw.dice_roll
        ))
    }
    
    /**
     * This block runs after the property initializers above, so settingsManager and soundResources
     * already exist when preloading looks them up.
     */
    init {
        // 预加载常用音效
        preloadSound(SOUND_WHEEL_SPIN)
        preloadSound(SOUND_DICE_ROLL)
    }
    
    /**
     * 当声音类型设置改变时调用
     */
    fun onSoundTypeChanged() {
        // 停止所有当前播放的声音
        stopAllSounds()
        
        // 释放并清空所有MediaPlayer
        mediaPlayers.forEach {
            // Each player is stopped first and then released, so the reload below builds players
            // for the newly selected variant.
            it.value?.release()
        }
        mediaPlayers.clear()
        
        // 重新加载常用音效
        preloadSound(SOUND_WHEEL_SPIN)
        preloadSound(SOUND_DICE_ROLL)
    }
    
    /**
     * 当音效开关设置改变时调用
     */
    fun onSoundEffectsEnabledChanged() {
        // 如果音效被禁用，停止所有正在播放的声音
        if (!settingsManager.isSoundEffectsEnabled()) {
            stopAllSounds()
        }
        // 音效启用时不需要特殊处理，下次播放时会自动使用新设置
    }
    
    /**
     * 创建并配置MediaPlayer
     */
    private fun createMediaPlayer(soundType: String): MediaPlayer? {
        try {
            val selectedSound = settingsManager.getSelectedSoundType()
            // If there is no resource for this type and variant, the elvis operator returns null
            // before MediaPlayer.create is called.
            val mediaPlayer = MediaPlayer.create(context, soundResources[soundType]?.get(selectedSound) ?: return null)
            // The player is stored under its type so preloadSound and playSound can reuse it.
            mediaPlayers[soundType] = mediaPlayer
            return mediaPlayer
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    
    /**
     * 预加载音效文件
     */
    private fun preloadSound(soundType: String) {
        // 检查是否已有实例，没有则创建
        if (!mediaPlayers.containsKey(soundType)) {
            createMediaPlayer(soundType)
        }
    }
    
    /**
     * 播放指定类型的音效
     * @param soundType 音效类型
     * @param loop 是否循环播放
     */
    fun playSound(soundType: String, loop: Boolean = false) {
        if (!settingsManager.isSoundEffectsEnabled()) return
        
        try {
            var mediaPlayer = mediaPlayers[soundType]
            
            // 如果MediaPlayer不存在或正在播放，创建新的
            if (mediaPlayer == null || mediaPlayer.isPlaying) {
                mediaPlayer?.let {
                    mediaPlayers.remove(soundType, it)
                    it.stop()
                    it.release()
                }
                mediaPlayer = createMediaPlayer(soundType)
            }
            
            mediaPlayer?.apply {
                // 设置播放完成监听器
                setOnCompletionListener {
                    // MediaPlayer cannot start again after stop until prepare is called, so a
                    // finished one-shot sound is rewound, stopped and prepared here. A looping
                    // player does not fire this listener.
                    it.seekTo(0)
                    if (!loop) {
                        it.stop()
                        // 准备下一次播放
                        try {
                            it.prepare()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                
                // Looping is set again on every call because a reused player may have looped last
                // time.
                isLooping = loop
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 停止指定类型的音效
     */
    fun stopSound(soundType: String) {
        mediaPlayers[soundType]?.apply {
            if (isPlaying) {
                stop()
                try {
                    // The player is re-prepared right after stop so that a later start from
                    // playSound is valid.
                    prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    
    /**
     * 停止所有音效
     */
    fun stopAllSounds() {
        mediaPlayers.values.forEach {
            if (it.isPlaying) {
                it.stop()
                try {
                    it.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    
    /**
     * 释放所有资源
     */
    fun release() {
        mediaPlayers.values.forEach { 
            if (it.isPlaying) it.stop()
            // After release a player cannot be used again, and clearing the map makes the next
            // playSound create a new one.
            it.release() 
        }
        mediaPlayers.clear()
    }

        /**
     * 播放轮盘旋转音效
     */
    fun playWheelSpinSound() {
        // The spin sound loops until playWheelStopSound stops it.
        playSound(SOUND_WHEEL_SPIN, true) // 循环播放
    }
    
    /**
     * 播放轮盘停止音效
     */
    fun playWheelStopSound() {
        // The looping spin is stopped before the stop sound starts, so the two do not overlap.
        stopSound(SOUND_WHEEL_SPIN)
        playSound(SOUND_WHEEL_STOP)
    }
    
    /**
     * 播放轮盘中奖音效
     */
    fun playWheelWinSound() {
        playSound(SOUND_WHEEL_WIN)
    }
    
    /**
     * 播放翻牌音效
     */
    fun playCardSound() {
        playSound(SOUND_TAROT_FLIP)
    }
    
    /**
     * 播放掷骰子音效
     */
    fun playDiceRollSound() {
        playSound(SOUND_DICE_ROLL)
    }
    
    /**
     * 播放骰子结果音效
     */
    fun playDiceResultSound() {
        playSound(SOUND_DICE_RESULT)
    }
    
    /**
     * 播放抛硬币音效
     */
    fun playCoinFlipSound() {
        // Coin flip reuses the dice roll type, so it shares that player and its resource.
        playSound(SOUND_DICE_ROLL)
    }
    
    /**
     * 播放塔罗牌翻转音效
     */
    fun playTarotFlipSound() {
        playSound(SOUND_TAROT_FLIP)
    }
    
    /**
     * 播放按钮点击音效
     */
    fun playButtonClickSound() {
        playSound(SOUND_BUTTON_CLICK)
    }
}
