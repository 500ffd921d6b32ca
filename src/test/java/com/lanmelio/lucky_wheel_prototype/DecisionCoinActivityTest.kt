/*
 * Robolectric test that clicks the coin flip button, checks the button stays disabled while the
 * flip runs, then advances virtual time and checks three things: the result text names a side, the
 * coin image matches that side, and the button is enabled again.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DecisionCoinActivityTest {
    @Test
    fun flipLandsOnASideAndShowsItsAnswer() {
        val a = Robolectric.buildActivity(DecisionCoinActivity::class.java).setup().get()
        val flip = a.findViewById<TextView>(R.id.flip_button)!!
        flip.performClick()
        assertFalse(flip.isEnabled)
        // Nothing posted by the flip runs until the main looper is advanced, and two virtual
        // seconds are expected to cover the whole flip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val text = a.findViewById<TextView>(R.id.result_text)!!.text.toString()
        // createdFromResId gives the drawable resource the image was last set from, so the shown
        // face can be matched against the text.
        val face = shadowOf(a.findViewById<ImageView>(R.id.coin_image)!!.drawable).createdFromResId
        assertTrue(text, text == "正面：是" || text == "反面：否")
        assertEquals(if (text == "正面：是") R.drawable.coin_img_0 else R.drawable.coin_img_1, face)
        assertTrue(flip.isEnabled)
    }
}
