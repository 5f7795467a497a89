/*
 * Summary of one game: id, title, finished and adult flags, and image URL.
 */
package com.alnetor.memento.domain.entity

data class GameDescription(
    val id: String,
    val gameTitle: String,
    val isFinished: Boolean,
    val isAdult: Boolean,
    val imageUrl: String,
)
