package com.alnetor.library.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The ids of the recommended books and articles of one language and profile; the materials
 * themselves are in the BOOK and ARTICLE tables.
 */
@Entity(tableName = "RECOMMENDATION", primaryKeys = ["language", "activeProfile"])
data class LibraryRecommendationDbModel(
    @ColumnInfo(name = "lastRefreshTime")
    val timestamp: Long,
    val bookIds: List<String>,
    val articleIds: List<String>,
    @ColumnInfo(name = "language")
    val lang: String,
    val activeProfile: String
)
