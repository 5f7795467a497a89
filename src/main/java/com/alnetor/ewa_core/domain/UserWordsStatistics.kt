/*
 * Word counts per day, week and month, plus the available date range.
 */
package com.alnetor.ewa_core.domain

import java.util.Date

data class UserWordsStatistics(
        val dayWords: Int = 0,
        val weekWords: Int = 0,
        val monthsWords: Int = 0,
        val minAvailablePeriod: Date,
        val maxAvailablePeriod: Date
)
