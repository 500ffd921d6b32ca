/*
 * Keeps a fixed table of 24 lots, draws one at random, and remembers the drawn lot's number and
 * the local date of the draw in private SharedPreferences. drawRandomLot writes both values.
 * hasDrawnToday checks the date, and getTodayLotNumber returns the saved number, which
 * getLotByNumber can turn back into a lot. clearTodayRecord removes both values together. The
 * saved number is not tied to the saved date, so it stays after the day passes until it is
 * overwritten or cleared.
 */
package com.lanmelio.lucky_wheel_prototype.fortune

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class GuanyinLotManager(private val context: Context) {
    
    /**
     * The preferences file is opened once per manager with MODE_PRIVATE. Every instance built from
     * the same app context reads and writes the same stored values.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    // 观音灵签数据结构
    data class GuanyinLot(
        val number: Int,           // 签号 (1-24)
        val title: String,         // 签名
        val poem: String,         // 签诗
        val interpretation: String, // 解签
        val advice: String,        // 建议
        val fortune: String        // 吉凶：上上签、上签、中上签、中签、中下签
    )
    
    /**
     * 获取所有灵签（24条观音灵签数据）
     */
    fun getAllLots(): List<GuanyinLot> {
        // A new list is built on every call. Numbers 1 to 24 each appear exactly once, so a lookup
        // by number finds at most one lot. The fortune field repeats the grade that ends each
        // title.
        return listOf(
            GuanyinLot(1, "第一签：上上签", "日出东方照大地\n万物生辉显神奇", 
                "此签大吉，如日出东方，前程光明，万事如意，心想事成。", 
                "把握机会，勇敢前行，必有佳果。", "上上签"),
            
            GuanyinLot(2, "第二签：上签", "春风得意马蹄疾\n一日看尽长安花", 
                "此签主吉，春风得意，事业顺利，名利双收。", 
                "顺势而为，不可骄傲，持续努力。", "上签"),
            
            GuanyinLot(3, "第三签：中上签", "山重水复疑无路\n柳暗花明又一村", 
                "此签主转机，困难中见希望，坚持必有收获。", 
                "耐心等待，不要放弃，转机即将到来。", "中上签"),
            
            GuanyinLot(4, "第四签：中签", "花开花落自有时\n莫向东风怨迟迟", 
                "此签主平稳，顺其自然，不必强求，水到渠成。", 
                "保持平常心，顺应自然规律。", "中签"),
            
            GuanyinLot(5, "第五签：上签", "金榜题名时\n春风得意马蹄疾", 
                "此签主考试、升职、名誉方面大吉，努力必有回报。", 
                "认真准备，全力以赴，成功在望。", "上签"),
            
            GuanyinLot(6, "第六签：中签", "守得云开见月明\n拨开迷雾现光明", 
                "此签主等待后的收获，困难将会过去。", 
                "坚持到底，光明就在前方。", "中签"),
            
            GuanyinLot(7, "第七签：中下签", "路遥知马力\n日久见人心", 
                "此签主考验，需要时间证明，不可急于求成。", 
                "脚踏实地，真诚待人，时间会证明一切。", "中下签"),
            
            GuanyinLot(8, "第八签：上签", "财源滚滚来\n福禄满门庭", 
                "此签主财运兴旺，家庭和睦，福气临门。", 
                "善待他人，广结善缘，财富自然来。", "上签"),
            
            GuanyinLot(9, "第九签：中签", "宝剑锋从磨砺出\n梅花香自苦寒来", 
                "此签主通过努力获得成功，苦尽甘来。", 
                "坚持努力，不怕困难，成功需要磨练。", "中签"),
            
            GuanyinLot(10, "第十签：中上签", "桃花潭水深千尺\n不及友情送真情", 
                "此签主友情、人缘方面吉利，贵人相助。", 
                "真诚待人，重视友情，必有贵人相助。", "中上签"),
            
            GuanyinLot(11, "第十一签：中签", "小荷才露尖尖角\n早有蜻蜓立上头", 
                "此签主新的开始，虽小有成就，但需继续努力。", 
                "稳扎稳打，循序渐进，不可急功近利。", "中签"),
            
            GuanyinLot(12, "第十二签：上签", "心想事成万事顺\n如意吉祥福满门", 
                "此签大吉，心想事成，万事如意，福禄双全。", 
                "心存善念，积极行动，好运自然来。", "上签"),
            
            GuanyinLot(13, "第十三签：中下签", "船到桥头自然直\n车到山前必有路", 
                "此签主化险为夷，虽有困难但能解决。", 
                "保持信心，随机应变，办法总会有的。", "中下签"),
            
            GuanyinLot(14, "第十四签：中签", "一分耕耘一分收\n莫道春光不再来", 
                "此签主努力必有回报，不要错过机会。", 
                "勤奋工作，把握时机，春天会再来的。", "中签"),
            
            GuanyinLot(15, "第十五签：上签", "龙飞凤舞庆升平\n紫气东来福满庭", 
                "此签主地位提升，名利双收，家庭和睦。", 
                "积极进取，把握机会，前程似锦。", "上签"),
            
            GuanyinLot(16, "第十六签：中签", "水滴石穿终有时\n功夫不负有心人", 
                "此签主坚持努力必有成就，不可半途而废。", 
                "坚持不懈，持之以恒，终会成功。", "中签"),
            
            GuanyinLot(17, "第十七签：中上签", "千里送鹅毛\n礼轻情意重", 
                "此签主情感方面吉利，真情比财富更重要。", 
                "重视感情，真诚待人，情比金坚。", "中上签"),
            
            GuanyinLot(18, "第十八签：中签", "天时地利人和\n三者俱全事必成", 
                "此签主条件具备，成功有望，但需把握时机。", 
                "审时度势，把握机会，成功在即。", "中签"),
            
            GuanyinLot(19, "第十九签：中下签", "山穷水尽疑无路\n柳暗花明又一村", 
                "此签主困境中有转机，坚持必见希望。", 
                "不要放弃，转机就在前方。", "中下签"),
            
            GuanyinLot(20, "第二十签：上签", "富贵荣华享太平\n金玉满堂庆有余", 
                "此签主富贵吉祥，生活美满，财源广进。", 
                "知足常乐，善用财富，福禄绵长。", "上签"),
            
            GuanyinLot(21, "第二十一签：中签", "平平淡淡才是真\n知足常乐乐无穷", 
                "此签主平淡是福，知足常乐，心态最重要。", 
                "保持平和心态，珍惜现有的幸福。", "中签"),
            
            GuanyinLot(22, "第二十二签：中上签", "落红不是无情物\n化作春泥更护花", 
                "此签主奉献精神，帮助他人也是成就自己。", 
                "乐于助人，无私奉献，功德无量。", "中上签"),
            
            GuanyinLot(23, "第二十三签：中签", "千淘万漉虽辛苦\n吹尽狂沙始到金", 
                "此签主经历磨难后获得成功，真金不怕火炼。", 
                "坚持原则，经得起考验，真金必显。", "中签"),
            
            GuanyinLot(24, "第二十四签：上上签", "功德圆满福无边\n观音护佑保平安", 
                "此签大吉，功德圆满，观音护佑，一生平安。", 
                "心存善念，积德行善，必得护佑。", "上上签")
        )
    }
    
    /**
     * 随机抽取一支灵签
     */
    fun drawRandomLot(): GuanyinLot {
        val lots = getAllLots()
        // nextInt(24) returns 0 to 23 with equal chance, and index 0 maps to lot 1. The draw does
        // not check hasDrawnToday, so a second draw on the same day overwrites the stored number.
        val randomIndex = Random().nextInt(lots.size)
        val selectedLot = lots[randomIndex]
        
        // 记录今天抽到的签号
        saveTodayLotNumber(selectedLot.number)
        
        // 记录今日已抽
        recordDrawToday()
        
        // Both writes use apply(), which saves to disk in the background. Later reads through the
        // same preferences still see the new values right away.
        return selectedLot
    }
    
    /**
     * 根据签号获取灵签信息
     */
    fun getLotByNumber(number: Int): GuanyinLot? {
        // Returns null for 0, the default from getTodayLotNumber, and for any number outside 1 to
        // 24.
        return getAllLots().find { it.number == number }
    }
    
    /**
     * 记录今日已抽
     */
    fun recordDrawToday() {
        // The date uses the device's default time zone, so "today" changes at local midnight. For
        // example, a draw at 23:59 and a check at 00:01 produce different strings.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        sharedPreferences.edit()
            .putString(LAST_DRAW_DATE_KEY, today)
            .apply()
    }
    
    /**
     * 检查今日是否已抽签
     */
    fun hasDrawnToday(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The default "" never equals a formatted date, so the result is false when no draw has
        // been recorded.
        val lastDrawDate = sharedPreferences.getString(LAST_DRAW_DATE_KEY, "")
        return today == lastDrawDate
    }
    
    /**
     * 保存今天抽到的签号
     */
    fun saveTodayLotNumber(number: Int) {
        sharedPreferences.edit()
            .putInt(TODAY_LOT_NUMBER_KEY, number)
            .apply()
    }
    
    /**
     * 获取今天抽到的签号
     */
    fun getTodayLotNumber(): Int {
        // Returns 0 when no number has been saved. On a later day it still returns the last saved
        // number.
        return sharedPreferences.getInt(TODAY_LOT_NUMBER_KEY, 0)
    }
    
    /**
     * 清除今日记录
     */
    fun clearTodayRecord() {
        // Both keys are removed in one edit. Afterwards, hasDrawnToday returns false and
        // getTodayLotNumber returns 0.
        sharedPreferences.edit()
            .remove(LAST_DRAW_DATE_KEY)
            .remove(TODAY_LOT_NUMBER_KEY)
            .apply()
    }
    
    /**
     * Renaming any of these keys leaves values saved under the old names unreadable.
     */
    companion object {
        private const val PREFS_NAME = "guanyin_lot_data"
        private const val LAST_DRAW_DATE_KEY = "last_draw_date"
        private const val TODAY_LOT_NUMBER_KEY = "today_lot_number"
    }
}
