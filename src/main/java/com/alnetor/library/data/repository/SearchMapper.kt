/*
 * Maps a network book model to a domain material whose kind follows the filter's type, giving an
 * article, a book, or null.
 */
package com.alnetor.library.data.repository

import com.alnetor.library.data.network.mapping.toArticleEntity
import com.alnetor.library.data.network.mapping.toBookEntity
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.entity.LibraryMaterial

internal class SearchMapper(
    private val filter: Filter
) : (BookApiModel) -> LibraryMaterial? {

    override fun invoke(book: BookApiModel): LibraryMaterial? =
        when (filter.type) {
            BookType.ARTICLE -> book.toArticleEntity()
            BookType.BOOK -> book.toBookEntity()
        }
}
