/*
 * Shared constants: language codes, the bounds and choices for a set count, and the language level
 * strings, which match the JSON names SettingsLanguageLevel is read by.
 */
package com.alnetor.ewa_core

interface CommonConstants {

    companion object {
        const val ES = "es"

        const val EN = "en"

        const val SET_COUNT_MIN = 5
        const val SET_COUNT_MAX = 20
        /**
         * Each choice lies within SET_COUNT_MIN and SET_COUNT_MAX, in steps of five.
         */
        val SET_COUNT_ARRAY = intArrayOf(5, 10, 15, 20)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LanguageLevel {
        companion object {
            const val UNKNOWN = "unknown"
            const val INITIAL = "initial"
            const val BEGINNER = "beginner"
            const val ELEMENTARY = "elementary"
            const val PRE_INTERMEDIATE = "preIntermediate"
            const val INTERMEDIATE = "intermediate"
            const val UPPER_INTERMEDIATE = "upperIntermediate"
            const val ADVANCED = "advanced"
        }
    }
}
