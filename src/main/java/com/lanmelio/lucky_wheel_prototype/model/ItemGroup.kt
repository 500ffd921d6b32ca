/*
 * A named group of plain string items that records its creation time and an optional last-use
 * time.
 */
package com.lanmelio.lucky_wheel_prototype.model

import java.util.UUID

data class ItemGroup(
    val id: String = UUID.randomUUID().toString(),
    var name: String,  // 组名
    var items: MutableList<String> = mutableListOf(),  // 组内项目
    var lastUsed: Long? = null,  // 最后使用时间
    var createdAt: Long = System.currentTimeMillis()
) {
    /**
     * Recomputed from items on each read, so it follows list edits.
     */
    val itemCount: Int
        get() = items.size
}
