/*
 * Holds one spin outcome with its time, colour and an optional tarot card text.
 */
package com.lanmelio.lucky_wheel_prototype

import java.util.Date

data class SpinRecord(
        val id: Int,
        val itemId: Int,
        val itemName: String,
        val itemColor: Int,
        val timestamp: Date,
        val tarotCard: String? = null // 塔罗牌抽取结果
)
