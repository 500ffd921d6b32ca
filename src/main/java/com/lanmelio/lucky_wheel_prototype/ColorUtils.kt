/*
 * Fixed 12-entry palette for wheel options, picked by index or at random.
 */
package com.lanmelio.lucky_wheel_prototype

import kotlin.random.Random

/** 转盘选项的配色 */
object ColorUtils {
    private val palette = intArrayOf(
        0xFFE91E63.toInt(), 0xFF9C27B0.toInt(), 0xFF5E35B1.toInt(), 0xFF3F51B5.toInt(),
        0xFF2196F3.toInt(), 0xFF00BCD4.toInt(), 0xFF009688.toInt(), 0xFF4CAF50.toInt(),
        0xFFCDDC39.toInt(), 0xFFFFEB3B.toInt(), 0xFFFF9800.toInt(), 0xFFFF5722.toInt()
    )

    /**
     * floorMod wraps any index, negative ones too: 12 gives entry 0, and -1 gives entry 11.
     */
    fun getColorByIndex(index: Int): Int = palette[Math.floorMod(index, palette.size)]

    fun getRandomColor(): Int = palette[Random.nextInt(palette.size)]
}
