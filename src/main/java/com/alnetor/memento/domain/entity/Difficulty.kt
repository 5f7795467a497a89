/*
 * Difficulty levels, each with a stored integer code and a separate display label returned by
 * toString.
 */
package com.alnetor.memento.domain.entity

enum class Difficulty(val value: Int) {
    EASY(0),
    NORMAL(1),
    HARD(2);

    companion object {
        /**
         * Turns a code back into a level; any code other than 0 or 2, such as 7, gives NORMAL.
         */
        fun create(value: Int): Difficulty {
            return when (value) {
                0 -> EASY
                2 -> HARD
                else -> NORMAL
            }
        }
    }

    override fun toString(): String {
        return when (this) {
            EASY -> "beginner"
            NORMAL -> "intermediate"
            HARD -> "advanced"
        }
    }

}
