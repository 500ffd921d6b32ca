/*
 * Maps spin records between the in-memory SpinResult model and the Room entity of the same name,
 * which is why the in-memory type is always written fully qualified. Going to the database, the
 * item name fills both result and itemName and a project name is attached. Coming back, the row id
 * and project name are dropped.
 */
package com.lanmelio.lucky_wheel_prototype.database.util

import com.lanmelio.lucky_wheel_prototype.database.entities.SpinResult

/**
 * 内存数据类和数据库实体之间的转换工具
 */
object SpinResultConverter {
    
    /**
     * 将内存中的SpinResult转换为数据库实体
     */
    fun memoryToDb(memoryResult: com.lanmelio.lucky_wheel_prototype.SpinResult, projectName: String = "默认项目"): SpinResult {
        return SpinResult(
            result = memoryResult.itemName,
            projectName = projectName,
            timestamp = memoryResult.timestamp,
            itemId = memoryResult.itemId,
            itemName = memoryResult.itemName
        )
    }
    
    /**
     * 将数据库实体转换为内存中的SpinResult
     */
    fun dbToMemory(dbResult: SpinResult): com.lanmelio.lucky_wheel_prototype.SpinResult {
        return com.lanmelio.lucky_wheel_prototype.SpinResult(
            itemId = dbResult.itemId,
            itemName = dbResult.itemName.ifEmpty { dbResult.result },
            timestamp = dbResult.timestamp
        )
    }
    
    /**
     * 批量转换内存列表到数据库实体列表
     */
    fun memoryListToDbList(memoryResults: List<com.lanmelio.lucky_wheel_prototype.SpinResult>, projectName: String = "默认项目"): List<SpinResult> {
        return memoryResults.map { memoryToDb(it, projectName) }
    }
    
    /**
     * 批量转换数据库实体列表到内存列表
     */
    fun dbListToMemoryList(dbResults: List<SpinResult>): List<com.lanmelio.lucky_wheel_prototype.SpinResult> {
        return dbResults.map { dbToMemory(it) }
    }
}
