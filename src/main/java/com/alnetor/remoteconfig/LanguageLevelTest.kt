/*
 * Holds a language level test setup: whether the user can skip it, the places where it is offered,
 * and a lesson per difficulty.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class LanguageLevelTest(
    val canSkip: Boolean,
    val places: Set<Place>,
    val lessons: Map<Difficulty, LessonId>
) : Serializable {

    fun getLessonIdByDifficulty(difficulty: Difficulty): LessonId {
        // An unmapped difficulty falls back to DEFAULT's lesson. getValue throws
        // NoSuchElementException when DEFAULT is also absent.
        return lessons[difficulty] ?: lessons.getValue(Difficulty.DEFAULT)
    }

    fun isLanguageLevelTestAvailableForPlace(place: Place): Boolean {
        return places.contains(place)
    }

    enum class Difficulty {
        EASY, DEFAULT
    }

    enum class Place {
        COURSES, SETTINGS;

        companion object {
            /**
             * Matches ignoring case, so "courses" yields COURSES. Unknown text returns null
             * instead of throwing.
             */
            public fun valueOf(value: String): Place? {
                for (p in values()) {
                    if (p.name.equals(value, ignoreCase = true)) {
                        return p
                    }
                }
                return null
            }
        }
    }
}
