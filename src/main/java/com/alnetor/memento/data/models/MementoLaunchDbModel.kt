package com.alnetor.memento.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single row that records whether the game was launched before.
 */
@Entity(tableName = "mementoLaunch")
class MementoLaunchDbModel(
    val isFirstLaunch: Boolean,
    @PrimaryKey
    val id: Int = 0,
)
