package com.lanmelio.lucky_wheel_prototype

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManagerCompat
import com.lanmelio.lucky_wheel_prototype.sound.SoundManager
import kotlin.random.Random

/**
 * 梅花易数占卜界面
 * 输入问题，获取易经卦象解答
 */
class MeihuaYishuActivity : BaseActivity() {

    // 声音和设置管理器
    private lateinit var soundManager: SoundManager
    private lateinit var settingsManager: AppSettingsManager

    // 历史记录，存储占卜结果
    private val historyList = mutableListOf<DivinationRecord>()
    
    // 界面元素
    private lateinit var inputQuestion: EditText
    private lateinit var startButton: Button
    private lateinit var resultTextView: TextView
    private lateinit var explanationTextView: TextView
    private lateinit var dateTimeTextView: TextView
    private lateinit var meihuaImage: ImageView
    private lateinit var resultCardView: CardView
    private lateinit var historyRecyclerView: RecyclerView
    private lateinit var historyCardView: CardView
    private lateinit var noHistoryTextView: TextView
    private lateinit var historyAdapter: DivinationHistoryAdapter
    
    // 梅花易数卦象列表(64卦)，每项为卦名和解释
    private val meihuaHexagrams = listOf(
        Pair("乾为天", "表示元始、创造和领导力。积极行动将带来成功，但需谨防自满。"),
        Pair("坤为地", "表示包容、顺从和滋养。保持谦逊和耐心，万物将自然而然地发展。"),
        Pair("水雷屯", "表示初始的困难和障碍。坚持不懈，逐步推进，困难终将过去。"),
        Pair("山水蒙", "表示蒙昧和启蒙。需要寻求指导和教育，以明晰前进方向。"),
        Pair("水天需", "表示等待和准备。保持耐心，适时而动，切勿冒进。"),
        Pair("天水讼", "表示争执和冲突。尽量避免争端，寻求和解之道。"),
        Pair("地水师", "表示组织和纪律。团结一致，有序行动，方能成就大业。"),
        Pair("水地比", "表示亲近和联合。寻求盟友，增进合作，共同前进。"),
        Pair("风天小畜", "表示小有积累和涵养。循序渐进，稳健发展，不可急躁。"),
        Pair("天泽履", "表示谨慎行事和遵循礼节。保持正直，谨言慎行，避免过失。"),
        Pair("地天泰", "表示和平和繁荣。天地交泰，万物通达，是大吉之象。"),
        Pair("天地否", "表示闭塞和停滞。面临阻碍，暂时退守，等待时机。"),
        Pair("天火同人", "表示团结和协作。志同道合，携手前行，共创佳绩。"),
        Pair("火天大有", "表示丰盛和成就。拥有充足资源和力量，可大展宏图。"),
        Pair("地山谦", "表示谦虚和内敛。戒骄戒躁，虚怀若谷，方能长久。"),
        Pair("雷地豫", "表示愉悦和满足。保持愉快心态，享受过程，顺势而为。"),
        Pair("泽雷随", "表示跟随和适应。顺应变化，灵活调整，随机应变。"),
        Pair("山风蛊", "表示改革和整治。勇于面对问题，及时革新，去腐生新。"),
        Pair("地泽临", "表示监督和临近。密切关注，审时度势，把握机会。"),
        Pair("风地观", "表示观察和审视。冷静观察，深入思考，再做决定。"),
        Pair("火雷噬嗑", "表示决断和惩罚。明辨是非，果断处理，不拖不纵。"),
        Pair("山火贲", "表示装饰和美化。注重细节，提升品质，锦上添花。"),
        Pair("山地剥", "表示剥落和衰退。接受损失，保存实力，等待复兴。"),
        Pair("地雷复", "表示回归和复苏。低谷过后，重新开始，东山再起。"),
        Pair("天雷无妄", "表示自然和无为。顺其自然，不妄作为，守正不阿。"),
        Pair("山天大畜", "表示蓄积和储存。积蓄力量，厚积薄发，等待时机。"),
        Pair("山雷颐", "表示养育和滋养。注重修养，涵养德行，内外兼修。"),
        Pair("泽风大过", "表示过度和失衡。谨防过度，保持平衡，适可而止。"),
        Pair("坎为水", "表示险阻和考验。面对困难，保持勇气，迎难而上。"),
        Pair("离为火", "表示光明和依附。保持清晰，明察秋毫，光明磊落。"),
        Pair("泽山咸", "表示感应和交流。增进情感，加强沟通，相互理解。"),
        Pair("雷风恒", "表示持久和恒定。保持恒心，持之以恒，长久发展。"),
        Pair("天山遁", "表示退避和隐遁。适时退让，避实就虚，养精蓄锐。"),
        Pair("雷天大壮", "表示强健和壮大。充满活力，积极进取，奋发有为。"),
        Pair("火地晋", "表示晋升和进步。稳步前进，逐步提升，日益精进。"),
        Pair("地火明夷", "表示受伤和隐忍。暂时隐藏，保全实力，等待转机。"),
        Pair("风火家人", "表示家庭和和睦。注重家庭，和谐相处，相互扶持。"),
        Pair("火泽睽", "表示对立和分离。认识差异，求同存异，和而不同。"),
        Pair("水山蹇", "表示艰难和阻碍。面对困境，谨慎前行，寻求帮助。"),
        Pair("雷水解", "表示解除和释放。消除障碍，化解矛盾，柳暗花明。"),
        Pair("山泽损", "表示损失和减少。适当舍弃，减轻负担，轻装前行。"),
        Pair("风雷益", "表示增益和改善。互惠互利，共同提高，相得益彰。"),
        Pair("泽天夬", "表示决断和突破。果断决策，突破障碍，勇往直前。"),
        Pair("天风姤", "表示相遇和偶合。把握机会，审时度势，适时行动。"),
        Pair("泽地萃", "表示聚集和汇合。汇聚资源，集中力量，合作共赢。"),
        Pair("地风升", "表示上升和发展。稳步上升，逐步提高，持续进步。"),
        Pair("泽水困", "表示困境和困乏。面对困境，坚守原则，寻求出路。"),
        Pair("水风井", "表示稳固和不变。固本培元，稳扎稳打，永续经营。"),
        Pair("泽火革", "表示变革和创新。勇于革新，适应变化，推陈出新。"),
        Pair("火风鼎", "表示稳定和改变。稳中求变，以变应变，革故鼎新。"),
        Pair("震为雷", "表示震动和行动。积极行动，敢于尝试，一鸣惊人。"),
        Pair("艮为山", "表示止息和稳定。适时停止，固守阵地，稳如泰山。"),
        Pair("风山渐", "表示渐进和发展。循序渐进，稳步前行，水到渠成。"),
        Pair("雷泽归妹", "表示归依和依附。选择正确的依靠，合理安排，适得其所。"),
        Pair("雷火丰", "表示丰富和充满。充满活力，丰富多彩，蓬勃发展。"),
        Pair("火山旅", "表示旅行和流动。保持灵活，适应变化，宾至如归。"),
        Pair("巽为风", "表示顺从和渗透。柔顺而坚定，潜移默化，润物无声。"),
        Pair("兑为泽", "表示喜悦和满足。保持愉快，与人为善，乐观向上。"),
        Pair("风水涣", "表示分散和流散。适当分散，合理配置，灵活应对。"),
        Pair("水泽节", "表示节制和限制。适度节制，合理安排，有序进行。"),
        Pair("风泽中孚", "表示诚信和信任。保持诚实，信守承诺，赢得信任。"),
        Pair("雷山小过", "表示轻微过错和灵活应对。灵活处理，小心谨慎，避免大错。"),
        Pair("水火既济", "表示成功和完成。大功告成，水火相济，圆满结束。"),
        Pair("火水未济", "表示未完成和进行中。尚未完成，继续努力，坚持到底。")
    )
    
    /**
     * 进行占卜的动画效果
     */
    private fun animateDivination() {
        // 旋转动画
        val rotateAnim = ObjectAnimator.ofFloat(meihuaImage, "rotation", 0f, 360f).apply {
            duration = 2000
        }
        
        // 缩放动画
        val scaleXAnim = ObjectAnimator.ofFloat(meihuaImage, "scaleX", 1f, 1.2f, 1f).apply {
            duration = 2000
        }
        val scaleYAnim = ObjectAnimator.ofFloat(meihuaImage, "scaleY", 1f, 1.2f, 1f).apply {
            duration = 2000
        }
        
        // 组合动画
        val animatorSet = AnimatorSet().apply {
            // All three run for 2000 ms together; the scale goes up to 1.2 and back to 1, so the
            // image ends at its normal size.
            playTogether(rotateAnim, scaleXAnim, scaleYAnim)
        }
        
        animatorSet.start()
    }
    
    /**
     * 根据问题计算对应的卦象
     */
    private fun calculateMeihuaHexagram(question: String): Pair<String, String> {
        // 将问题的每个字符的Unicode码相加，作为随机数种子的一部分
        var sum = 0
        for (char in question) {
            // The sum may overflow Int on very long questions; the wraparound only alters the seed
            // and throws nothing.
            sum += char.code
        }
        
        // 添加一些随机性
        sum += System.currentTimeMillis().toInt()
        
        // 使用Random类生成0到meihuaHexagrams.size-1之间的随机索引
        val random = Random(sum)
        // The bound is exclusive, so the index runs 0..63 for the 64-entry list; adding or
        // removing hexagrams needs no change here.
        val index = random.nextInt(0, meihuaHexagrams.size)
        
        return meihuaHexagrams[index]
    }
    
    /**
     * 执行占卜操作
     */
    private fun performDivination() {
        // Trimming makes whitespace-only input count as empty, and the trimmed text is both stored
        // and used for the hexagram.
        val question = inputQuestion.text.toString().trim()
        if (question.isEmpty()) {
            Toast.makeText(this, "请输入您的问题", Toast.LENGTH_SHORT).show()
            return
        }

        // 播放轮盘旋转声音（复用现有声音）
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playWheelSpinSound()
        }

        // 显示进行中的动画
        animateDivination()

        // 根据问题计算卦象
        val hexagram = calculateMeihuaHexagram(question)
        // The time is taken at button press, not when the result appears 3 seconds later, so
        // history shows when the question was asked.
        val currentTime = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())

        // 创建新的占卜记录
        val newRecord = DivinationRecord(question, hexagram.first, hexagram.second, currentTime)

        // 模拟占卜过程(延迟展示结果)
        Handler(Looper.getMainLooper()).postDelayed({
            // This runs 3 seconds later on the main thread, after the 2-second animation has
            // finished. The post is never cancelled, so it still fires if the screen is left in
            // the meantime.
            showDivinationResult(hexagram, question, currentTime, newRecord)
        }, 3000)

        // 清空输入框
        inputQuestion.text.clear()
    }

    /**
     * 设置历史记录列表
     */
    private fun setupHistoryRecyclerView() {
        historyAdapter = DivinationHistoryAdapter(historyList) { record ->
            // 点击历史记录项时显示该记录
            showHistoryDetail(record)
        }

        historyRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MeihuaYishuActivity)
            adapter = historyAdapter
        }
    }

    /**
     * 显示历史记录详情
     */
    private fun showHistoryDetail(record: DivinationRecord) {
        // 显示结果卡片
        resultTextView.text = record.hexagramName
        explanationTextView.text = record.explanation
        // Same layout as a fresh result, so a record from history reads the same as when it was
        // first shown.
        dateTimeTextView.text = "问题: ${record.question}\n\n时间: ${record.dateTime}"
        resultCardView.visibility = android.view.View.VISIBLE

        // 播放按钮点击声音
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playButtonClickSound()
        }
    }

    /**
     * 更新历史记录卡片的可见性
     */
    private fun updateHistoryCardVisibility() {
        if (historyList.isEmpty()) {
            historyCardView.visibility = android.view.View.GONE
            noHistoryTextView.visibility = android.view.View.VISIBLE
        } else {
            historyCardView.visibility = android.view.View.VISIBLE
            noHistoryTextView.visibility = android.view.View.GONE
        }
    }

    /**
     * 重写返回键处理
     */
    override fun onBackPressed() {
        // 隐藏结果卡片而不是退出Activity
        if (resultCardView.visibility == android.view.View.VISIBLE) {
            // Back first closes an open result card and only leaves the screen when the card is
            // already hidden.
            resultCardView.visibility = android.view.View.GONE
        } else {
            super.onBackPressed()
            // 添加向右滑动的退出动画
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * 占卜历史记录适配器
     */
    inner class DivinationHistoryAdapter(
        private val records: List<DivinationRecord>,
        private val onItemClick: (DivinationRecord) -> Unit
    ) : RecyclerView.Adapter<DivinationHistoryAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views are looked up once per holder here so binding only sets text.
             */
            val questionTextView: TextView = itemView.findViewById(R.id.historyQuestionTextView)
            val hexagramTextView: TextView = itemView.findViewById(R.id.historyHexagramTextView)
            val dateTextView: TextView = itemView.findViewById(R.id.historyDateTextView)

            init {
                itemView.setOnClickListener {
                    // adapterPosition can be NO_POSITION (-1) while a layout change is pending,
                    // which would make this index fail.
                    onItemClick(records[adapterPosition])
                }
            }
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_divination_history, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val record = records[position]
            holder.questionTextView.text = record.question
            holder.hexagramTextView.text = record.hexagramName
            holder.dateTextView.text = record.dateTime
        }

        override fun getItemCount(): Int = records.size
    }

    /**
     * 生命周期方法
     */
    override fun onPause() {
        super.onPause()
        // 暂停所有音效播放
        if (::soundManager.isInitialized) {
            soundManager.stopAllSounds()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meihua_yishu)

        // 设置Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // 初始化UI元素
        inputQuestion = findViewById(R.id.questionEditText)
        startButton = findViewById(R.id.startDivinationButton)
        resultTextView = findViewById(R.id.resultTextView)
        explanationTextView = findViewById(R.id.explanationTextView)
        dateTimeTextView = findViewById(R.id.dateTimeTextView)
        meihuaImage = findViewById(R.id.headerImage)
        resultCardView = findViewById(R.id.resultCard)
        historyRecyclerView = findViewById(R.id.historyRecyclerView)
        historyCardView = findViewById(R.id.historyCardView)
        noHistoryTextView = findViewById(R.id.noHistoryTextView)

        // 初始化声音管理器和设置管理器
        soundManager = SoundManager.getInstance(this)
        settingsManager = AppSettingsManagerCompat(this)

        // 设置历史记录列表
        setupHistoryRecyclerView()

        // 设置按钮点击事件
        startButton.setOnClickListener {
            performDivination()
        }

        // 初始隐藏结果卡片
        resultCardView.visibility = android.view.View.GONE

        // 初始化历史记录可见性
        updateHistoryCardVisibility()
    }
    
    /**
     * 显示占卜结果
     */
    private fun showDivinationResult(hexagram: Pair<String, String>, question: String, currentTime: String, newRecord: DivinationRecord) {
        resultTextView.text = hexagram.first
        explanationTextView.text = hexagram.second
        dateTimeTextView.text = "问题: $question\n\n时间: $currentTime"

        // 添加到历史记录
        historyList.add(0, newRecord)
        historyAdapter.notifyItemInserted(0)
        // This must follow the insertion so the first record switches the card from hidden to
        // shown.
        updateHistoryCardVisibility()

        // 显示结果卡片并添加渐变入场动画
        resultCardView.alpha = 0f
        resultCardView.visibility = android.view.View.VISIBLE
        resultCardView.animate().alpha(1f).setDuration(500).start()

        // 播放胜利声音（复用现有声音）
        if (settingsManager.isSoundEffectsEnabled()) {
            // Stopping first cuts off the spin sound started at button press, so the win sound is
            // not layered over it.
            soundManager.stopAllSounds() // 先停止之前的声音
            soundManager.playWheelWinSound()
        }
    }
    
    /**
     * 处理菜单项选择
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 处理ActionBar上返回按钮点击
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

     
    companion object {
        @JvmStatic
        fun showDivinationResult(activity: MeihuaYishuActivity, hexagram: Pair<String, String>, question: String, currentTime: String, newRecord: DivinationRecord) =
            activity.showDivinationResult(hexagram, question, currentTime, newRecord)
    }

    /**
     * 梅花易数占卜记录数据类
     */
    data class DivinationRecord(
        val question: String,
        val hexagramName: String,
        val explanation: String,
        val dateTime: String
    )
}
