/*
 * Room entities for cached library materials. The sealed parent maps to no table; only its two
 * subclasses are entities. Both tables use the same composite key of id, language and
 * activeProfile, so one material id can have several rows, one for each language and profile pair.
 * The shared abstract fields let code handle a book or an article alike. Book adds languageLevel
 * and isOriginal, and Article adds a nullable duration.
 */
package com.alnetor.library.data.database.model

import androidx.room.Entity

/**
 * A cached book or article, kept per user language and active profile (the favorites are read by
 * them). Each subclass has its own table.
 */
sealed class LibraryDbModel {
    /**
     * Not unique alone; unique only together with language and activeProfile.
     */
    abstract val id: String
    abstract val title: String
    abstract val imageUri: String?
    abstract val author: String?
    abstract val description: String?
    abstract val isFavorite: Boolean
    abstract val hasAudio: Boolean
    abstract val isFree: Boolean
    abstract val language: String
    abstract val activeProfile: String

    /**
     * languageLevel is the SettingsLanguageLevel constant name.
     */
    @Entity(tableName = "BOOK", primaryKeys = ["id", "language", "activeProfile"])
    data class Book(
        override val id: String,
        override val title: String,
        override val imageUri: String?,
        override val author: String?,
        override val description: String?,
        override val isFavorite: Boolean,
        override val hasAudio: Boolean,
        override val activeProfile: String,
        override val language: String,
        override val isFree: Boolean,
        val languageLevel: String,
        val isOriginal: Boolean
    ) : LibraryDbModel()

    /**
     * The constructor takes language before activeProfile, the reverse of Book, so positional
     * calls must follow each class's own order.
     */
    @Entity(tableName = "ARTICLE", primaryKeys = ["id", "language", "activeProfile"])
    data class Article(
        override val id: String,
        override val title: String,
        override val imageUri: String?,
        override val author: String?,
        override val description: String?,
        override val isFavorite: Boolean,
        override val hasAudio: Boolean,
        override val language: String,
        override val activeProfile: String,
        override val isFree: Boolean,
        val duration: Long?
    ) : LibraryDbModel()
}
