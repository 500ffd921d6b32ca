package com.lanmelio.lucky_wheel_prototype.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 抽奖结果实体类 - 用于持久化存储
 */
@Entity(tableName = "spin_results")
data class SpinResult(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val result: String,              // 抽奖结果名称
    val projectName: String,         // 所属项目名称
    val timestamp: Long,             // 抽奖时间戳
    val itemId: Int = 0,             // 项目ID
    val itemName: String = ""        // 项目名称（冗余存储）
)
