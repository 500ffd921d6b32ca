/*
 * Checks TarotActivity's draw, pick and reset cycle twice in a row, so the second round has to
 * work from the state that reset leaves behind.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TarotActivityTest {
    @Test
    fun drawPickRevealsACardAndResetTurnsItBack() {
        val a = Robolectric.buildActivity(TarotActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val result = a.findViewById<TextView>(R.id.result_text)!!
        val card = a.findViewById<ImageView>(R.id.tarot_card_2)!!
        // The second pass fails if reset leaves the card face up, the result showing or the
        // rotation changed.
        repeat(2) {
            a.findViewById<View>(R.id.draw_button)!!.performClick()
            // One second of looper time lets the work posted by the click, including any animation
            // within that time, finish before the next click.
            looper.idleFor(Duration.ofSeconds(1))
            a.findViewById<View>(R.id.card_container_2)!!.performClick()
            looper.idleFor(Duration.ofSeconds(1))
            assertTrue(result.text.startsWith("您抽到了："))
            assertTrue(a.findViewById<TextView>(R.id.meaning_text)!!.text.startsWith("含义："))
            // Once the pick completes, the chosen card shows its front drawable.
            assertEquals(R.drawable.ic_tarot, shadowOf(card.drawable).createdFromResId)

            a.findViewById<View>(R.id.reset_button)!!.performClick()
            assertEquals(View.GONE, result.visibility)
            // Reset puts the rotation back to 0 and the back drawable on the card at once, with no
            // idling after the click.
            assertEquals(0f, card.rotationY)
            assertEquals(R.drawable.ic_tarot_back, shadowOf(card.drawable).createdFromResId)
        }
    }
}
