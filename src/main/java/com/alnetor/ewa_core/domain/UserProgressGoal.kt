/*
 * Immutable record of one goal's score, progress, date and weekday number.
 */
package com.alnetor.ewa_core.domain

import java.util.Date

data class UserProgressGoal(
    val score: Int,
    val date: Date,
    val dayOfWeek: Int,
    val progress: Float
)
