package com.alnetor.memento.data.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * One word card of a game. A word may appear in several games, so the key is the pair; the rows go
 * with their game when it is deleted.
 */
@Entity(
    tableName = "mementoWord",
    primaryKeys = ["id", "parentGameId"],
    foreignKeys = [ForeignKey(
        entity = MementoGameDbModel::class,
        parentColumns = ["id"],
        childColumns = ["parentGameId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("parentGameId")]
)
class MementoWordDbModel(
    val id: String,
    val exerciseId: String,
    val parentGameId: String,
    val origin: String,
    val image: String,
    val audio: String?,
)
