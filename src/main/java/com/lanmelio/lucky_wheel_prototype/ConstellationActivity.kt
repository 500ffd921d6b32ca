package com.lanmelio.lucky_wheel_prototype

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.lanmelio.lucky_wheel_prototype.utils.AdManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

class ConstellationActivity : BaseActivity() {

    private lateinit var dateButton: Button
    private lateinit var constellationNameTextView: TextView
    private lateinit var constellationImageView: ImageView
    private lateinit var constellationDateRangeTextView: TextView
    private lateinit var luckySectionLayout: LinearLayout

    private lateinit var todayLuckTextView: TextView
    private lateinit var luckyNumberTextView: TextView
    private lateinit var luckyColorTextView: TextView

    private lateinit var personalityTextView: TextView
    private lateinit var detailTextView: TextView

    private lateinit var bannerAdView: AdView

    private val constellations = listOf(
        ConstellationInfo("白羊座", 3, 21, 4, 19, "热情、勇敢、冲动、积极向上",
            "白羊座的人充满活力和热情，喜欢冒险和挑战。他们直率坦诚，行动力强，但有时可能过于冲动。白羊座的人通常独立自主，有领导才能，喜欢新鲜事物。"),
        ConstellationInfo("金牛座", 4, 20, 5, 20, "踏实、耐心、固执、享受生活",
            "金牛座的人稳重可靠，有耐心和恒心。他们追求安全感和物质享受，做事踏实，但有时可能显得固执。金牛座的人通常有艺术天赋，对美食和舒适的生活环境有特别的追求。"),
        ConstellationInfo("双子座", 5, 21, 6, 21, "聪明、好奇、多变、社交能力强",
            "双子座的人思维敏捷，善于表达，对知识充满好奇心。他们社交能力强，适应性好，但可能注意力分散，缺乏持久性。双子座的人通常擅长沟通，喜欢变化和新鲜感。"),
        ConstellationInfo("巨蟹座", 6, 22, 7, 22, "敏感、有同情心、保护欲强、情绪化",
            "巨蟹座的人情感丰富，有很强的保护欲和家庭观念。他们富有同情心，重视安全感，但可能过于敏感和情绪化。巨蟹座的人通常有很强的直觉，重视传统和回忆。"),
        ConstellationInfo("狮子座", 7, 23, 8, 22, "自信、慷慨、热情、领导力强",
            "狮子座的人充满自信和热情，有天生的领导才能。他们慷慨大方，积极向上，但可能有些自我中心。狮子座的人通常具有创造力，喜欢成为关注的焦点。"),
        ConstellationInfo("处女座", 8, 23, 9, 22, "细心、分析能力强、完美主义、实际",
            "处女座的人注重细节，有很强的分析能力。他们实际、勤劳、有条理，但可能过于挑剔和担忧。处女座的人通常很有责任感，追求完美，擅长解决问题。"),
        ConstellationInfo("天秤座", 9, 23, 10, 23, "平衡、和谐、公正、善于交际",
            "天秤座的人追求平衡和和谐，有很强的审美观念。他们善于交际，性格温和，但可能犹豫不决。天秤座的人通常很有魅力，重视人际关系，追求公正和平等。"),
        ConstellationInfo("天蝎座", 10, 24, 11, 22, "热情、坚定、神秘、洞察力强",
            "天蝎座的人热情而坚定，有很强的洞察力和直觉。他们情感深沉，意志力强，但可能过于固执和嫉妒。天蝎座的人通常很有魅力，对真相和秘密充满好奇。"),
        ConstellationInfo("射手座", 11, 23, 12, 21, "乐观、自由、冒险、哲学思维",
            "射手座的人乐观开朗，热爱自由和冒险。他们思想开放，有哲学思维，但可能缺乏耐心和细致。射手座的人通常直率诚实，喜欢旅行和探索新领域。"),
        ConstellationInfo("摩羯座", 12, 22, 1, 19, "踏实、责任感强、有抱负、自律",
            "摩羯座的人踏实可靠，有很强的责任感和自律性。他们有抱负，做事有计划，但可能过于严肃和保守。摩羯座的人通常很有耐心，重视传统和成就。"),
        ConstellationInfo("水瓶座", 1, 20, 2, 18, "独立、创新、人道主义、叛逆",
            "水瓶座的人思想独立，富有创新精神。他们关心人道主义事业，喜欢新奇事物，但可能显得疏远和叛逆。水瓶座的人通常有前瞻性思维，追求自由和平等。"),
        ConstellationInfo("双鱼座", 2, 19, 3, 20, "富有同情心、直觉敏锐、浪漫、艺术气质",
            "双鱼座的人富有同情心和直觉，有很强的艺术气质。他们浪漫多情，感受力强，但可能过于理想化和逃避现实。双鱼座的人通常很有想象力，喜欢帮助他人。")
    )

    data class ConstellationInfo(
        val name: String,
        val startMonth: Int,
        val startDay: Int,
        val endMonth: Int,
        val endDay: Int,
        val personalityTraits: String,
        val details: String,
        val imageResId: Int = R.drawable.ic_star_dice
    )

    override fun initializeActivity() {
        setContentView(R.layout.activity_constellation)

        // Any failure while binding views or loading the first result is routed to handleError
        // instead of crashing the activity. Fields assigned after the failing line stay
        // uninitialized.
        try {

            // The toolbar must be set as the action bar before supportActionBar is used. Otherwise
            // the apply block below would see null and do nothing.
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = "星座运势"
            }

            dateButton = findViewById(R.id.dateButton)!!
            constellationNameTextView = findViewById(R.id.constellationNameTextView)!!
            constellationImageView = findViewById(R.id.constellationImageView)!!
            constellationDateRangeTextView = findViewById(R.id.constellationDateRangeTextView)!!
            luckySectionLayout = findViewById(R.id.luckySectionLayout)!!

            todayLuckTextView = findViewById(R.id.todayLuckTextView)!!
            luckyNumberTextView = findViewById(R.id.luckyNumberTextView)!!
            luckyColorTextView = findViewById(R.id.luckyColorTextView)!!
            personalityTextView = findViewById(R.id.personalityTextView)!!
            detailTextView = findViewById(R.id.detailTextView)!!

            dateButton.setOnClickListener { showDatePicker() }

            bannerAdView = findViewById(R.id.banner_ad_view)!!
            loadBannerAd()

            val calendar = Calendar.getInstance()
            updateConstellationInfo(calendar)
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedCalendar = Calendar.getInstance()
                // The picker reports a zero-based month, the same as Calendar uses, so it is
                // passed through unchanged. The time of day is kept from the current moment, and
                // only the date fields are replaced.
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
                updateConstellationInfo(selectedCalendar)
            },
            year, month, day
        )
        datePickerDialog.show()
    }

    private fun updateConstellationInfo(calendar: Calendar) {
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        dateButton.text = dateFormat.format(calendar.time)

        // Calendar.MONTH is zero-based, while the table uses months 1 to 12, so January becomes 1
        // here.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val constellation = getConstellation(month, day)
        displayConstellationInfo(constellation)

        // The lucky values are random and not derived from the chosen date or sign. Picking the
        // same date twice can show different results.
        generateLuckyInfo()
    }

    /**
     * The first entry whose start month matches with day at or after startDay, or whose end month
     * matches with day at or before endDay, wins. For example, April 20 fails the first entry
     * (4/19 end) and matches the second (4/20 start). The entries must therefore keep contiguous,
     * non-overlapping day ranges.
     */
    private fun getConstellation(month: Int, day: Int): ConstellationInfo {
        for (constellation in constellations) {
            if ((month == constellation.startMonth && day >= constellation.startDay) ||
                (month == constellation.endMonth && day <= constellation.endDay)) {
                return constellation
            }
        }

        // Reached only if no entry matched. Dates in early January or late December return the
        // entry at index 9, and anything else returns index 0. The list order must stay as it is
        // for these indexes to keep their meaning.
        return if (month == 1 && day <= 19) {
            constellations[9]
        } else if (month == 12 && day >= 22) {
            constellations[9]
        } else {

            constellations[0]
        }
    }

    private fun displayConstellationInfo(constellation: ConstellationInfo) {
        constellationNameTextView.text = constellation.name

        constellationImageView.setImageResource(constellation.imageResId)

        // The range is rendered from the table fields. For the entry spanning the new year, this
        // reads from December into January.
        val dateRange = "${constellation.startMonth}月${constellation.startDay}日 - " +
                "${constellation.endMonth}月${constellation.endDay}日"
        constellationDateRangeTextView.text = dateRange

        personalityTextView.text = constellation.personalityTraits
        detailTextView.text = constellation.details

        // The lucky section is shown after the first sign is displayed, and it remains visible for
        // later selections.
        luckySectionLayout.visibility = View.VISIBLE
    }

    private fun generateLuckyInfo() {
        val luckMessages = listOf(
            "今天你的运势非常好，会有意外的惊喜。",
            "今天可能会遇到一些小挑战，但最终会顺利解决。",
            "今天是个适合反思和规划的日子，不宜做重大决定。",
            "今天你的社交运势很好，适合与朋友聚会。",
            "今天工作或学习效率特别高，是个很有成就感的一天。",
            "今天可能会遇到一些情绪波动，建议保持冷静。",
            "今天你的创造力特别强，适合开始新项目。",
            "今天是个适合休息和放松的日子，不要给自己太大压力。",
            "今天你的人际关系运势很好，适合解决之前的误会。",
            "今天可能会有意外的收获，保持积极的心态。"
        )

        // The upper bound is exclusive, so the number ranges from 1 to 99.
        val luckyNumber = Random.nextInt(1, 100)

        val colorOptions = listOf(
            "红色", "蓝色", "绿色", "黄色", "紫色", "粉色",
            "橙色", "白色", "黑色", "金色", "银色", "棕色"
        )
        // The index is drawn from the list size, so adding or removing colors needs no other
        // change. The same applies to the luck messages below.
        val luckyColor = colorOptions[Random.nextInt(colorOptions.size)]

        todayLuckTextView.text = luckMessages[Random.nextInt(luckMessages.size)]
        luckyNumberTextView.text = "今日幸运数字：$luckyNumber"
        luckyColorTextView.text = "今日幸运颜色：$luckyColor"
    }

    private fun loadBannerAd() {
        try {
            // The banner only becomes visible from the success callback, so it stays in its
            // layout-defined state if loading never succeeds.
            AdManager.getInstance().createBannerAd(this, bannerAdView) {
                bannerAdView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Ad failures are only logged, so the rest of the screen still loads.
            Log.e("ConstellationActivity", "加载横幅广告失败: ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set again after super.onCreate, which presumably runs initializeActivity,
        // so this value is the one that remains.
        title = "星座运势"

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            title = "星座运势"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view may still be unassigned if initializeActivity threw before reaching it. Without
        // this check, reading it would throw UninitializedPropertyAccessException.
        if (::bannerAdView.isInitialized) {
            bannerAdView.destroy()
        }
    }

    override fun onPause() {
        super.onPause()

        // The same guard applies here, because pause can run after a failed initialization.
        if (::bannerAdView.isInitialized) {
            bannerAdView.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (::bannerAdView.isInitialized) {
            bannerAdView.resume()
        }
    }
}
