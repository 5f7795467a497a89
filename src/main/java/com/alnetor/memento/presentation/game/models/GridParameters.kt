/*
 * Bundles the spacing a game grid is laid out with: a 4x4 grid gets 4 dp item margins and 20 dp
 * padding, and every other grid size gets 8 dp and 24 dp, each converted to pixels by getDpToPx.
 */
package com.alnetor.memento.presentation.game.models

import com.alnetor.extensions.AndroidExtensions
import com.alnetor.memento.domain.entity.GridSize
import com.alnetor.memento.domain.entity.MementoGame

/**
 * The private constructor leaves create as the only way to build one, so the spacing always
 * matches the game's grid size.
 */
class GridParameters private constructor(
    val itemMargin: Int,
    val gridPadding: Int,
    val gridSize: GridSize
) {
    companion object {
        fun create(mementoGame: MementoGame) : GridParameters {
            val margin = when (mementoGame.gridSize) {
                GridSize.GRID4x4 -> AndroidExtensions.getDpToPx(4)
                else -> AndroidExtensions.getDpToPx(8)
            }
            val padding = when (mementoGame.gridSize) {
                GridSize.GRID4x4 -> AndroidExtensions.getDpToPx(20)
                else -> AndroidExtensions.getDpToPx(24)
            }

            return GridParameters(
                itemMargin = margin,
                gridPadding = padding,
                gridSize = mementoGame.gridSize
            )
        }
    }
}
