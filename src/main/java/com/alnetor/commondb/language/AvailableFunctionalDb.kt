package com.alnetor.commondb.language

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which main sections one language offers.
 */
@Entity
data class AvailableFunctionalDb(
    @PrimaryKey val language: String,
    val vocabulary: Boolean?,
    val courses: Boolean?,
    val books: Boolean?,
    val order: Int?
)
