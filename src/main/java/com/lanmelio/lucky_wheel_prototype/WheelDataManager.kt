/*
 * Keeps the wheel's items and spin history as Gson JSON in SharedPreferences, with per-instance
 * in-memory caches filled on first read. Item edits read through getItems, change a copy and hand
 * it to saveItems, which rewrites cache and JSON and then recomputes each item's probability as
 * its percentage share of total weight. spinWheel draws a random percentage, walks cumulative
 * probabilities to pick an item, and records the result through addSpinHistory. That method
 * prepends to the stored history, keeps the newest 100 entries and also inserts the result into
 * the app database on an IO coroutine.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanmelio.lucky_wheel_prototype.database.AppDatabase
import com.lanmelio.lucky_wheel_prototype.database.util.SpinResultConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import kotlin.random.Random

class WheelDataManager(private val context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("lucky_wheel_prefs", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()
    private val itemsKey = "wheel_items"
    private val historyKey = "spin_history"
    /**
     * Null means not loaded yet; getItems fills it once, and this instance does not re-read the
     * preference after that.
     */
    private var cachedItems: MutableList<LuckyItem>? = null
    private var cachedHistory: MutableList<SpinResult>? = null

    fun getItems(): List<LuckyItem> {
        if (cachedItems == null) {
            val jsonString = sharedPreferences.getString(itemsKey, null)
            cachedItems = if (jsonString != null) {
                val type: Type = object : TypeToken<List<LuckyItem>>() {}.type
                gson.fromJson(jsonString, type)
            } else {
                mutableListOf()
            }
        }
        // The returned list is the cache itself, typed read-only; every edit method copies it with
        // toMutableList before changing it.
        return cachedItems ?: mutableListOf()
    }

    fun saveItems(items: List<LuckyItem>) {
        cachedItems = items.toMutableList()
        // The JSON is built before updateProbabilities runs, so the stored probabilities are the
        // ones the items carried in, while the cached objects get the recomputed values.
        val jsonString = gson.toJson(items)
        sharedPreferences.edit().putString(itemsKey, jsonString).apply()
        // 更新概率后重新计算
        updateProbabilities()
    }

    fun addItem(name: String, color: Int): LuckyItem {
        val items = getItems().toMutableList()
        // The new id is one above the highest id, so ids 1 and 4 give 5, and deleting the top id
        // lets it be handed out again.
        val newId = if (items.isEmpty()) 1 else items.maxOf { it.id } + 1
        val newItem = LuckyItem(newId, name, color, 1.0f, 0.0f)
        items.add(newItem)
        saveItems(items)
        return newItem
    }

    fun updateItem(item: LuckyItem) {
        val items = getItems().toMutableList()
        val index = items.indexOfFirst { it.id == item.id }
        // An unknown id is ignored and nothing is saved.
        if (index != -1) {
            items[index] = item
            saveItems(items)
        }
    }

    fun deleteItem(itemId: Int) {
        val items = getItems().toMutableList()
        // Removes every item with that id and saves even when none matched.
        items.removeAll { it.id == itemId }
        saveItems(items)
    }

    fun clearItems() {
        cachedItems = mutableListOf()
        sharedPreferences.edit().remove(itemsKey).apply()
        Log.d("WheelDataManager", "已清空所有项目")
    }

    // 更新所有项目的概率
    private fun updateProbabilities() {
        // Works only on the loaded cache; before any load there is nothing to update.
        val items = cachedItems ?: return

        // 计算总权重
        val totalWeight = items.sumOf { it.weight.toDouble() }
        Log.d("WheelDataManager", "更新概率 - 总权重: $totalWeight")

        if (totalWeight > 0) {
            // 按权重比例分配概率
            items.forEach { item ->
                val oldProbability = item.probability
                // Weights 1, 1 and 2 give a total of 4 and probabilities 25, 25 and 50.
                item.probability = (item.weight / totalWeight).toFloat() * 100f
                Log.d("WheelDataManager",
                    "项目: ${item.name}, 权重: ${item.weight}, 概率: $oldProbability% -> ${item.probability}%")
            }
        } else {
            // 如果没有权重，平均分配概率
            val averageProbability = 100f / items.size
            items.forEach { item ->
                item.probability = averageProbability
                Log.d("WheelDataManager",
                    "项目: ${item.name}, 等权重概率: ${item.probability}%")
            }
        }

        // 输出所有概率的总和
        val totalProbability = items.sumOf { it.probability.toDouble() }
        Log.d("WheelDataManager", "概率总和: $totalProbability%")
    }

    fun getSpinHistory(): List<SpinResult> {
        if (cachedHistory == null) {
            val jsonString = sharedPreferences.getString(historyKey, null)
            cachedHistory = if (jsonString != null) {
                val type: Type = object : TypeToken<List<SpinResult>>() {}.type
                gson.fromJson(jsonString, type)
            } else {
                mutableListOf()
            }
        }
        return cachedHistory ?: mutableListOf()
    }

    private fun addSpinHistory(result: SpinResult) {
        // 重新读取：统计页面可能已通过另一个实例清空了历史
        cachedHistory = null
        val history = getSpinHistory().toMutableList()
        // Newest entries go first, so trimming from index 100 onward keeps the latest 100.
        history.add(0, result)
        // 只保存最近100条记录
        if (history.size > 100) {
            history.subList(100, history.size).clear()
        }
        cachedHistory = history
        val jsonString = gson.toJson(history)
        sharedPreferences.edit().putString(historyKey, jsonString).apply()

        // 同时保存到Room数据库
        saveToDatabase(result)
    }

    private fun saveToDatabase(result: SpinResult) {
        // Each call launches in a fresh scope; errors are only printed, and the preference copy
        // still holds the result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dbSpinResult = SpinResultConverter.memoryToDb(result)
                val database = AppDatabase.getDatabase(context)
                database.spinResultDao().insert(dbSpinResult)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearHistory() {
        // Preferences are cleared at once, while the database rows are deleted later on an IO
        // coroutine.
        cachedHistory = mutableListOf()
        sharedPreferences.edit().remove(historyKey).apply()
        // 同时清空数据库中的记录
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val database = AppDatabase.getDatabase(context)
                database.spinResultDao().deleteAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun spinWheel(): SpinResult? {
        val items = getItems()
        if (items.isEmpty()) return null

        // 确保概率是最新的
        updateProbabilities()

        // 使用随机值选择（概率以百分比表示，随机值取 0-100）
        val random = Random(System.nanoTime()).nextDouble() * 100
        Log.d("WheelDataManager", "随机值: $random")

        var cumulativeProbability = 0.0

        // 按权重比例选择
        items.forEachIndexed { index, item ->
            val previousProbability = cumulativeProbability
            cumulativeProbability += item.probability
            Log.d("WheelDataManager",
                "项目[$index]: ${item.name}, 权重: ${item.weight}, 概率: ${item.probability}%, " +
                        "累积概率: $previousProbability -> $cumulativeProbability")

            // With probabilities 25, 25 and 50 and a random value of 30, the first check fails at
            // 25 and the second passes at 50, so the second item is chosen.
            if (random <= cumulativeProbability) {
                val result = SpinResult(item.id, item.name, System.currentTimeMillis())
                Log.d("WheelDataManager",
                    "选中项目: ${item.name} (随机值: $random <= 累积概率: $cumulativeProbability)")
                addSpinHistory(result)
                return result
            }
        }

        // 作为回退，返回最后一个项目
        val lastItem = items.last()
        val result = SpinResult(lastItem.id, lastItem.name, System.currentTimeMillis())
        Log.d("WheelDataManager", "默认选择最后一项: ${lastItem.name}")
        addSpinHistory(result)
        return result
    }
    fun addSpinResult(result: SpinResult) {
        // Results from elsewhere take the same path, including the 100-entry cap and the database
        // insert.
        addSpinHistory(result)
    }
    fun getStatistics(): Map<Int, Int> {
        val history = getSpinHistory()
        val stats = mutableMapOf<Int, Int>()
        history.forEach {
            // A history with item ids 2, 2 and 5 yields the counts 2 to 2 and 5 to 1.
            stats[it.itemId] = (stats[it.itemId] ?: 0) + 1
        }
        return stats
    }
}
