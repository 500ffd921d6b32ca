/*
 * Keeps three MediaPlayer instances, for the wheel spin, the dice roll and the result, built from
 * the sound type stored in the app settings. Construction and onSoundTypeChanged rebuild them
 * after releasing the old ones. Each play call checks the sound-effects setting first and then
 * starts or rewinds its player. releaseMediaPlayers nulls every player, and play calls then do
 * nothing until onSoundTypeChanged prepares them again.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.media.MediaPlayer
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager

/**
 * 声音管理器，负责管理应用中的所有声音效果
 */
class SoundManager(private val context: Context) {
    
    /**
     * Null when not prepared, after release, or when MediaPlayer.create could not build the
     * player; every use goes through ?. so a null player is skipped.
     */
    private var wheelSpinPlayer: MediaPlayer? = null
    private var diceRollPlayer: MediaPlayer? = null
    private var resultPlayer: MediaPlayer? = null
    private val settingsManager: AppSettingsManager = AppSettingsManager.getInstance(context)
    
    companion object {
        // Compared against the stored sound type; any other value matches no branch and leaves all
        // players null.
        const val SOUND_TYPE_DEFAULT = 0  // 默认音效
        const val SOUND_TYPE_FUN = 1      // 搞怪音效
        const val SOUND_TYPE_ELEGANT = 2  // 优雅音效
    }
    
    init {
        prepareMediaPlayers()
    }
    
    /**
     * 准备媒体播放器实例
     */
    private fun prepareMediaPlayers() {
        try {
            // Releasing first keeps a rebuild from holding on to the previous players.
            releaseMediaPlayers()
            
            val soundType = settingsManager.getSelectedSoundType()
            
            // 目前各音效类型使用相同的音频资源
            when (soundType) {
                SOUND_TYPE_DEFAULT -> {
                    wheelSpinPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                    diceRollPlayer = MediaPlayer.create(context, R.raw.dice_roll)
                    // The result player is built from the same wheel_spin resource as the spin
                    // player.
                    resultPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                }
                SOUND_TYPE_FUN -> {
                    wheelSpinPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                    diceRollPlayer = MediaPlayer.create(context, R.raw.dice_roll)
                    resultPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                }
                SOUND_TYPE_ELEGANT -> {
                    wheelSpinPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                    diceRollPlayer = MediaPlayer.create(context, R.raw.dice_roll)
                    resultPlayer = MediaPlayer.create(context, R.raw.wheel_spin)
                }
            }
            
            // 设置转盘旋转音效为循环播放
            wheelSpinPlayer?.isLooping = true
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 当音效类型改变时，重新准备媒体播放器
     */
    fun onSoundTypeChanged() {
        prepareMediaPlayers()
    }
    
    /**
     * 播放骰子音效
     */
    fun playDiceRollSound() {
        // The setting is read on every call, so turning effects off works without rebuilding the
        // players.
        if (!settingsManager.isSoundEffectsEnabled()) return
        
        try {
            diceRollPlayer?.let {
                if (it.isPlaying) {
                    // A call while the sound is already playing rewinds it to the start instead of
                    // starting a second playback.
                    it.seekTo(0)
                } else {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 播放结果展示音效
     */
    fun playResultSound() {
        if (!settingsManager.isSoundEffectsEnabled()) return
        
        try {
            resultPlayer?.let {
                if (it.isPlaying) {
                    it.seekTo(0)
                } else {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 播放转轮旋转音效
     */
    fun playWheelSpinSound() {
        if (!settingsManager.isSoundEffectsEnabled()) return
        
        try {
            wheelSpinPlayer?.let {
                if (it.isPlaying) {
                    it.seekTo(0)
                } else {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 释放所有媒体播放器资源
     */
    fun releaseMediaPlayers() {
        try {
            wheelSpinPlayer?.release()
            wheelSpinPlayer = null
            
            diceRollPlayer?.release()
            diceRollPlayer = null
            
            resultPlayer?.release()
            resultPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 暂停转盘旋转音效
     */
    fun stopWheelSpinSound() {
        try {
            // Pausing keeps the player startable, so the next playWheelSpinSound resumes from the
            // paused position; this call does not check the setting.
            wheelSpinPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
