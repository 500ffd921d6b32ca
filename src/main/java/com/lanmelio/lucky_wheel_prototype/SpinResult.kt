package com.lanmelio.lucky_wheel_prototype

/** 抽奖结果数据类 */
data class SpinResult(
        val itemId: Int,
        val itemName: String,
        val timestamp: Long
)
