/*
 * Room row for the COLLECTION table; imageUri may be null and booksIds is a set.
 */
package com.alnetor.library.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "COLLECTION")
data class CollectionDbModel(
    @PrimaryKey val id: String,
    val title: String,
    val imageUri: String?,
    val booksIds: Set<String>
)
