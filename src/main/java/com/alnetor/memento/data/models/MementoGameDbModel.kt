package com.alnetor.memento.data.models

/**
 * Stored shape of one game. imageUrl is null when not supplied.
 */
class MementoGameDbModel(
    val id: String,
    val title: String,
    val isFinished: Boolean,
    val difficulty: Int,
    val isAdult: Boolean,
    val imageUrl: String? = null,
)
