/*
 * Records one spin result text, stamped with creation time unless given.
 */
package com.lanmelio.lucky_wheel_prototype

data class SpinHistory(
    val result: String,
    val timestamp: Long = System.currentTimeMillis()
)
