/*
 * Computes the pixel side of a square grid cell from the screen width: the width is split evenly
 * among the grid's columns and a per-size offset is subtracted.
 */
package com.alnetor.memento.presentation.game.utils

import com.alnetor.extensions.AndroidExtensions
import com.alnetor.memento.domain.entity.GridSize
import com.alnetor.memento.domain.entity.MementoGame
import javax.inject.Inject

class MementoHelper @Inject constructor(
    private val resourcesDelegate: ResourcesDelegate,
) {
    fun computeSquareSide(mementoGame: MementoGame): Int {
        val width = resourcesDelegate.displayMetrics.widthPixels
        val columns = mementoGame.gridSize.columns
        val sideBoundOffset = when(mementoGame.gridSize) {
            GridSize.GRID4x4 -> AndroidExtensions.getDpToPx(14)
            GridSize.GRID3x3 -> AndroidExtensions.getDpToPx(24)
            GridSize.GRID2x2 -> AndroidExtensions.getDpToPx(32)
        }
        // Integer division rounds down; for example, 1080 px over 4 columns with a 42 px offset
        // gives 270 - 42 = 228.
        return width / columns - sideBoundOffset
    }
}
