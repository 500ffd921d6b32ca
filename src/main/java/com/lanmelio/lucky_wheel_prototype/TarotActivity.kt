/*
 * Runs a three-card tarot draw. Pressing draw slides three face-down cards into view, each
 * starting a little later than the one before. Tapping one card flips it and fades out the other
 * two, and once the flip passes 90 degrees a random entry from the built-in card list is shown by
 * name, meaning and interpretation. Round state lives in isCardRevealed, selectedCardIndex and
 * each card image's tag, and setupInitialState restores all of it both at startup and on reset.
 * Sounds play only when the settings manager reports sound effects enabled.
 */
package com.lanmelio.lucky_wheel_prototype

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager
import kotlin.random.Random

class TarotActivity : BaseActivity() {
    
    private lateinit var tarotCard1: ImageView
    private lateinit var tarotCard2: ImageView
    private lateinit var tarotCard3: ImageView
    private lateinit var drawButton: Button
    private lateinit var resetButton: Button
    private lateinit var resultTextView: TextView
    private lateinit var meaningTextView: TextView
    private lateinit var instructionTextView: TextView
    private lateinit var cardContainer1: CardView
    private lateinit var cardContainer2: CardView
    private lateinit var cardContainer3: CardView

    private lateinit var settingsManager: AppSettingsManager
    private lateinit var soundManager: SoundManager

    /**
     * Becomes true as soon as a card is chosen, before any animation finishes, so taps on other
     * cards or the draw button during the flip are ignored; only setupInitialState clears it.
     */
    private var isCardRevealed = false
    /**
     * Holds 0, 1 or 2 for the chosen card position, and -1 when no card has been chosen in this
     * round.
     */
    private var selectedCardIndex = -1
    
    // 塔罗牌数据类
    data class TarotCard(
        val name: String,
        val meaning: String,
        val interpretation: String
    )
    
    // 塔罗牌数据
    private val tarotCards = listOf(
        TarotCard("愚者", "意味着新的开始、冒险和不确定性。它象征着自由精神和对未知的接受。", "象征着一段轻松的旅程，新的开始，但也要注意脚下的道路，不要过于冲动。"),
        TarotCard("魔术师", "代表创造力、技能和实现愿望的能力。这张牌展示了转化想法为现实的力量。", "象征才能和创造力，新的机遇，你有能力实现自己的目标。"),
        TarotCard("女祭司", "象征着智慧、直觉和内在知识。她鼓励我们聆听内心的声音和潜意识。", "代表内在智慧和直觉，提示你应该更多地倾听内心的声音。"),
        TarotCard("女皇", "代表丰饶、创造力和母性。她象征着关怀、滋养和物质舒适。", "象征着创造力和丰收，生活的滋养与喜悦，享受生活带来的美好。"),
        TarotCard("皇帝", "象征权威、结构和控制力。他代表着稳定的领导和现实世界的秩序。", "代表权威和秩序，坚定的领导力，建议你保持理性并建立稳固的基础。"),
        TarotCard("教皇", "代表传统、精神指导和信仰。他象征着道德准则和社会规范。", "象征精神指引和传统价值观，建议你寻求指导或遵循既定的道路。"),
        TarotCard("恋人", "象征关系、选择和和谐。这张牌代表着爱、吸引力和生活中的重大决定。", "代表爱情和重大选择，情感的连接和价值观的平衡，做出真实的选择。"),
        TarotCard("战车", "代表决心、胜利和克服障碍的能力。它象征着自信和前进的动力。", "象征胜利和前进，意志力和控制，建议你保持专注并坚定前行。"),
        TarotCard("力量", "象征内在力量、勇气和自我控制。这张牌展示了温柔但坚定的力量。", "代表内在的勇气和耐心，控制情绪的能力，面对困难时保持坚韧。"),
        TarotCard("隐士", "代表内省、孤独和智慧的追求。他象征着退隐以获得更深的理解。", "象征内省和寻求真理，建议你花时间独处，倾听内心的指引。"),
        TarotCard("命运之轮", "象征着变化、周期和命运。这张牌提醒我们生活的无常和时机的重要性。", "代表命运的转变和机遇，生活的循环，接受变化并适应新环境。"),
        TarotCard("正义", "代表平衡、真相和公正。它象征着因果关系和道德判断。", "象征公正和平衡，真相的揭示，建议你做出公平合理的决定。"),
        TarotCard("悬吊者", "象征牺牲、新视角和放下。这张牌鼓励我们从不同角度看待事物。", "代表放下和获得新视角，暂时的牺牲可能带来更大的收获。"),
        TarotCard("死神", "代表转变、结束和重生。它象征着重大变化和旧事物的终结。", "象征着转变和结束，旧事物的终结为新事物腾出空间，不要害怕改变。"),
        TarotCard("节制", "象征平衡、适度和耐心。这张牌代表着和谐与温和的能量流动。", "代表平衡和适度，耐心和自我调整，建议保持中庸之道。"),
        TarotCard("恶魔", "代表束缚、物质主义和阴影面。它象征着我们内心深处的欲望和限制。", "象征束缚和物质执着，被欲望支配，提醒你意识到自己的局限性。"),
        TarotCard("塔", "象征突变、崩溃和启示。这张牌代表着突然的变化和旧有结构的瓦解。", "代表突然的变化和动荡，旧有结构的崩塌，虽然痛苦但可能带来新的认知。"),
        TarotCard("星星", "代表希望、灵感和更新。它象征着乐观和对未来的信心。", "象征希望和灵感，内心的平静和对未来的信心，建议保持乐观态度。"),
        TarotCard("月亮", "象征幻想、直觉和潜意识。这张牌揭示了隐藏的恐惧和错觉。", "代表幻觉和直觉，潜意识的显现，提醒你不要被恐惧和错觉所迷惑。"),
        TarotCard("太阳", "代表成功、喜悦和活力。它象征着清晰、真相和积极的能量。", "象征成功和喜悦，真相的揭示，充满活力和积极的能量，事情将会好转。"),
        TarotCard("审判", "象征重生、觉醒和内在呼唤。这张牌代表着生命的新阶段和内在转变。", "代表觉醒和重生，对过去的反思，接受内在的召唤，开始新的阶段。"),
        TarotCard("世界", "代表完成、统一和成就。它象征着旅程的终点和整体感。", "象征完成和圆满，目标的实现，全局视野，一个周期的结束和新周期的开始。")
    )
    
    /**
     * Any exception thrown after setContentView goes to handleError instead of escaping, and the
     * steps after the failing one do not run, including the click listeners.
     */
    override fun initializeActivity() {
        setContentView(R.layout.activity_tarot)
        
        try {
            // 设置工具栏
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            // 设置返回按钮
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "塔罗牌"
            }

            // Must run before setupInitialState and before the listeners are attached, because
            // those touch the lateinit view fields, which throw if read before they are assigned.
            initViews()
            settingsManager = AppSettingsManager.getInstance(this)
            soundManager = SoundManager(this)

            setupInitialState()

            // 设置点击监听器
            drawButton.setOnClickListener {
                // The card picked and the text shown depend only on the card tap, so this button
                // just deals the three face-down cards.
                if (!isCardRevealed) {
                    animateCardSelection()
                }
            }
            resetButton.setOnClickListener {
                resetCards()
            }

            setupCardClickListeners()
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }
    
    private fun initViews() {
        tarotCard1 = findViewById(R.id.tarot_card_1)
        tarotCard2 = findViewById(R.id.tarot_card_2)
        tarotCard3 = findViewById(R.id.tarot_card_3)
        
        cardContainer1 = findViewById(R.id.card_container_1)
        cardContainer2 = findViewById(R.id.card_container_2)
        cardContainer3 = findViewById(R.id.card_container_3)
        
        drawButton = findViewById(R.id.draw_button)
        resetButton = findViewById(R.id.reset_button)
        resultTextView = findViewById(R.id.result_text)
        meaningTextView = findViewById(R.id.meaning_text)
        instructionTextView = findViewById(R.id.instruction_text)
    }
    
    /**
     * Shared by startup and resetCards, so it must undo everything that animateCardSelection,
     * revealCard and showTarotResult change.
     */
    private fun setupInitialState() {
        // 初始状态 - 牌默认隐藏
        cardContainer1.visibility = View.GONE
        cardContainer2.visibility = View.GONE
        cardContainer3.visibility = View.GONE
        
        // 清除上一轮的翻牌标记
        tarotCard1.tag = null
        tarotCard2.tag = null
        tarotCard3.tag = null
        // 翻开的牌转回背面
        for (card in listOf(tarotCard1, tarotCard2, tarotCard3)) {
            // A finished flip leaves rotationY at 180, so it is set back to 0 here, or the next
            // flip would start from 180 and render mirrored.
            card.rotationY = 0f
            card.setImageResource(R.drawable.ic_tarot_back)
        }
        
        instructionTextView.text = "点击\"抽牌\"按钮开始"
        // showTarotResult fades the instruction to alpha 0 and then sets it to GONE, so both
        // values have to be restored here.
        instructionTextView.alpha = 1f
        instructionTextView.visibility = View.VISIBLE
        
        resultTextView.visibility = View.GONE
        meaningTextView.visibility = View.GONE
        
        drawButton.visibility = View.VISIBLE
        resetButton.visibility = View.GONE
        
        isCardRevealed = false
        selectedCardIndex = -1
    }
    
    private fun setupCardClickListeners() {
        // Each container passes its own position and its ImageView: container 1 passes index 0,
        // container 2 passes 1, and container 3 passes 2.
        cardContainer1.setOnClickListener {
            if (!isCardRevealed) {
                revealCard(0, tarotCard1)
            }
        }
        cardContainer2.setOnClickListener {
            if (!isCardRevealed) {
                revealCard(1, tarotCard2)
            }
        }
        cardContainer3.setOnClickListener {
            if (!isCardRevealed) {
                revealCard(2, tarotCard3)
            }
        }
    }
    
    /**
     * Deals the cards. Each container starts 200 pixels below its place and fully transparent,
     * then rises and fades in.
     */
    private fun animateCardSelection() {
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playTarotFlipSound()
        }
        
        instructionTextView.text = "选择一张牌来揭示你的命运"
        
        cardContainer1.visibility = View.VISIBLE
        cardContainer2.visibility = View.VISIBLE
        cardContainer3.visibility = View.VISIBLE
        
        // 初始化位置和透明度
        cardContainer1.translationY = 200f
        cardContainer2.translationY = 200f
        cardContainer3.translationY = 200f
        
        cardContainer1.alpha = 0f
        cardContainer2.alpha = 0f
        cardContainer3.alpha = 0f
        
        // 错开的动画
        val animator1 = ObjectAnimator.ofFloat(cardContainer1, "translationY", 200f, 0f)
        animator1.duration = 500
        animator1.interpolator = DecelerateInterpolator()
        
        val alphaAnim1 = ObjectAnimator.ofFloat(cardContainer1, "alpha", 0f, 1f)
        alphaAnim1.duration = 500
        
        val animator2 = ObjectAnimator.ofFloat(cardContainer2, "translationY", 200f, 0f)
        animator2.duration = 500
        animator2.startDelay = 200
        animator2.interpolator = DecelerateInterpolator()
        
        val alphaAnim2 = ObjectAnimator.ofFloat(cardContainer2, "alpha", 0f, 1f)
        alphaAnim2.duration = 500
        alphaAnim2.startDelay = 200
        
        val animator3 = ObjectAnimator.ofFloat(cardContainer3, "translationY", 200f, 0f)
        animator3.duration = 500
        animator3.startDelay = 400
        animator3.interpolator = DecelerateInterpolator()
        
        val alphaAnim3 = ObjectAnimator.ofFloat(cardContainer3, "alpha", 0f, 1f)
        alphaAnim3.duration = 500
        alphaAnim3.startDelay = 400
        
        val animatorSet = AnimatorSet()
        // playTogether still honours each child's own startDelay, which is what produces the
        // stagger.
        animatorSet.playTogether(animator1, alphaAnim1, animator2, alphaAnim2, animator3, alphaAnim3)
        animatorSet.start()
        
        // Hiding the button stops a second deal from restarting the entry animation while cards
        // are on screen.
        drawButton.visibility = View.GONE
    }
    
    /**
     * Flips the tapped card and reveals a random result. cardIndex is expected to be 0 to 2,
     * matching the position of cardView.
     */
    private fun revealCard(cardIndex: Int, cardView: ImageView) {
        if (isCardRevealed) return
        
        // These are set before any animation starts, so a second tap during the 500 ms flip
        // returns early at the check above.
        isCardRevealed = true
        selectedCardIndex = cardIndex
        
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playTarotFlipSound()
        }
        
        // 翻转动画
        val flipAnimator = ObjectAnimator.ofFloat(cardView, "rotationY", 0f, 180f)
        flipAnimator.duration = 500
        flipAnimator.interpolator = AccelerateDecelerateInterpolator()
        
        // The update callback fires on every animation frame. Past 90 degrees the card is edge-on,
        // so the face image is swapped in there. The "flipped" tag makes the swap and result
        // happen once per flip.
        flipAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            if (value > 90 && cardView.tag != "flipped") {
                cardView.tag = "flipped"
                
                // 随机选择一张塔罗牌
                val randomIndex = Random.nextInt(tarotCards.size)
                val tarotCard = tarotCards[randomIndex]
                
                // 设置塔罗牌图片
                cardView.setImageResource(R.drawable.ic_tarot)
                
                // 显示结果
                showTarotResult(tarotCard)
            }
        }
        
        // 淡出其他卡片动画
        val moveAnimatorSet = AnimatorSet()
        
        // The when has no else branch. For any index other than 0, 1 or 2 the set stays empty and
        // no card fades.
        when (cardIndex) {
            0 -> { // 第一张卡片被选中
                val card2Fade = ObjectAnimator.ofFloat(cardContainer2, "alpha", 1f, 0f)
                val card3Fade = ObjectAnimator.ofFloat(cardContainer3, "alpha", 1f, 0f)
                moveAnimatorSet.playTogether(card2Fade, card3Fade)
            }
            1 -> { // 第二张卡片被选中
                val card1Fade = ObjectAnimator.ofFloat(cardContainer1, "alpha", 1f, 0f)
                val card3Fade = ObjectAnimator.ofFloat(cardContainer3, "alpha", 1f, 0f)
                moveAnimatorSet.playTogether(card1Fade, card3Fade)
            }
            2 -> { // 第三张卡片被选中
                val card1Fade = ObjectAnimator.ofFloat(cardContainer1, "alpha", 1f, 0f)
                val card2Fade = ObjectAnimator.ofFloat(cardContainer2, "alpha", 1f, 0f)
                moveAnimatorSet.playTogether(card1Fade, card2Fade)
            }
        }
        
        // A duration set on the AnimatorSet applies to each child, so both fades run for 500 ms,
        // the same length as the flip.
        moveAnimatorSet.duration = 500
        
        // 开始所有动画
        val fullAnimatorSet = AnimatorSet()
        // The fades and the flip start together and end together at 500 ms.
        fullAnimatorSet.playTogether(flipAnimator, moveAnimatorSet)
        fullAnimatorSet.start()
        
        // 将选中卡片的容器水平位移归零
        val moveCardAnimator = ObjectAnimator.ofFloat(cardView.parent as View, "translationX", 0f)
        moveCardAnimator.duration = 500
        moveCardAnimator.start()
        
        // 显示重置按钮
        resetButton.visibility = View.VISIBLE
    }
    
    /**
     * Called from inside the flip's update callback, so the text fades begin halfway through the
     * flip.
     */
    private fun showTarotResult(tarotCard: TarotCard) {
        resultTextView.text = "您抽到了：${tarotCard.name}"
        meaningTextView.text = "含义：${tarotCard.meaning}\n\n解读：${tarotCard.interpretation}"
        
        // 淡入结果文字
        resultTextView.alpha = 0f
        resultTextView.visibility = View.VISIBLE
        val resultAnim = ObjectAnimator.ofFloat(resultTextView, "alpha", 0f, 1f)
        resultAnim.duration = 500
        // The result line fades in after 200 ms and the meaning after 400 ms, while the
        // instruction fades out over the first 300 ms.
        resultAnim.startDelay = 200
        
        meaningTextView.alpha = 0f
        meaningTextView.visibility = View.VISIBLE
        val meaningAnim = ObjectAnimator.ofFloat(meaningTextView, "alpha", 0f, 1f)
        meaningAnim.duration = 500
        meaningAnim.startDelay = 400
        
        // 隐藏说明文字
        val instructionAnim = ObjectAnimator.ofFloat(instructionTextView, "alpha", 1f, 0f)
        instructionAnim.duration = 300
        instructionAnim.addListener(object : AnimatorListenerAdapter() {
            // GONE takes the invisible instruction out of the layout; setupInitialState makes it
            // visible again.
            override fun onAnimationEnd(animation: Animator) {
                instructionTextView.visibility = View.GONE
            }
        })
        
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(resultAnim, meaningAnim, instructionAnim)
        animatorSet.start()
    }
    
    /**
     * A reset plays the button-click sound instead of the flip sound. It then returns the screen
     * to its starting state.
     */
    private fun resetCards() {
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playButtonClickSound()
        }
        
        setupInitialState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in initializeActivity, arrives here with the home id
            // and is treated as a back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
