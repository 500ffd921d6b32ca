/*
 * Robolectric test of the dice screen that rolls one die, switches to three dice and rolls again,
 * checking each time that the result text matches the faces drawn. Each die's value is read back
 * from the drawable resource it shows and mapped to 1..6 by its index in faces.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.view.View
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
class DiceActivityTest {
    /**
     * The order matters because face() treats index plus one as the pip count.
     */
    private val faces = listOf(R.drawable.ic_dice_1, R.drawable.ic_dice_2, R.drawable.ic_dice_3,
        R.drawable.ic_dice_4, R.drawable.ic_dice_5, R.drawable.ic_dice_6)

    @Test
    fun rollsOneDieThenThreeAndShowsTheirPoints() {
        val a = Robolectric.buildActivity(DiceActivity::class.java).setup().get()
        val roll = a.findViewById<View>(R.id.rollButton)!!
        val result = a.findViewById<TextView>(R.id.resultTextView)!!
        // A drawable that is not one of the six faces gives indexOf -1 and so a value of 0, which
        // the 1..6 check below rejects.
        fun face(id: Int) = faces.indexOf(shadowOf(a.findViewById<ImageView>(id)!!.drawable).createdFromResId) + 1
        fun rollAndWait() {
            roll.performClick()
            assertFalse(roll.isEnabled)
            // The roll must finish within one virtual second, or the button is still disabled and
            // the next assertion fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(roll.isEnabled)
        }

        rollAndWait()
        assertEquals("点数：${face(R.id.diceImageView)}", result.text.toString())

        a.findViewById<View>(R.id.threeDiceRadioButton)!!.performClick()
        assertEquals(View.GONE, a.findViewById<View>(R.id.diceImageView)!!.visibility)
        val three = listOf(R.id.topDiceImageView, R.id.leftDiceImageView, R.id.rightDiceImageView)
        three.forEach { assertEquals(View.VISIBLE, a.findViewById<View>(it)!!.visibility) }
        rollAndWait()
        val points = three.map { face(it) }
        assertTrue(points.all { it in 1..6 })
        // For faces 2, 5 and 6 the text must read "2 + 5 + 6 = 13".
        assertEquals("${points.joinToString(" + ")} = ${points.sum()}", result.text.toString())
    }
}
