/*
 * Robolectric check that a blank question is refused on the spot and that a real one produces a
 * visible answer after a delay.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.view.View
import android.widget.EditText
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
class AnswerBookActivityTest {
    @Test
    fun emptyQuestionIsRefusedThenTheBookAnswers() {
        val a = Robolectric.buildActivity(AnswerBookActivity::class.java).setup().get()
        val question = a.findViewById<EditText>(R.id.questionEditText)!!
        val ask = a.findViewById<View>(R.id.askButton)!!
        val answer = a.findViewById<TextView>(R.id.answerTextView)!!

        // Spaces only: the activity must flag the field and leave the answer text empty.
        question.setText("   ")
        ask.performClick()
        assertEquals("请输入你的问题", question.error.toString())
        assertTrue(answer.text.isEmpty())

        question.setText("明天会顺利吗")
        ask.performClick()
        // Advances the main looper by two seconds of fake time so that any delayed posting of the
        // answer runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, answer.visibility)
        assertTrue(answer.text.isNotEmpty())
    }
}
