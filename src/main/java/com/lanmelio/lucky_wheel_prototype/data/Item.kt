/*
 * Holds one text entry of a group, with an ID unique only inside that group.
 */
package com.lanmelio.lucky_wheel_prototype.data

data class Item(
    var id: Int = 0, // 单组内自增，默认 0 自动生成
    var content: String
)
