package com.lanmelio.lucky_wheel_prototype

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lanmelio.lucky_wheel_prototype.utils.SoundManager

import kotlin.random.Random

class AnswerBookActivity : BaseActivity() {

    private lateinit var answerTextView: TextView

    private lateinit var askButton: Button

    private lateinit var bookImageView: ImageView

    private lateinit var questionEditText: EditText

    private lateinit var soundManager: SoundManager

    private val answers: List<String> = listOf("是的，毫无疑问。", "肯定是这样的。", "毫无疑问。", "迹象表明是的。", "我的回答是肯定的。", "你可以相信它。", "根据我看到的，是的。", "很可能。", "前景良好。", "看起来不错。", "回答模糊，请再试一次。", "稍后再问。", "现在最好不要告诉你。", "现在无法预测。", "集中精力再问一次。", "不要指望它。", "我的回答是否定的。", "我的消息来源说不。", "前景不太好。", "很值得怀疑。", "命运指向\"是\"。", "命运指向\"否\"。", "问题本身就蕴含着答案。", "相信你的直觉。", "答案就在你的心中。", "时机还不成熟。", "未来变数太大。", "这取决于你自己的选择。", "宇宙正在为你铺路。", "一切皆有可能。")

    private fun animateBook(onEnd: () -> Unit) {
        val rotationAnimator = ObjectAnimator.ofFloat(bookImageView, "rotationY", 0f, 360f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
        }
        val upAnimator = ObjectAnimator.ofFloat(bookImageView, "translationY", 0f, -50f).apply { duration = 500 }
        val downAnimator = ObjectAnimator.ofFloat(bookImageView, "translationY", -50f, 0f).apply { duration = 500 }
        val set = AnimatorSet()
        // The rise runs during the first 500 ms of the 1000 ms spin and the fall starts only once
        // the spin ends, so the whole set takes 1500 ms.
        set.play(rotationAnimator).with(upAnimator).before(downAnimator)
        set.addListener(object : Animator.AnimatorListener {
            // Fires once the whole set finishes, so the answer appears only after the fall.
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }

    private fun askQuestion() {
        val question = questionEditText.text.toString().trim()
        // The input is trimmed first, so a question of only spaces is also rejected and nothing
        // animates.
        if (question.isEmpty()) {
            questionEditText.error = "请输入你的问题"
            return
        }
        // INVISIBLE rather than GONE keeps the answer's space in the layout while the book moves.
        answerTextView.visibility = View.INVISIBLE
        soundManager.playButtonClickSound()
        animateBook {
            // nextInt gives 0 until size minus one, so any index is valid as long as the list is
            // not empty.
            val randomIndex = Random.nextInt(answers.size)
            val answer = answers[randomIndex]
            answerTextView.text = answer
            answerTextView.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        questionEditText = findViewById(R.id.questionEditText)!!
        askButton = findViewById(R.id.askButton)!!
        answerTextView = findViewById(R.id.answerTextView)!!
        bookImageView = findViewById(R.id.bookImageView)!!
        askButton.setOnClickListener { askQuestion() }
    }

    override fun initializeActivity() {
        setContentView(R.layout.activity_answer_book)
        try {
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "答案之书"
            }
            // The sound manager is created before initViews attaches the click listener that uses
            // it.
            soundManager = SoundManager(this)
            initViews()
        } catch (e: Exception) {
            // Any failure during setup goes to handleError rather than ending the activity here.
            handleError("操作失败", e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
