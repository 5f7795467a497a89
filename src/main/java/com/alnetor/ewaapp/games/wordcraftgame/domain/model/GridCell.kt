/*
 * One letter cell at x, y with its word id and an active flag.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class GridCell(var wordId: String, val letter: String, val x: Int, val y: Int, val maze: Int, val index: Int, var isActive: Boolean = false)
