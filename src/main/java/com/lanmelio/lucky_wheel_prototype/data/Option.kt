/*
 * Holds an option's text, a color Int and a weight that defaults to 1. The hex literal is a Long,
 * and toInt keeps its low 32 bits.
 */
package com.lanmelio.lucky_wheel_prototype.data

data class Option(
    var id: Int = 0,
    var content: String,
    var color: Int = 0xFF9C27B0.toInt(),
    var weight: Float = 1f
)
