/*
 * Room entity that stores one game row in table mementoGame, keyed by its string id.
 */
package com.alnetor.memento.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mementoGame")
class MementoGameDbModel(
    @PrimaryKey
    val id: String,
    val title: String,
    val isFinished: Boolean,
    val difficulty: Int,
    val isAdult: Boolean,
    val imageUrl: String? = null,
)
