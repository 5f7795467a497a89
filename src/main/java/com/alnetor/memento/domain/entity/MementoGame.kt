/*
 * Holds one game and its words, picks the grid size from the word count, and has getWords cut the
 * list down to that grid's cell count.
 */
package com.alnetor.memento.domain.entity

data class MementoGame(
    val id: String,
    val title: String,
    val isFinished: Boolean,
    private val words: List<Word>
) {
    data class Word(
        val id: String,
        val exerciseId: String,
        val origin: String,
        val image: String,
        val audio: String?
    )

    val gridSize: GridSize
        get() {
            // For example, 12 words is under 16 but at least 9, so the grid is 3x3 and getWords
            // returns the first 9.
            return when {
                words.size >= 16 -> GridSize.GRID4x4
                words.size >= 9 -> GridSize.GRID3x3
                else -> GridSize.GRID2x2
            }
        }

    // Only the words that fit the grid are exposed
    fun getWords(): List<Word> = when (gridSize) {
        GridSize.GRID2x2 -> words.subList(0, 4)
        GridSize.GRID3x3 -> words.subList(0, 9)
        GridSize.GRID4x4 -> words.subList(0, 16)
    }

}
