package com.alnetor.library_domain.entity

import android.os.Parcelable
import com.alnetor.library_domain.BookType
import kotlinx.parcelize.Parcelize

/**
 * What a catalog search is narrowed to: the kind of material, and a genre, a difficulty or audio.
 */
sealed class Filter : Parcelable {
    abstract val id: String
    abstract val type: BookType
    abstract val title: String

    /**
     * The query parameters of the catalog request for this filter.
     */
    abstract fun getFilters(): Map<String, Any>

    @Parcelize
    data class Default(override val type: BookType) : Filter() {
        override val id: String get() = ""
        override val title: String get() = ""
        override fun getFilters(): Map<String, Any> = emptyMap()
    }

    @Parcelize
    data class Genre(
        override val id: String,
        override val title: String,
        override val type: BookType,
        val origin: String,
    ) : Filter() {
        override fun getFilters(): Map<String, Any> = mapOf("genres" to id)
    }

    /**
     * Difficulties are those of books.
     */
    @Parcelize
    data class Difficulty(
        override val id: String,
        override val title: String,
        val name: String,
    ) : Filter() {
        override val type: BookType get() = BookType.BOOK
        override fun getFilters(): Map<String, Any> = mapOf("languageLevel" to name)
    }

    @Parcelize
    data class Audio(override val type: BookType = BookType.BOOK) : Filter() {
        override val id: String get() = ""
        override val title: String get() = ""
        override fun getFilters(): Map<String, Any> = mapOf("hasAudio" to true)
    }
}
