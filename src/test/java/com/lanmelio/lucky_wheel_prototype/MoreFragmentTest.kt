package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @Test fun eachCardOpensItsScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MoreFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val screens = mapOf(
            R.id.card_constellation to ConstellationActivity::class, R.id.card_tarot to TarotActivity::class,
            R.id.card_star_dice to DiceActivity::class, R.id.card_answer_book to AnswerBookActivity::class,
            R.id.card_decision_coin to DecisionCoinActivity::class, R.id.card_choice_cards to PokerCardsActivity::class,
            R.id.card_bazi to BaziActivity::class, R.id.card_ziwei_doushu to ZiweiDoushuActivity::class,
            R.id.card_meihua_yishu to MeihuaYishuActivity::class, R.id.card_liuyao to LiuyaoActivity::class,
            R.id.card_face_palm_reading to FacePalmReadingActivity::class,
            R.id.card_dream_interpretation to DreamInterpretationActivity::class,
            R.id.card_more_functions to MoreFunctionsActivity::class)
        for ((card, screen) in screens) {
            fragment.requireView().findViewById<android.view.View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
