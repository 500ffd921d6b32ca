/*
 * Stores the list of groups, each with its items, as a single Gson JSON string under one key in a
 * private SharedPreferences file. Every change reads the whole list through getGroups, edits that
 * fresh copy and writes the whole list back through saveGroups. Nothing is cached in memory, so
 * the stored JSON is the only shared state. Group IDs are the stored maximum plus one, and item
 * IDs follow the same rule within their group. Exceptions are printed and swallowed, so a failed
 * read looks like an empty list and a failed write changes nothing.
 */
package com.lanmelio.lucky_wheel_prototype.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GroupManager(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("group_data", Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        private const val KEY_GROUPS = "groups"
    }

    // 计算下一个可用的 Group ID
    private fun getNextGroupId(): Int {
        val groups = getGroups()
        // With stored IDs 1, 2 and 5 the next ID is 6. After deleting 5 it would be 3, so the
        // highest ID can be handed out again.
        return if (groups.isEmpty()) 1 else (groups.maxOf { it.id } + 1)
    }

    // 计算下一个可用的 Item ID（按分组）
    private fun getNextItemId(group: Group): Int {
        // Counted only inside this group, so two groups can each hold an item with ID 1.
        return if (group.items.isEmpty()) 1 else (group.items.maxOf { it.id } + 1)
    }

    // 获取所有分组
    fun getGroups(): List<Group> {
        return try {
            val json = sharedPreferences.getString(KEY_GROUPS, null)
            if (json != null) {
                val type = object : TypeToken<List<Group>>() {}.type
                gson.fromJson<List<Group>>(json, type)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers cannot tell a read or parse failure apart from having no groups.
            emptyList()
        }
    }

    // 保存分组列表
    fun saveGroups(groups: List<Group>) {
        try {
            val json = gson.toJson(groups)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following getGroups already sees the change.
            sharedPreferences.edit().putString(KEY_GROUPS, json).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 添加新的分组
    fun addGroup(group: Group) {
        try {
            val groups = getGroups().toMutableList()
            // The caller's group object is changed in place, so the caller sees its new ID.
            // getNextGroupId reads and parses the stored JSON a second time.
            group.id = getNextGroupId() // 分配自增 ID
            groups.add(group)
            saveGroups(groups)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 更新分组
    fun updateGroup(group: Group) {
        try {
            val groups = getGroups().toMutableList()
            val index = groups.indexOfFirst { it.id == group.id }
            // If no stored group has this ID, nothing is written.
            if (index != -1) {
                groups[index] = group
                saveGroups(groups)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 删除分组
    fun deleteGroup(groupId: Int) {
        try {
            val groups = getGroups().toMutableList()
            groups.removeIf { it.id == groupId }
            // This saves even when no group matched the ID.
            saveGroups(groups)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 添加项目到分组
    fun addItem(groupId: Int, item: Item) {
        try {
            val groups = getGroups().toMutableList()
            val index = groups.indexOfFirst { it.id == groupId }
            if (index != -1) {
                val group = groups[index]
                // The group is part of the list just parsed, so the items it gains are saved with
                // the whole list. The caller's item also receives its new ID.
                item.id = getNextItemId(group) // 分配自增 ID
                group.items.add(item)
                saveGroups(groups)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 更新分组中的项目
    fun updateItem(groupId: Int, item: Item) {
        try {
            val groups = getGroups().toMutableList()
            val groupIndex = groups.indexOfFirst { it.id == groupId }
            if (groupIndex != -1) {
                val group = groups[groupIndex]
                val itemIndex = group.items.indexOfFirst { it.id == item.id }
                if (itemIndex != -1) {
                    // The whole stored item is replaced, and it is matched by ID only.
                    group.items[itemIndex] = item
                    saveGroups(groups)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 删除分组中的项目
    fun deleteItem(groupId: Int, itemId: Int) {
        try {
            val groups = getGroups().toMutableList()
            val groupIndex = groups.indexOfFirst { it.id == groupId }
            if (groupIndex != -1) {
                val group = groups[groupIndex]
                group.items.removeIf { it.id == itemId }
                // This saves even when no item had that ID.
                saveGroups(groups)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
