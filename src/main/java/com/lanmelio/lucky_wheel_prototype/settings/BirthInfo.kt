/*
 * Holds a birth date and time with gender and calendar type, and formats them into one display
 * line.
 */
package com.lanmelio.lucky_wheel_prototype.settings

/**
 * 出生信息数据类
 */
 data class BirthInfo(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val hour: Int = 0,       // 时
    val minute: Int = 0,     // 分
    val gender: String = "",
    val isLunarCalendar: Boolean = false  // 历法标识 (true=农历, false=公历)
) {
    val isValid: Boolean get() = year > 0 && month > 0 && day > 0 && gender.isNotEmpty()

    /**
     * 获取格式化后的显示文本
     */
    fun getDisplayText(): String {
        val calendarType = if (isLunarCalendar) "农历" else "公历"
        // An hour of 0 counts as no time set, so 0:30 shows the placeholder text; otherwise both
        // parts are zero-padded, so 9 and 5 give 09:05.
        val timeText = if (hour > 0) {
            String.format("%02d:%02d", hour, minute)
        } else {
            "未设置时间"
        }
        val result = calendarType+" $year"+"年$month"+"月"+"$day"+"日 $timeText ($gender)"
        return result
    }
}
