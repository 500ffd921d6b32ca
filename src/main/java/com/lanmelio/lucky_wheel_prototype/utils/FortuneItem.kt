package com.lanmelio.lucky_wheel_prototype.utils

/**
 * 签文数据类
 * <p>
 * 表示一个完整的签文信息，包含标题、内容、建议和类型。
 * </p>
 */
data class FortuneItem(
    /** 签文标题 */
    val title: String,
    /** 签文内容 */
    val content: String,
    /** 签文建议 */
    val advice: String,
    /** 签文类型 */
    val type: String
)
