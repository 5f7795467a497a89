/*
 * Square grid sizes whose itemsCount defaults to columns squared, giving 4, 9 or 16 cells.
 */
package com.alnetor.memento.domain.entity

enum class GridSize(val columns: Int, val itemsCount: Int = columns * columns) {
    GRID2x2(2),
    GRID3x3(3),
    GRID4x4(4);

    override fun toString(): String = when (this) {
        GRID2x2 -> "2x2"
        GRID3x3 -> "3x3"
        GRID4x4 -> "4x4"
    }

    companion object {
        fun create(value: Int): GridSize {
            return when {
                // Counts above 16 give 4x4, counts below 4 give 2x2, and 4 through 16 give 3x3.
                value > 16 -> GRID4x4
                value < 4 -> GRID2x2
                else -> GRID3x3
            }
        }
    }
}
