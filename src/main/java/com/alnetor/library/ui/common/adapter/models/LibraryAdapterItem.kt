/*
 * Defines the entries of the library list. A sealed base class holds the shared id, title, author
 * and image fields. Its type is fixed by each subclass: Book passes BOOK and Article passes
 * ARTICLE.
 */
package com.alnetor.library.ui.common.adapter.models

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.recyclerview.IListItem

sealed class LibraryAdapterItem(
    val type: BookType
) : IListItem {
    abstract val id: String
    abstract val title: String
    abstract val author: String?
    abstract val imageUrl: String?

    data class Book(
        override val id: String,
        override val title: String,
        override val author: String?,
        override val imageUrl: String?,
        val languageLevel: SettingsLanguageLevel,
        val difficulty: String,
        val hasAudio: Boolean,
        val isFree: Boolean,
    ) : LibraryAdapterItem(BookType.BOOK)

    data class Article(
        override val id: String,
        override val title: String,
        override val author: String?,
        override val imageUrl: String?,
        val duration: String?,
        val isFree: Boolean
    ) : LibraryAdapterItem(BookType.ARTICLE) {
        companion object {
            /**
             * Maps a domain article into a list item. A null imageUri stays null, and any other
             * value becomes its string form. Duration is always set to null here.
             */
            fun of(value: LibraryMaterial.Article): Article {
                return Article(
                    value.id,
                    value.title,
                    value.author,
                    value.imageUri?.toString(),
                    null,
                    value.isFree
                )
            }
        }
    }
}
