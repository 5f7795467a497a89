/*
 * Mutable state of one word game: the model, hint count, word pairs and cell states.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel

data class GameState(
    var wordGameModel: WordCraftModel = WordCraftModel(),
    var usedHints: Int = 0,
    var originalAndTranslate: List<OriginalAndTranslateWords> = emptyList(),
    val cellStateModel: MutableList<CellStateModel> = mutableListOf<CellStateModel>(),
    var userUsedWordHint: String = ""
){
    val progress: Float
        get() {
            val total = originalAndTranslate.size.toFloat()
            val active = originalAndTranslate.count { it.isActive }.toFloat()
            // Share of word pairs marked active, so 3 of 4 gives 0.75, and an empty list gives 0
            // instead of dividing by zero.
            return if (total > 0f) active/total else 0f
        }

    /**
     * Empties the shared cell list in place, because the val reference itself cannot be replaced.
     */
    fun clearCellState() = cellStateModel.clear()
}
