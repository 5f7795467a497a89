/*
 * Per-corner radii for the rounded cover, each defaulting to `0f`, a square corner.
 */
package com.alnetor.share.ui

data class CornerRoundParams(
    val topLeftCorner: Float = 0f,
    val topRightCorner: Float = 0f,
    val bottomRightCorner: Float = 0f,
    val bottomLeftCorner: Float = 0f,
)
