/*
 * Coin toss screen. One tap plays an optional sound and starts a flip animation. When the
 * animation ends, a random heads-or-tails result sets the coin image and the result text. While a
 * flip runs, isFlipping and the disabled button stop a second tap from starting another flip.
 * showResult clears both, so the next flip can start.
 */
package com.lanmelio.lucky_wheel_prototype

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.lanmelio.lucky_wheel_prototype.databinding.ActivityDecisionCoinBinding
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager
import kotlin.random.Random

/**
 * 决策币：抛一次硬币，正面为"是"，反面为"否"
 */
class DecisionCoinActivity : BaseActivity() {

    private lateinit var binding: ActivityDecisionCoinBinding
    private lateinit var soundManager: SoundManager
    private lateinit var settingsManager: AppSettingsManager

    private var isFlipping = false

    override fun initializeActivity() {
        binding = ActivityDecisionCoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "决策币"
            }
            soundManager = SoundManager(this)
            settingsManager = AppSettingsManager.getInstance(this)

            // The click listener is set last. If any earlier step throws, flipCoin can never run
            // while soundManager or settingsManager is still uninitialized.
            binding.flipButton.setOnClickListener { flipCoin() }
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }

    private fun flipCoin() {
        if (isFlipping) return
        isFlipping = true
        binding.flipButton.isEnabled = false

        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playCoinFlipSound()
        }

        // 硬币翻转五圈，同时向上跳起再落下
        val spin = ObjectAnimator.ofFloat(binding.coinImage, "rotationY", 0f, 1800f).apply { duration = 1000 }
        val up = ObjectAnimator.ofFloat(binding.coinImage, "translationY", 0f, -150f).apply { duration = 500 }
        val down = ObjectAnimator.ofFloat(binding.coinImage, "translationY", -150f, 0f).apply { duration = 500 }
        val set = AnimatorSet()
        // spin and up start together, and down starts when up ends. So the set runs 500 + 500 =
        // 1000 ms and ends together with the 1000 ms spin.
        set.play(spin).with(up)
        set.play(down).after(up)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The outcome is drawn only here, after the animation has ended. rotationY ends at
                // 1800, a whole number of turns, and each new flip restarts it from 0.
                showResult(Random.nextBoolean())
            }
        })
        set.start()
    }

    private fun showResult(heads: Boolean) {
        binding.coinImage.setImageResource(if (heads) R.drawable.coin_img_0 else R.drawable.coin_img_1)
        binding.resultText.text = if (heads) "正面：是" else "反面：否"
        binding.flipButton.isEnabled = true
        isFlipping = false
    }
}
