/*
 * A named, colored, serializable group of wheel items whose helpers edit its mutable list by item
 * id.
 */
package com.lanmelio.lucky_wheel_prototype.models

import java.io.Serializable
import java.util.UUID

data class ItemGroup(
    val id: String = UUID.randomUUID().toString(),  // 组ID
    var name: String = "",  // 组名
    var colorHex: String = "#9C27B0",  // 组颜色（默认紫色）
    var items: MutableList<WheelItem> = mutableListOf()  // 组内项目
) : Serializable {
    
    fun addItem(item: WheelItem) {
        items.add(item)
    }
    
    fun removeItem(itemId: String) {
        // Drops every item with that id; an unknown id changes nothing.
        items.removeAll { it.id == itemId }
    }
    
    fun updateItem(item: WheelItem) {
        val index = items.indexOfFirst { it.id == item.id }
        // Only the first match is replaced; a missing id adds nothing.
        if (index != -1) {
            items[index] = item
        }
    }
    
    fun isEmpty(): Boolean = items.isEmpty()
    
    fun itemCount(): Int = items.size
}
