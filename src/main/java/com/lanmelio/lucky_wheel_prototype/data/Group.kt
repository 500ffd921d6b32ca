package com.lanmelio.lucky_wheel_prototype.data

// 分组数据类
data class Group(
    var id: Int = 0, // 自增 ID
    var name: String,
    var items: MutableList<Item> = mutableListOf()
)
