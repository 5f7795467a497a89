/*
 * The periods user progress can be taken over, from one day to all time.
 */
package com.alnetor.ewa_core.domain.model

enum class UserProgressPeriod {
    DAY,
    WEEK,
    MONTHS,
    ALL_TIME
}
