/*
 * Shows a set of cards, each of which opens one feature screen in its own activity. onCreateView
 * inflates the layout and builds the sound and settings helpers from the context. It then attaches
 * to each card a MoreFragmentClickListener that holds this fragment and a number. That listener
 * calls back through the companion's static functions, which forward to the private open methods.
 * Each open method plays a click sound when the helper exists and sound effects are enabled,
 * starts its activity and sets a slide transition. A failed launch is caught, logged and reported
 * in a short toast instead of throwing out of the fragment.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager

class MoreFragment : Fragment() {

    /**
     * These static wrappers let the listener reach the private open methods. Code in a companion
     * object may call private members of its class, so the open methods can stay private.
     */
    companion object {
        private const val TAG = "MoreFragment"

        // MoreFragmentClickListener 调用的入口
        @JvmStatic fun openConstellation(fragment: MoreFragment, view: View) = fragment.openConstellation(view)
        @JvmStatic fun openFacePalmReading(fragment: MoreFragment, view: View) = fragment.openFacePalmReading(view)
        @JvmStatic fun openDreamInterpretation(fragment: MoreFragment, view: View) = fragment.openDreamInterpretation(view)
        @JvmStatic fun openMoreFunctions(fragment: MoreFragment, view: View) = fragment.openMoreFunctions(view)
        @JvmStatic fun openTarot(fragment: MoreFragment, view: View) = fragment.openTarot(view)
        @JvmStatic fun openDice(fragment: MoreFragment, view: View) = fragment.openDice(view)
        @JvmStatic fun openAnswerBook(fragment: MoreFragment, view: View) = fragment.openAnswerBook(view)
        @JvmStatic fun openDecisionCoin(fragment: MoreFragment, view: View) = fragment.openDecisionCoin(view)
        @JvmStatic fun openPokerCards(fragment: MoreFragment, view: View) = fragment.openPokerCards(view)
        @JvmStatic fun openBazi(fragment: MoreFragment, view: View) = fragment.openBazi(view)
        @JvmStatic fun openZiweiDoushu(fragment: MoreFragment, view: View) = fragment.openZiweiDoushu(view)
        @JvmStatic fun openMeihuaYishu(fragment: MoreFragment, view: View) = fragment.openMeihuaYishu(view)
        @JvmStatic fun openLiuyao(fragment: MoreFragment, view: View) = fragment.openLiuyao(view)
    }

    /**
     * Both fields are lateinit and are set only when initializeManagers finds a context. If that
     * does not happen they stay unset, so the open methods test soundManager with isInitialized
     * before they play a sound.
     */
    private lateinit var soundManager: SoundManager
    private lateinit var settingsManager: AppSettingsManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: 开始创建MoreFragment视图")

        // Any exception during inflation or listener setup is logged and shown in a toast, and
        // null is returned, so the fragment shows no view instead of crashing its host.
        return try {
            val view = inflater.inflate(R.layout.fragment_more, container, false)

            // 初始化工具类
            initializeManagers()

            // 设置卡片点击监听器
            setupCardClickListeners(view)

            Log.d(TAG, "onCreateView: MoreFragment视图创建成功")
            view
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: MoreFragment视图创建失败", e)
            // If e.message is null, the string template prints it, so the toast ends with the text
            // null.
            showToast("加载页面失败: ${e.message}")
            null
        }
    }

    private fun initializeManagers() {
        try {
            // context is null when the fragment is not attached. In that case neither field is
            // assigned and only a warning is logged.
            context?.let { ctx ->
                soundManager = SoundManager(ctx)
                settingsManager = AppSettingsManager.getInstance(ctx)
                Log.d(TAG, "管理器初始化成功")
            } ?: run {
                Log.w(TAG, "Context为空，无法初始化管理器")
            }
        } catch (e: Exception) {
            Log.e(TAG, "初始化管理器失败", e)
        }
    }

    /**
     * Each lookup is nullable and chained with ?., so a card missing from the layout is skipped
     * rather than failing. Each card hands the listener this fragment plus a number. Cards are
     * registered in a different order from their numbers, so keep each card's number as written
     * when you move lines.
     */
    private fun setupCardClickListeners(view: View) {
        // 星座功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_constellation)?.setOnClickListener(MoreFragmentClickListener(this, 0))

        // 塔罗牌功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_tarot)?.setOnClickListener(MoreFragmentClickListener(this, 4))

        // 星塔骰功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_star_dice)?.setOnClickListener(MoreFragmentClickListener(this, 5))

        // 答案之书功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_answer_book)?.setOnClickListener(MoreFragmentClickListener(this, 6))

        // 决策币功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_decision_coin)?.setOnClickListener(MoreFragmentClickListener(this, 7))

        // 选择卡功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_choice_cards)?.setOnClickListener(MoreFragmentClickListener(this, 8))

        // 八字算命功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_bazi)?.setOnClickListener(MoreFragmentClickListener(this, 9))

        // 紫微斗数功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_ziwei_doushu)?.setOnClickListener(MoreFragmentClickListener(this, 10))

        // 梅花易数功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_meihua_yishu)?.setOnClickListener(MoreFragmentClickListener(this, 11))

        // 六爻排卦功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_liuyao)?.setOnClickListener(MoreFragmentClickListener(this, 12))

        // 面相与手相功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_face_palm_reading)?.setOnClickListener(MoreFragmentClickListener(this, 1))

        // 周公解梦功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_dream_interpretation)?.setOnClickListener(MoreFragmentClickListener(this, 2))

        // 更多功能
        view.findViewById<androidx.cardview.widget.CardView>(R.id.card_more_functions)?.setOnClickListener(MoreFragmentClickListener(this, 3))
    }

    /**
     * This only calls super; nothing is refreshed when the user returns from a feature screen.
     */
    override fun onResume() {
        super.onResume()
    }

    // 星座功能
    private fun openConstellation(view: View) {
        // Unlike the other open methods, this one goes through safeStartActivity, which also
        // checks that the fragment is attached and that the target activity resolves.
        safeStartActivity(ConstellationActivity::class.java, "星座功能")
    }

    // 塔罗牌功能
    private fun openTarot(view: View) {
        try {
            // The click sound plays before the launch. If soundManager was never set, the sound is
            // skipped and the launch still goes ahead.
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            // requireContext throws IllegalStateException when the fragment is detached. The catch
            // below turns that into a toast, which showToast then drops because isAdded is false.
            val intent = Intent(requireContext(), TarotActivity::class.java)
            startActivity(intent)
            // overridePendingTransition applies to the activity start just made, so it must come
            // directly after startActivity.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            // printStackTrace writes to the system log directly rather than through TAG.
            e.printStackTrace()
            showToast("打开塔罗牌功能失败")
        }
    }

    // 星塔骰功能
    private fun openDice(view: View) {
        // This is the same sequence as openTarot: an optional click sound, the start, then the
        // slide transition.
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), DiceActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            // Each open method shows its own failure text, naming its feature.
            showToast("打开摇骰子功能失败")
        }
    }

    // 答案之书功能
    private fun openAnswerBook(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), AnswerBookActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开答案之书功能失败")
        }
    }

    // 决策币功能
    private fun openDecisionCoin(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), DecisionCoinActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开决策币功能失败")
        }
    }

    // 选择卡功能
    private fun openPokerCards(view: View) {
        // This follows the same pattern and launches PokerCardsActivity; the error text below
        // names the poker card feature.
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), PokerCardsActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开扑克牌功能失败")
        }
    }

    // 八字算命功能
    private fun openBazi(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), BaziActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开八字算命功能失败")
        }
    }

    // 紫微斗数功能
    private fun openZiweiDoushu(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), ZiweiDoushuActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开紫微斗数功能失败")
        }
    }

    // 梅花易数功能
    private fun openMeihuaYishu(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), MeihuaYishuActivity::class.java)
            // The transition here also runs only when startActivity returned without throwing.
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开梅花易数功能失败")
        }
    }

    // 六爻排卦功能
    private fun openLiuyao(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), LiuyaoActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开六爻卦功能失败")
        }
    }

    // 面相与手相功能
    private fun openFacePalmReading(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), FacePalmReadingActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开面相与手相功能失败")
        }
    }

    // 周公解梦功能
    private fun openDreamInterpretation(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            val intent = Intent(requireContext(), DreamInterpretationActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开周公解梦功能失败")
        }
    }

    // 更多功能
    private fun openMoreFunctions(view: View) {
        try {
            if (::soundManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                soundManager.playButtonClickSound()
            }
            // This launch has no resolve check, so a missing activity shows up as an exception and
            // is caught below.
            val intent = Intent(requireContext(), MoreFunctionsActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开更多功能页面失败")
        }
    }

    private fun safeStartActivity(activityClass: Class<*>, functionName: String) {
        try {
            Log.d(TAG, "准备启动: $functionName")

            // 检查Fragment状态
            if (!isAdded || activity == null || requireActivity().isFinishing) {
                Log.w(TAG, "Fragment未附加或Activity正在结束，无法启动$functionName")
                // Returning here shows no toast, so a click on a detached fragment does nothing
                // visible.
                return
            }

            // 播放点击音效
            try {
                // The inner try keeps a sound failure from blocking the launch. This path also
                // checks that settingsManager is set before it reads the setting.
                if (::soundManager.isInitialized && ::settingsManager.isInitialized && settingsManager.isSoundEffectsEnabled()) {
                    soundManager.playButtonClickSound()
                }
            } catch (e: Exception) {
                Log.w(TAG, "播放声音失败", e)
            }

            // 创建Intent并启动
            val intent = Intent(requireContext(), activityClass)

            // 检查Activity是否存在
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)

                // 设置动画
                try {
                    // A failed transition is only logged, because the activity has already started
                    // by this point.
                    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } catch (e: Exception) {
                    Log.w(TAG, "设置动画失败", e)
                }

                Log.d(TAG, "成功启动: $functionName")
            } else {
                Log.e(TAG, "$functionName Activity不存在")
                // The function name is placed straight into the user-facing text, so functionName
                // must be display-ready.
                showToast("${functionName}功能暂不可用")
            }

        } catch (e: Exception) {
            // This catches errors from requireContext, resolveActivity or startActivity. The toast
            // includes the exception message, which may print as null.
            Log.e(TAG, "启动${functionName}失败", e)
            showToast("打开${functionName}失败: ${e.message}")
        }
    }

    private fun showToast(message: String) {
        try {
            // showToast is called from catch blocks that may run after detachment. It shows only
            // when the fragment is added and has a context, and otherwise drops the message
            // silently.
            if (isAdded && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Toast creation can itself throw, for example on a thread without a Looper. That is
            // logged and not rethrown, so a failing error report never masks the original failure.
            Log.e(TAG, "显示Toast失败", e)
        }
    }
}
