/*
 * Dice screen. A radio group chooses one die or three; the choice shows either the single image or
 * the other three. A tap plays an optional sound and starts one roll animation on the visible
 * dice. After that animation's own duration, each die gets a value from 1 to 6, its face image is
 * set and the result text is written. isRolling and the disabled button block new rolls until
 * showResult clears them.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioGroup
import com.lanmelio.lucky_wheel_prototype.databinding.ActivityDiceBinding
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager
import kotlin.random.Random

/**
 * 摇骰子：一个或三个骰子，摇出点数并显示结果
 */
class DiceActivity : BaseActivity() {

    private lateinit var binding: ActivityDiceBinding
    private lateinit var soundManager: SoundManager
    private lateinit var settingsManager: AppSettingsManager

    private var isThreeDice = false
    private var isRolling = false

    /**
     * Index 0 holds face 1, so a value v uses diceFaces[v - 1].
     */
    private val diceFaces = intArrayOf(
        R.drawable.ic_dice_1, R.drawable.ic_dice_2, R.drawable.ic_dice_3,
        R.drawable.ic_dice_4, R.drawable.ic_dice_5, R.drawable.ic_dice_6
    )

    override fun initializeActivity() {
        binding = ActivityDiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "摇骰子"
            }
            soundManager = SoundManager(this)
            settingsManager = AppSettingsManager.getInstance(this)

            // RadioGroupCheckListener 的第 0 种即此处理方法
            binding.diceCountRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                onDiceCountChecked(this, group, checkedId)
            }
            // Listeners are set last. A failure earlier in setup leaves rolling unreachable rather
            // than touching uninitialized fields.
            binding.rollButton.setOnClickListener { rollDice() }
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }

    private fun visibleDice(): List<ImageView> = if (isThreeDice) {
        listOf(binding.topDiceImageView, binding.leftDiceImageView, binding.rightDiceImageView)
    } else {
        listOf(binding.diceImageView)
    }

    private fun rollDice() {
        if (isRolling) return
        isRolling = true
        binding.rollButton.isEnabled = false

        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playDiceRollSound()
        }

        // The list is taken once per roll. The result goes to the dice that were animated, even if
        // the count changes before it arrives.
        val dice = visibleDice()
        val animation = AnimationUtils.loadAnimation(this, R.anim.dice_roll)
        dice.forEach { it.startAnimation(animation) }

        // 动画结束时显示点数
        Handler(Looper.getMainLooper()).postDelayed({ showResult(dice) }, animation.duration)
    }

    private fun showResult(dice: List<ImageView>) {
        // nextInt's upper bound is exclusive, so each value runs from 1 to 6.
        val points = dice.map { Random.nextInt(1, 7) }
        dice.forEachIndexed { i, view -> view.setImageResource(diceFaces[points[i] - 1]) }

        // Example: three dice showing 2, 5 and 6 give "2 + 5 + 6 = 13", and one die showing 4
        // gives "点数：4".
        binding.resultTextView.text = if (points.size == 1) {
            "点数：${points[0]}"
        } else {
            "${points.joinToString(" + ")} = ${points.sum()}"
        }
        binding.rollButton.isEnabled = true
        isRolling = false
    }

    companion object {
        @JvmStatic
        fun onDiceCountChecked(activity: DiceActivity, group: RadioGroup, checkedId: Int) {
            // Any checked id other than the three-dice button means a single die.
            activity.isThreeDice = checkedId == R.id.threeDiceRadioButton
            val binding = activity.binding
            binding.diceImageView.visibility = if (activity.isThreeDice) View.GONE else View.VISIBLE
            val threeVisibility = if (activity.isThreeDice) View.VISIBLE else View.GONE
            binding.topDiceImageView.visibility = threeVisibility
            binding.leftDiceImageView.visibility = threeVisibility
            binding.rightDiceImageView.visibility = threeVisibility
        }
    }
}
