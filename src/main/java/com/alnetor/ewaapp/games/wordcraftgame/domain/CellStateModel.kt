/*
 * Holds the button positions, colour and active flag for one group of cells.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftCellsColors

data class CellStateModel(
    var buttonPositions: List<Int>, var color: WordCraftCellsColors, var isActive: Boolean
)
