package com.alnetor.memento.data.models

/**
 * The columns of one game that the themes list shows, read from the games table.
 */
class MementoGameDescription(
    val id: String,
    val title: String,
    val isFinished: Boolean,
    val isAdult: Boolean,
    val imageUrl: String,
)
