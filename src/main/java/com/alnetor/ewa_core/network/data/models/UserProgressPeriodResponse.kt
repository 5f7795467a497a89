/*
 * Turns a domain UserProgressPeriod into the lowercase string used for a progress period, keeping
 * those strings as constants in the companion of a source-only annotation.
 */
package com.alnetor.ewa_core.network.data.models

import com.alnetor.ewa_core.domain.model.UserProgressPeriod

@Retention(AnnotationRetention.SOURCE)
annotation class UserProgressPeriodResponse {
    companion object {
        const val DAY = "day"
        const val WEEK = "week"
        const val MONTH = "month"
        /**
         * The all-time period is sent as "alltime", without an underscore.
         */
        const val ALL_TIME = "alltime"

        /**
         * The when has no else branch, so a new UserProgressPeriod value stops compiling until it
         * is given a string here.
         */
        fun fromModelPeriod(period: UserProgressPeriod): String {
            return when (period) {
                UserProgressPeriod.DAY -> DAY
                UserProgressPeriod.WEEK -> WEEK
                // The plural MONTHS maps to the singular "month".
                UserProgressPeriod.MONTHS -> MONTH
                UserProgressPeriod.ALL_TIME -> ALL_TIME
            }
        }
    }
}
