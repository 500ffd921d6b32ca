/*
 * A serializable wheel entry with a random unique id, text, color int, draw weight and optional
 * last-use time.
 */
package com.lanmelio.lucky_wheel_prototype.models

import java.io.Serializable
import java.util.UUID

data class WheelItem(
    val id: String = UUID.randomUUID().toString(),  // 唯一ID
    var content: String,  // 项目内容
    var color: Int = 0xFF9C27B0.toInt(),  // 颜色，默认紫色
    var weight: Float = 1.0f,  // 权重，默认1.0
    var lastUsed: Long? = null  // 最后使用时间
) : Serializable
