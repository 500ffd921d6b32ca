/*
 * Holds a named project with its options, color, default flag, position and a lastUsed time that
 * stays null until it is set.
 */
package com.lanmelio.lucky_wheel_prototype.data

data class Project(
    var id: Int = 0,
    var name: String,
    var lastUsed: Long?=null,
    var color: Int = 0xFF9C27B0.toInt(),
    var options: MutableList<Option> = mutableListOf(),
    var isDefault: Boolean = false,
    var position: Int = 0
) {
    /**
     * This property has no backing field, so it always equals the current size of options.
     */
    val optionsCount: Int
        get() = options.size
}
