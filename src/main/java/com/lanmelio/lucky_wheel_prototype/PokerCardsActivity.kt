/*
 * Runs a card-drawing screen over a shuffled 52-card deck held in memory, in either a single-card
 * or a three-card mode picked with a radio group. A draw click checks the deck size, sets
 * isAnimating, may play a sound and posts a PokerCardsTask on the main thread 500 ms later. The
 * flip methods, reachable through the companion object, remove cards from the front of the deck
 * inside animator end listeners. They then show each card's drawable, append it to the history
 * adapter and refresh the remaining-count label. isAnimating is the shared gate: draw clicks and
 * resets are ignored while it is true, and only the flips' final end listeners clear it.
 */
package com.lanmelio.lucky_wheel_prototype

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.lanmelio.lucky_wheel_prototype.adapters.CardHistoryAdapter
import com.lanmelio.lucky_wheel_prototype.models.CardHistory
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.AdManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager

import java.util.Random

class PokerCardsActivity : BaseActivity() {
    private lateinit var soundManager: SoundManager
    private lateinit var settingsManager: AppSettingsManager
    private lateinit var cardImageView: ImageView
    private lateinit var deckInfoTextView: TextView
    private lateinit var drawButton: Button
    private lateinit var resetButton: Button
    private lateinit var cardView: CardView
    private lateinit var historyRecyclerView: RecyclerView
    private lateinit var bannerAdView: AdView
    /**
     * Set true when a draw starts and cleared only in a flip-back end listener. Guards both the
     * draw button and resetDeck so the deck is not rebuilt while listeners are still removing
     * cards from it.
     */
    private var isAnimating = false
    /**
     * Kept in step with the radio group; it decides whether a draw click runs the single-card or
     * the three-card path.
     */
    private var isMultiCardMode = false
    /**
     * Cards still to be drawn; index 0 is the next card out. It holds 52 cards after
     * initializeDeck and shrinks by one per flip.
     */
    private val deck = mutableListOf<Card>()
    /**
     * Passed to the history adapter at setup; afterwards entries are added and cleared through
     * adapter calls rather than through this list directly.
     */
    private val cardHistories = mutableListOf<CardHistory>()
    private lateinit var historyAdapter: CardHistoryAdapter
    private val random = Random()
    private lateinit var cardCountRadioGroup: RadioGroup
    private lateinit var singleCardRadioButton: RadioButton
    private lateinit var threeCardsRadioButton: RadioButton
    private lateinit var multipleCardsLayout: LinearLayout
    private lateinit var cardImageView2: ImageView
    private lateinit var cardImageView3: ImageView
    private lateinit var cardImageView4: ImageView
    private lateinit var resultTextView: TextView
    
    /**
     * Value type for one card. Being a data class, two cards with the same suit and rank compare
     * equal.
     */
    data class Card(val suit: Suit, val rank: Rank) {
        enum class Suit {
            HEARTS, DIAMONDS, CLUBS, SPADES;
            
            fun getDisplayName(): String {
                return when (this) {
                    HEARTS -> "\u7ea2\u6843"
                    DIAMONDS -> "\u65b9\u5757"
                    CLUBS -> "\u6885\u82b1"
                    SPADES -> "\u9ed1\u6843"
                }
            }
            
            fun getSymbol(): String {
                return when (this) {
                    HEARTS -> "\u2665"
                    DIAMONDS -> "\u2666"
                    CLUBS -> "\u2663"
                    SPADES -> "\u2660"
                }
            }
        }
        
        enum class Rank {
            ACE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING;
            
            fun getDisplayName(): String {
                return when (this) {
                    ACE -> "A"
                    TWO -> "2"
                    THREE -> "3"
                    FOUR -> "4"
                    FIVE -> "5"
                    SIX -> "6"
                    SEVEN -> "7"
                    EIGHT -> "8"
                    NINE -> "9"
                    TEN -> "10"
                    JACK -> "J"
                    QUEEN -> "Q"
                    KING -> "K"
                }
            }
        }
        
        /**
         * Joins the suit's display name with the rank's short label. For example, KING contributes
         * a trailing "K" after the suit text.
         */
        override fun toString(): String {
            return "${suit.getDisplayName()}${rank.getDisplayName()}"
        }
        
        // 获取卡片对应的资源名称
        fun getImageResourceName(): String {
            // Builds a drawable name from the lowercase enum name and a short rank code. For
            // example, Card(HEARTS, TEN) gives "card_hearts_10" and Card(SPADES, QUEEN) gives
            // "card_spades_q".
            val suitName = suit.name.lowercase()
            val rankName = when(rank) {
                Rank.ACE -> "a"
                Rank.TWO -> "2"
                Rank.THREE -> "3"
                Rank.FOUR -> "4"
                Rank.FIVE -> "5"
                Rank.SIX -> "6"
                Rank.SEVEN -> "7"
                Rank.EIGHT -> "8"
                Rank.NINE -> "9"
                Rank.TEN -> "10"
                Rank.JACK -> "j"
                Rank.QUEEN -> "q"
                Rank.KING -> "k"
            }
            return "card_${suitName}_${rankName}"
        }
    }

    /**
     * Setup order matters here. Views must be looked up before the deck label is updated and
     * before any listener is attached, and the settings manager must exist before a draw can query
     * it. Any exception in this block goes to handleError, so later steps such as the ad lookup
     * may be skipped.
     */
    override fun initializeActivity() {
        setContentView(R.layout.activity_poker_cards)

        try {
            // 设置Toolbar作为ActionBar
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            
            // 显示返回按钮
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.title = "扑克牌"
            }

            initViews()
            
            soundManager = SoundManager(this)
            settingsManager = AppSettingsManager.getInstance(this)
            
            // 初始化牌组
            initializeDeck()
            updateDeckInfo()
            
            // The adapter is built on the same list the activity owns, so history starts empty and
            // persists until resetDeck clears it.
            historyAdapter = CardHistoryAdapter(cardHistories)
            historyRecyclerView.adapter = historyAdapter
            historyRecyclerView.layoutManager = LinearLayoutManager(this)
            
            // 初始化横幅广告
            bannerAdView = findViewById(R.id.banner_ad_view)
            loadBannerAd()
            
            // 初始化卡牌数量选择
            cardCountRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                isMultiCardMode = checkedId == R.id.threeCardsRadioButton
                if (isMultiCardMode) {
                    cardView.visibility = View.GONE
                    multipleCardsLayout.visibility = View.VISIBLE
                } else {
                    cardView.visibility = View.VISIBLE
                    multipleCardsLayout.visibility = View.GONE
                }
            }

            // Clicks that arrive while an animation is running are dropped silently instead of
            // being queued.
            drawButton.setOnClickListener {
                if (!isAnimating) {
                    if (isMultiCardMode) {
                        drawMultipleCards()
                    } else {
                        drawCard()
                    }
                }
            }

            resetButton.setOnClickListener {
                resetDeck()
            }
            
        } catch (e: Exception) {
            handleError("\u64cd\u4f5c\u5931\u8d25", e)
        }
    }

    /**
     * A failure while setting up the ad is only logged, so the card screen keeps working without a
     * banner. The view is made visible only from the AdManager callback.
     */
    private fun loadBannerAd() {
        try {
            // 使用AdManager加载横幅广告
            val adManager = AdManager.getInstance()
            adManager.createBannerAd(this, bannerAdView) {
                // 回调时显示广告视图
                bannerAdView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.e("PokerCardsActivity", "\u52a0\u8f7d\u6a2a\u5e45\u5e7f\u544a\u5931\u8d25: ${e.message}")
        }
    }

    /**
     * Rebuilds the full deck in enum order, four suits times thirteen ranks for 52 cards, then
     * shuffles it in place. The 52 shown in updateDeckInfo relies on this count.
     */
    private fun initializeDeck() {
        deck.clear()
        for (suit in Card.Suit.values()) {
            for (rank in Card.Rank.values()) {
                deck.add(Card(suit, rank))
            }
        }
        deck.shuffle()
    }

    private fun initViews() {
        cardImageView = findViewById(R.id.cardImageView)
        deckInfoTextView = findViewById(R.id.deckInfoTextView)
        drawButton = findViewById(R.id.drawButton)
        resetButton = findViewById(R.id.resetButton)
        cardView = findViewById(R.id.cardView)
        historyRecyclerView = findViewById(R.id.historyRecyclerView)
        cardCountRadioGroup = findViewById(R.id.cardCountRadioGroup)
        singleCardRadioButton = findViewById(R.id.singleCardRadioButton)
        threeCardsRadioButton = findViewById(R.id.threeCardsRadioButton)
        multipleCardsLayout = findViewById(R.id.multipleCardsLayout)
        cardImageView2 = findViewById(R.id.cardImageView2)
        cardImageView3 = findViewById(R.id.cardImageView3)
        cardImageView4 = findViewById(R.id.cardImageView4)
        resultTextView = findViewById(R.id.resultTextView)
    }

    private fun drawCard() {
        if (deck.isEmpty()) {
            Toast.makeText(this, "牌已抽完，请重置牌组", Toast.LENGTH_SHORT).show()
            return
        }

        // From here until a flip's end listener runs, further draws and resets are blocked. The
        // actual card removal happens later, after the 500 ms delayed task.
        isAnimating = true
        
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playCardSound()
        }

        // 播放卡牌动画
        Handler(Looper.getMainLooper()).postDelayed(PokerCardsTask(this, 1), 500)
    }
    
    /**
     * Flips in two halves. The first half rotates from 0 to 90 degrees so the image is edge-on and
     * unseen, and the face is swapped at that point. The second half rotates from -90 back to 0 so
     * the new face turns toward the viewer. The total length is 600 ms.
     */
    private fun flipSingleCard() {
        val flipToFront = ObjectAnimator.ofFloat(cardImageView, "rotationY", 0f, 90f)
        flipToFront.duration = 300
        flipToFront.interpolator = AccelerateDecelerateInterpolator()

        val flipToBack = ObjectAnimator.ofFloat(cardImageView, "rotationY", -90f, 0f)
        flipToBack.duration = 300
        flipToBack.interpolator = AccelerateDecelerateInterpolator()

        flipToFront.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The empty check in drawCard keeps this removal valid, because resetDeck cannot
                // refill or alter the deck while isAnimating is true.
                val card = deck.removeAt(0)
                val resId = resources.getIdentifier(card.getImageResourceName(), "drawable", packageName)
                // 如果找不到资源，使用默认的card_back
                val imageResId = if (resId != 0) resId else R.drawable.card_back
                cardImageView.setImageResource(imageResId)
                resultTextView.text = "抽取结果：${card}"
                resultTextView.setTextColor(ContextCompat.getColor(this@PokerCardsActivity, android.R.color.black))
                
                val history = CardHistory(card.toString(), imageResId)
                historyAdapter.addCard(history)
                updateDeckInfo()

                // The second half is started only from the first half's end, which keeps the face
                // swap hidden at 90 degrees.
                flipToBack.start()
            }
        })

        flipToBack.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // This is the single-card path's only place that reopens the draw and reset
                // buttons.
                isAnimating = false
            }
        })

        flipToFront.start()
    }
    
    private fun drawMultipleCards() {
        // All three cards are removed one by one later, so at least three must remain before
        // starting.
        if (deck.size < 3) {
            Toast.makeText(this, "牌组剩余牌不足，请重置牌组", Toast.LENGTH_SHORT).show()
            return
        }

        isAnimating = true
        
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playCardSound()
        }

        // 播放卡牌动画
        Handler(Looper.getMainLooper()).postDelayed(PokerCardsTask(this, 0), 500)
    }
    
    /**
     * Staggers the three flips by 0, 300 and 600 ms. All three share one drawnCards list so the
     * last flip can report every card.
     */
    private fun flipMultipleCards() {
        val imageViews = arrayOf(cardImageView2, cardImageView3, cardImageView4)
        val drawnCards = mutableListOf<Card>()
        
        for (i in 0 until 3) {
            Handler(Looper.getMainLooper()).postDelayed({
                flipCardAt(imageViews, i, drawnCards)
            }, i * 300L)
        }
    }
    
    /**
     * Each card's first half ends at its stagger plus 300 ms, at 300, 600 and 900 ms. So cards
     * leave the deck and enter drawnCards in view order, and the last one runs back to 0 degrees
     * at 1200 ms.
     */
    private fun flipCardAt(imageViews: Array<ImageView>, index: Int, drawnCards: MutableList<Card>) {
        val flipToFront = ObjectAnimator.ofFloat(imageViews[index], "rotationY", 0f, 90f)
        flipToFront.duration = 300
        flipToFront.interpolator = AccelerateDecelerateInterpolator()

        val flipToBack = ObjectAnimator.ofFloat(imageViews[index], "rotationY", -90f, 0f)
        flipToBack.duration = 300
        flipToBack.interpolator = AccelerateDecelerateInterpolator()

        flipToFront.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Each flip takes its own card at the midpoint rather than all three up front, so
                // the count label drops one at a time.
                val card = deck.removeAt(0)
                drawnCards.add(card)
                val resId = resources.getIdentifier(card.getImageResourceName(), "drawable", packageName)
                // 如果找不到资源，使用默认的card_back
                val imageResId = if (resId != 0) resId else R.drawable.card_back
                imageViews[index].setImageResource(imageResId)
                
                val history = CardHistory(card.toString(), imageResId)
                historyAdapter.addCard(history)
                updateDeckInfo()

                // By the time the last view reaches its midpoint, the two earlier flips have
                // already added their cards. drawnCards then holds all three in order for the
                // joined result text.
                if (index == imageViews.size - 1) {
                    // 所有卡牌都已显示
                    resultTextView.text = "抽取结果：${drawnCards.joinToString(", ") { it.toString() }}"
                    resultTextView.setTextColor(ContextCompat.getColor(this@PokerCardsActivity, android.R.color.black))
                }

                flipToBack.start()
            }
        })

        flipToBack.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Only the last view's flip-back clears the flag, because it is the one that
                // finishes last at 1200 ms.
                if (index == imageViews.size - 1) {
                    isAnimating = false
                }
            }
        })

        flipToFront.start()
    }

    private fun resetDeck() {
        // Ignored during a flip, so a pending end listener never removes cards from a freshly
        // rebuilt deck or adds history after it was cleared.
        if (isAnimating) return

        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playButtonClickSound()
        }

        // 重置所有卡片显示
        cardImageView.setImageResource(R.drawable.card_back)
        cardImageView2.setImageResource(R.drawable.card_back)
        cardImageView3.setImageResource(R.drawable.card_back)
        cardImageView4.setImageResource(R.drawable.card_back)
        
        resultTextView.text = "抽牌结果将显示在这里"
        resultTextView.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
        // The deck is rebuilt and reshuffled before the label refresh, so the label reads 52/52
        // right after a reset.
        initializeDeck()
        updateDeckInfo()
        historyAdapter.clearHistory()
        
        Toast.makeText(this, "牌组已重置", Toast.LENGTH_SHORT).show()
    }

    private fun updateDeckInfo() {
        // The total is fixed at 52, matching the size initializeDeck always builds.
        deckInfoTextView.text = "${deck.size}/52 牌"
    }

    /**
     * The toolbar's up arrow, enabled during setup, closes this screen. All other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * The isInitialized check covers the case where setup threw before the ad view was assigned.
     * The same check guards pause and resume below.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁广告视图
        if (::bannerAdView.isInitialized) {
            bannerAdView.destroy()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // 暂停广告视图
        if (::bannerAdView.isInitialized) {
            bannerAdView.pause()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // 恢复广告视图
        if (::bannerAdView.isInitialized) {
            bannerAdView.resume()
        }
    }

    // PokerCardsTask 调用的静态入口
    companion object {
        /**
         * JvmStatic exposes these wrappers as static methods, so callers outside the activity can
         * reach its private flip methods given an instance.
         */
        @JvmStatic
        fun flipSingleCard(activity: PokerCardsActivity) = activity.flipSingleCard()

        @JvmStatic
        fun flipMultipleCards(activity: PokerCardsActivity) = activity.flipMultipleCards()
    }
}
