/*
 * Exercises the card-drawing screen through its buttons: draws in single and three-card modes,
 * checks the deck counter, result text and history list, and then empties the 52-card deck to show
 * no card repeats. The activity is built in field initialisers, and JUnit creates a new test
 * instance per method, so deck and history state never carry between the two tests.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.adapters.CardHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PokerCardsActivityTest {
    private val a = Robolectric.buildActivity(PokerCardsActivity::class.java).setup().get()
    private val history = a.findViewById<RecyclerView>(R.id.historyRecyclerView)!!

    private fun text(id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    private fun click(id: Int) = a.findViewById<View>(id)!!.performClick()
    private fun draw() {
        click(R.id.drawButton)
        // Advancing two seconds of looper time lets delayed work posted by the draw run before the
        // assertions read the views; a plain idle would only run what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun drawsOneThenThreeCardsAndResets() {
        draw()
        assertTrue(text(R.id.resultTextView).matches(Regex("抽取结果：(红桃|方块|梅花|黑桃)(A|[2-9]|10|J|Q|K)")))
        // One draw takes one card from 52, leaving 51.
        assertEquals("51/52 牌", text(R.id.deckInfoTextView))

        click(R.id.threeCardsRadioButton)
        assertEquals(View.GONE, a.findViewById<View>(R.id.cardView)!!.visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.multipleCardsLayout)!!.visibility)
        draw()
        assertEquals(3, text(R.id.resultTextView).removePrefix("抽取结果：").split(", ").size)
        // After one single and one three-card draw, 52 - 1 - 3 = 48 remain, and the history holds
        // four entries, one per card drawn.
        assertEquals("48/52 牌", text(R.id.deckInfoTextView))
        assertEquals(4, history.adapter!!.itemCount)

        click(R.id.resetButton)
        assertEquals("牌组已重置", ShadowToast.getTextOfLatestToast())
        assertEquals("52/52 牌", text(R.id.deckInfoTextView))
        assertEquals("抽牌结果将显示在这里", text(R.id.resultTextView))
        assertEquals(0, history.adapter!!.itemCount)
    }

    @Test
    fun deckDealsEachCardOnceThenRefuses() {
        click(R.id.threeCardsRadioButton)
        // Seventeen three-card draws take 51 cards, leaving 1; the eighteenth asks for 3 and is
        // refused with the not-enough-cards toast, so the count stays at 1.
        repeat(17) { draw() }
        draw()
        assertEquals("牌组剩余牌不足，请重置牌组", ShadowToast.getTextOfLatestToast())
        assertEquals("1/52 牌", text(R.id.deckInfoTextView))
        click(R.id.singleCardRadioButton)
        draw()
        // The first single draw takes the last card; the second finds the deck empty and shows the
        // empty-deck toast.
        draw()
        assertEquals("牌已抽完，请重置牌组", ShadowToast.getTextOfLatestToast())
        assertEquals("0/52 牌", text(R.id.deckInfoTextView))

        val adapter = history.adapter as CardHistoryAdapter
        // Each history position is bound into a fresh view holder only to read its card name; 52
        // distinct names across 52 entries show every card was dealt exactly once.
        val names = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(history, 0).also { adapter.bindViewHolder(it, i) }.cardName.text.toString()
        }
        assertEquals(52, names.toSet().size)
    }
}
