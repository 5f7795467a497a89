/*
 * Contract for handing a single cell state to a receiver.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

interface CellStateListener {
    fun saveCellState(cellState: CellStateModel)
}
