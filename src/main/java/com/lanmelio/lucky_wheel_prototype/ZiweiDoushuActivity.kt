/*
 * Collects a birth date, a birth time and a gender, then builds a reading that is made up from
 * seeded random picks. The date and time pickers write the selected fields through the companion
 * functions. The calculate path checks those fields, seeds one Random from them, and draws the
 * main star, twelve palace lines, four analysis sentences and a lucky colour and number from it in
 * a fixed order. The text views are filled in 3 seconds later on the main thread.
 * initializeActivity must finish before any click, because the sound and settings managers are
 * lateinit.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdView
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.AdManager
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager

import java.util.Calendar

import kotlin.random.Random

/**
 * Keeps all input and result state in instance fields; the companion functions read and write
 * these fields directly.
 */
class ZiweiDoushuActivity : BaseActivity() {

    /**
     * Assigned last in initializeActivity, after initViews. It is read both at click time and
     * inside the delayed result callback.
     */
    private lateinit var settingsManager: AppSettingsManager

    /**
     * Created after initViews, so onPause checks isInitialized before using it.
     */
    private lateinit var soundManager: SoundManager
    private var resultLayout: LinearLayout? = null
    private var resultTextView: TextView? = null
    /**
     * Hidden or shown only by the ad callback in loadBannerAd; its pause, resume and destroy calls
     * follow the activity lifecycle.
     */
    private lateinit var bannerAdView: AdView
    
    // 紫微斗数的12宫名称
    private val palaceNames = arrayOf(
        "命宫", "兄弟宫", "夫妻宫", "子女宫", "财帛宫", "疾厄宫",
        "迁移宫", "交友宫", "事业宫", "田宅宫", "福德宫", "父母宫"
    )
    
    // 输入字段
    private lateinit var dateButton: Button
    private lateinit var timeButton: Button
    
    // 选择的日期和时间
    private var selectedYear: Int = 0
    /**
     * Stored 1-based (1 to 12): onDateSet adds 1 to the picker's 0-based month, and showDatePicker
     * subtracts it again.
     */
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    /**
     * Ranges from 0 to 23 because the time picker runs in 24-hour mode.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    
    // 是否已选择日期和时间
    private var hasSelectedDate = false
    /**
     * A separate flag is needed because 00:00 is a valid time, so the time fields cannot signal
     * "unset" the way a zero year does.
     */
    private var hasSelectedTime = false
    /**
     * When the male button is not checked, including when nothing is checked, the calculation
     * treats the gender as female.
     */
    private lateinit var genderRadioGroup: RadioGroup
    private lateinit var calculateButton: Button
    
    // 结果显示控件
    private lateinit var resultCard: CardView
    private lateinit var birthInfoText: TextView
    private lateinit var mainStarText: TextView
    private lateinit var palaceInfoText: TextView
    private lateinit var lifeAnalysisText: TextView
    private lateinit var luckyElementsText: TextView
    
    // 主星列表
    private val mainStars = arrayOf(
        "紫微", "天机", "太阳", "武曲", "天同", "廉贞", 
        "天府", "太阴", "贪狼", "巨门", "天相", "天梁", "七杀", "破军"
    )
    
    // 可能的星曜组合（按宫位）
    private val possibleStarCombinations: Map<String, Array<String>> = mapOf(
        "命宫" to arrayOf(
            "紫微、天府", "天机、武曲", "太阳、贪狼", "武曲、巨门",
            "天同、天相", "廉贞、天梁", "天府、七杀", "太阴、破军"
        ),
        "财帛宫" to arrayOf(
            "武曲、贪狼", "天同、巨门", "廉贞、天相", "天府、天梁",
            "太阴、七杀", "贪狼、破军", "巨门、紫微", "天相、天机"
        ),
        "事业宫" to arrayOf(
            "紫微、七杀", "天机、破军", "太阳、紫微", "武曲、天机",
            "天同、太阳", "廉贞、武曲", "天府、天同", "太阴、廉贞"
        ),
        "夫妻宫" to arrayOf(
            "太阴、天梁", "贪狼、七杀", "巨门、破军", "天相、紫微",
            "天梁、天机", "七杀、太阳", "破军、武曲", "紫微、天同"
        )
    )
    
    // 性格分析模板
    private val analysisTemplates: Map<String, String> = mapOf(
        "紫微" to "性格稳重，领导力强，注重荣誉感，可能在政府或大型企业担任要职。",
        "天机" to "聪明机智，思维活跃，善于表达，适合从事创意、教育或咨询工作。",
        "太阳" to "光明磊落，乐观积极，有领导魄力，事业上容易得到贵人相助。",
        "武曲" to "精明能干，做事认真，有财富管理能力，适合从事金融、商业工作。",
        "天同" to "温和善良，人缘极佳，乐于助人，适合从事服务业或社会工作。",
        "廉贞" to "性格刚直，不拘小节，有艺术天赋，但易冲动，需注意控制情绪。",
        "天府" to "温文尔雅，福气深厚，善于理财，易获得财富和好人缘。",
        "太阴" to "敏感细腻，情感丰富，有艺术天赋，但情绪波动大，需注意心理健康。",
        "贪狼" to "活力充沛，进取心强，社交能力佳，但需注意过度放纵的倾向。",
        "巨门" to "口才出众，思维敏捷，善于交际，但有时言多必失，需谨言慎行。",
        "天相" to "仁慈和善，乐于助人，人际关系良好，适合从事医疗或社会服务工作。",
        "天梁" to "端正诚实，稳重可靠，具有正义感，适合从事法律或教育工作。",
        "七杀" to "意志坚强，决断力高，有领导才能，但性格易冲动，需修炼耐心。",
        "破军" to "独立自主，有创新精神，适合开创事业，但需注意人际关系的维护。"
    )
    
    // 生成命盘分析
    private fun generateLifeAnalysis(mainStar: String, palaceInfo: String, rng: Random, gender: String): String {
        // Appends the personality, career, wealth, love and health sections in that order. Only
        // the last four consume rng values, so changing the order changes the reading for a given
        // seed.
        val builder = StringBuilder()
        
        // 性格分析
        builder.append("性格：")
        // Every entry of mainStars has a template here, so the fallback text is used only for a
        // star outside that array.
        builder.append(analysisTemplates[mainStar] ?: "性格多元，有独特的思维方式。")
        builder.append("\n\n")
        
        // 事业分析
        val careerTemplates = arrayOf(
            "事业上宜稳扎稳打，循序渐进，不宜冒进。",
            "事业发展顺利，有贵人相助，但需保持谦虚态度。",
            "工作环境可能有变动，适合尝试新的领域。",
            "事业上需克服困难，坚持努力，终会成功。",
            "适合团队协作，能发挥领导才能。",
            "创业有望，但需谨慎评估风险。",
            "职场上要注意人际关系，避免小人陷害。",
            "事业宜走稳健路线，不宜投机取巧。"
        )
        builder.append("事业：")
        // nextInt(size) returns 0 to 7 for these eight-entry arrays, so the index is always in
        // range.
        builder.append(careerTemplates[rng.nextInt(careerTemplates.size)])
        builder.append("\n\n")
        
        // 财运分析
        val wealthTemplates = arrayOf(
            "财运稳定，收入来源多元化。",
            "有意外财运，但需谨慎理财，避免冲动消费。",
            "财务状况良好，适合稳健投资。",
            "收入有波动，宜节约储蓄，避免大额支出。",
            "理财能力强，善于把握投资机会。",
            "容易因朋友或人情而有额外支出，需注意控制。",
            "工作收入稳定增长，但要避免投机行为。",
            "财运起伏，应建立应急资金，以备不时之需。"
        )
        builder.append("财运：")
        builder.append(wealthTemplates[rng.nextInt(wealthTemplates.size)])
        builder.append("\n\n")
        
        // 感情分析
        val loveTemplates = if (gender == "男") {
            // Only the exact string "男" selects this list; any other gender value gets the second
            // list.
            arrayOf(
                "感情上较为专一，适合稳定发展的关系。",
                "有桃花运，但需谨慎选择，避免感情纠纷。",
                "婚姻关系和谐，伴侣能带给你安全感。",
                "感情道路或有波折，需包容理解，共同成长。",
                "对伴侣要多些耐心，避免因小事争执。",
                "恋爱关系发展顺利，有望修成正果。",
                "工作忙碌可能影响感情生活，需平衡两者。",
                "感情上宜真诚对待，不宜隐瞒或欺骗。"
            )
        } else {
            arrayOf(
                "感情上较为理性，不易被表面迷惑。",
                "桃花运旺，有不少追求者，但需理性选择。",
                "婚后家庭生活幸福，夫妻关系和睦。",
                "感情上或有起伏，需多沟通，增进理解。",
                "对感情要有耐心，切勿操之过急。",
                "有稳定的感情发展，关系向好的方向进展。",
                "事业与爱情需平衡，勿以一方牺牲另一方。",
                "感情上宜主动表达，避免误解产生。"
            )
        }
        builder.append("感情：")
        builder.append(loveTemplates[rng.nextInt(loveTemplates.size)])
        builder.append("\n\n")
        
        // 健康分析
        val healthTemplates = arrayOf(
            "健康状况良好，但需注意饮食规律，避免过度劳累。",
            "体质偏弱，应加强锻炼，增强免疫力。",
            "精神压力大，需适当放松，保持心情愉快。",
            "留意呼吸系统健康，避免熬夜和吸烟。",
            "注意消化系统保养，饮食宜清淡。",
            "可能有慢性疾病困扰，需定期体检，及时治疗。",
            "留意腰部和关节健康，避免久坐不动。",
            "心理健康同样重要，保持乐观积极的心态。"
        )
        builder.append("健康：")
        builder.append(healthTemplates[rng.nextInt(healthTemplates.size)])
        
        // The health section is appended last with no trailing blank line.
        return builder.toString()
    }
    
    // 幸运颜色和数字
    private val luckyColors = arrayOf(
        "红色", "橙色", "黄色", "绿色", "蓝色", 
        "靛蓝色", "紫色", "粉色", "白色", "黑色", 
        "金色", "银色"
    )
    
    /**
     * Drawn independently of luckyColors, so colour and number indices do not correspond.
     */
    private val luckyNumbers = arrayOf(
        "1, 3, 5", "2, 7, 9", "3, 6, 8", "1, 4, 7", 
        "2, 5, 9", "3, 6, 8", "1, 4, 7", "2, 5, 8", 
        "3, 6, 9", "1, 5, 7", "2, 4, 8", "3, 6, 9"
    )
    
    // 初始化界面
    private fun initViews() {
        // setContentView must already have run, or these lookups find no views.
        dateButton = findViewById<Button>(R.id.date_button)
        timeButton = findViewById<Button>(R.id.time_button)
        calculateButton = findViewById<Button>(R.id.calculate_button)
        resultCard = findViewById<CardView>(R.id.result_card)
        birthInfoText = findViewById<TextView>(R.id.birth_info_text)
        mainStarText = findViewById<TextView>(R.id.main_star_text)
        palaceInfoText = findViewById<TextView>(R.id.palace_info_text)
        lifeAnalysisText = findViewById<TextView>(R.id.life_analysis_text)
        luckyElementsText = findViewById<TextView>(R.id.lucky_elements_text)
        genderRadioGroup = findViewById<RadioGroup>(R.id.gender_radio_group)
        bannerAdView = findViewById<AdView>(R.id.banner_ad_view)
        
        
        // 设置按钮点击监听器
        calculateButton.setOnClickListener(ZiweiClickListener(this, 0))
        dateButton.setOnClickListener(ZiweiClickListener(this, 1))
        
        timeButton.setOnClickListener(ZiweiClickListener(this, 2))
        // 初始化广告
        loadBannerAd()
    }
    
    // 加载横幅广告
    private fun loadBannerAd() {
        // Any exception from the ad manager is logged here and does not stop the screen from
        // working. The banner becomes visible only if the success callback runs.
        try {
            val adManager = AdManager.getInstance()
            adManager.createBannerAd(this, bannerAdView, {
                bannerAdView.visibility = View.VISIBLE
            })
        } catch (e: Exception) {
            Log.e("ZiweiDoushuActivity", "加载横幅广告失败: ${e.message}", e)
        }
    }
    
    // 显示日期选择器
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        
        // A positive selectedYear means a date was chosen earlier, so the picker reopens on it;
        // otherwise it opens on today.
        val year = if (selectedYear > 0) selectedYear else calendar.get(Calendar.YEAR)
        // Converts back to the picker's 0-based month. For example, a stored 5 (May) is passed as
        // 4.
        val month = if (selectedMonth > 0) selectedMonth - 1 else calendar.get(Calendar.MONTH)
        val day = if (selectedDay > 0) selectedDay else calendar.get(Calendar.DAY_OF_MONTH)
        
        val datePickerDialog = DatePickerDialog(
            this,
            { view, pickedYear, pickedMonth, pickedDay -> onDateSet(this, view, pickedYear, pickedMonth, pickedDay) },
            year,
            month,
            day
        )
        
        datePickerDialog.show()
    }
    
    // 显示时间选择器
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        
        // Reopens on the last chosen time, or on the current time if none has been chosen yet.
        val hour = if (hasSelectedTime) selectedHour else calendar.get(Calendar.HOUR_OF_DAY)
        val minute = if (hasSelectedTime) selectedMinute else calendar.get(Calendar.MINUTE)
        
        val timePickerDialog = TimePickerDialog(
            this,
            { view, pickedHour, pickedMinute -> onTimeSet(this, view, pickedHour, pickedMinute) },
            hour,
            minute,
            true
        )
        
        timePickerDialog.show()
    }
    
    // 更新日期按钮文本
    private fun updateDateButtonText() {
        // For example, 1990, 5 and 3 are shown as "1990年05月03日".
        val dateText = String.format("%d年%02d月%02d日", selectedYear, selectedMonth, selectedDay)
        dateButton.setText(dateText)
    }
    
    // 更新时间按钮文本
    private fun updateTimeButtonText() {
        val timeText = String.format("%02d:%02d", selectedHour, selectedMinute)
        timeButton.setText(timeText)
    }
    
    // 验证输入
    private fun validateInputs(): Boolean {
        // The date is checked before the time, so at most one toast appears per click.
        if (!hasSelectedDate) {
            Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show()
            return false
        }
        
        if (!hasSelectedTime) {
            Toast.makeText(this, "请选择出生时间", Toast.LENGTH_SHORT).show()
            return false
        }
        
        return true
    }
    
    // 执行紫微斗数计算
    private fun calculateZiweiDoushu() {
        // When validation fails, nothing plays and no Random is created.
        if (!validateInputs()) {
            return
        }
        
        // 播放转动音效
        if (settingsManager.isSoundEffectsEnabled()) {
            // This spin sound is stopped by the delayed callback before the win sound plays.
            soundManager.playWheelSpinSound()
        }
        
        calculateZiweiChart()
    }
    
    // 计算紫微斗数命盘
    private fun calculateZiweiChart() {
        // 获取性别
        val gender = if (genderRadioGroup.checkedRadioButtonId == R.id.male_radio_button) "男" else "女"
        
        // 使用日期和时间生成种子
        val seed = (selectedYear + selectedMonth + selectedDay + selectedHour + selectedMinute + 
                  if (gender == "男") 1 else 0).toLong()
        // The seed is the plain sum of the fields plus 1 for male. For example, 1990-05-10 08:30
        // male gives 1990+5+10+8+30+1 = 2044. Because it is a sum, different inputs with equal
        // totals produce the same reading.
        val rng = Random(seed)
        
        // 随机选择主星
        val mainStar = mainStars[rng.nextInt(0, mainStars.size)]
        
        // 生成宫位星曜信息
        val palaceInfo = generatePalaceInfo(rng)
        
        // 生成命盘分析
        val lifeAnalysis = generateLifeAnalysis(mainStar, palaceInfo, rng, gender)
        
        // 幸运颜色和数字
        val luckyColor = luckyColors[rng.nextInt(0, luckyColors.size)]
        // The colour and number are drawn after the palace and analysis draws, so they depend on
        // how many values those steps consumed.
        val luckyNumber = luckyNumbers[rng.nextInt(0, luckyNumbers.size)]
        
        
        // 延迟3秒后更新UI（在主线程中）
        Handler(Looper.getMainLooper()).postDelayed({
            
            
            // 更新结果文本
            birthInfoText.setText(String.format("出生信息：%d年%02d月%02d日 %02d:%02d %s", 
                    selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute, gender))
            // This runs 3000 ms after the click. The star, palace, analysis and lucky values were
            // fixed at click time, but the birth-info line reads the selected fields only when the
            // callback runs.
            mainStarText.setText("主星：" + mainStar + " 星")
            palaceInfoText.setText("十二宫位：\n" + palaceInfo)
            lifeAnalysisText.setText("命盘分析：\n" + lifeAnalysis)
            luckyElementsText.setText("吉祥颜色：" + luckyColor + "\n吉祥数字：" + luckyNumber)
            
            // 显示结果卡片
            resultCard.visibility = View.VISIBLE
            
            // 播放结果音效
            if (settingsManager.isSoundEffectsEnabled()) {
                // Stopping all sounds first cuts off the spin sound so that it does not overlap
                // the win sound.
                soundManager.stopAllSounds()
                soundManager.playWheelWinSound()
            }
        }, 3000)
    }
    
    // 生成12宫信息
    private fun generatePalaceInfo(rng: Random): String {
        // Writes the four palaces that have preset combinations first, in the map's insertion
        // order, then the other eight in palaceNames order. The output lines therefore do not
        // follow palaceNames order.
        val builder = StringBuilder()
        
        // 先添加指定的星曜组合
        for (palace in possibleStarCombinations.keys) {
            val combinations = possibleStarCombinations[palace]!!
            // Each preset palace consumes exactly one rng value here.
            val combination = combinations[rng.nextInt(combinations.size)]
            builder.append(palace + "：" + combination + "\n")
        }
        
        // 为其他宫位随机添加星曜
        val otherPalaces = palaceNames.filter { !possibleStarCombinations.containsKey(it) }
        // There are eight palaces left, because four of the twelve names are keys of
        // possibleStarCombinations.
        for (palace in otherPalaces) {
            // 每个宫位两颗主星
            val star1 = mainStars[rng.nextInt(mainStars.size)]
            var star2 = mainStars[rng.nextInt(mainStars.size)]
            
            // 确保两颗星不同
            while (star1 == star2) {
                // This loop redraws until the second star differs from the first. With 14 stars,
                // each redraw matches with probability 1/14, and every redraw consumes another rng
                // value.
                star2 = mainStars[rng.nextInt(mainStars.size)]
            }
            
            builder.append(palace + "：" + star1 + "、" + star2 + "\n")
        }
        
        // Each line, including the last, ends with a newline.
        return builder.toString()
    }
    
    /**
     * The isInitialized checks cover the case where initializeActivity threw before these fields
     * were assigned.
     */
    override fun onPause() {
        super.onPause()
        // 停止所有音效
        if (::soundManager.isInitialized) {
            soundManager.stopAllSounds()
        }
        
        // 暂停广告
        if (::bannerAdView.isInitialized) {
            bannerAdView.pause()
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        // 恢复广告
        if (::bannerAdView.isInitialized) {
            bannerAdView.resume()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        
        // 释放广告资源
        if (::bannerAdView.isInitialized) {
            // Releases the ad view only if initViews got far enough to assign it.
            bannerAdView.destroy()
        }
    }
    
    /**
     * Sets up the layout, the toolbar, the views, the sound manager and then the settings manager.
     * An exception at any step skips the remaining steps and goes to handleError.
     */
    override fun initializeActivity() {
        setContentView(R.layout.activity_ziwei_doushu)
        
        // 设置ActionBar
        try {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            val actionBar: ActionBar? = getSupportActionBar()
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setTitle("紫微斗数")
            }
            
            // 初始化界面
            initViews()
            
            // 初始化音效管理器
            soundManager = SoundManager(this)
            
            // 初始化设置管理器
            settingsManager = AppSettingsManager.getInstance(this)
        } catch (e: Exception) {
            handleError("操作失败", e)
        }
    }
    
    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the left and right slide animations after the activity finishes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow takes the same path as the back button, including its
        // animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    
    
    // 按钮点击和日期时间选择监听器
    companion object {
        /**
         * These functions take the activity as an explicit parameter and can reach its private
         * members because they sit in its companion object.
         */
        @JvmStatic
        fun onTimeButtonClick(activity: ZiweiDoushuActivity, view: View) {
            activity.showTimePicker()
        }

        @JvmStatic
        fun onTimeSet(activity: ZiweiDoushuActivity, view: TimePicker, hourOfDay: Int, minute: Int) {
            activity.selectedHour = hourOfDay
            activity.selectedMinute = minute
            // Setting this flag is what lets validateInputs accept the time.
            activity.hasSelectedTime = true
            activity.updateTimeButtonText()
        }

        @JvmStatic
        fun onDateButtonClick(activity: ZiweiDoushuActivity, view: View) {
            activity.showDatePicker()
        }

        @JvmStatic
        fun onCalculateButtonClick(activity: ZiweiDoushuActivity, view: View) {
            activity.calculateZiweiDoushu()
        }

        @JvmStatic
        fun onDateSet(activity: ZiweiDoushuActivity, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            activity.selectedYear = year
            activity.selectedMonth = month + 1 // 月份从0开始，所以+1
            activity.selectedDay = dayOfMonth
            // Setting this flag is what lets validateInputs accept the date, and it makes
            // showDatePicker reopen on this date.
            activity.hasSelectedDate = true
            activity.updateDateButtonText()
        }
    }
}
