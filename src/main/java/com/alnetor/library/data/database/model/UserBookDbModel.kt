package com.alnetor.library.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * status is the UserBookStatus constant name; timestamp is in epoch seconds.
 */
@Entity(tableName = "USER_BOOK")
data class UserBookDbModel(
    @PrimaryKey val id: String,
    val author: String?,
    val timestamp: Long,
    val imageUri: String?,
    val progress: Double,
    val title: String?,
    val status: String,
    val fileName: String?
)
