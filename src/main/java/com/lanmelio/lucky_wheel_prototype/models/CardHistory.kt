/*
 * Records one drawn card and its resource ID, timestamped at creation by default.
 */
package com.lanmelio.lucky_wheel_prototype.models

import java.util.Date

data class CardHistory(
    val card: String,
    val cardResourceId: Int,
    val timestamp: Date = Date()
)
