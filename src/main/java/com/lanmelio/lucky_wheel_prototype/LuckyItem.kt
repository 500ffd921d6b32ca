package com.lanmelio.lucky_wheel_prototype

/** 转盘上的一个选项；probability 是按权重算出的百分比 */
data class LuckyItem(
        val id: Int,
        val name: String,
        val color: Int,
        var weight: Float = 1f,
        var probability: Float = 0f
)
