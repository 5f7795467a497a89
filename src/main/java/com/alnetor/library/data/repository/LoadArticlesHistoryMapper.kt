/*
 * Turns a network book model into a nullable domain article through a stateless, single-instance
 * function object, with no language or profile input.
 */
package com.alnetor.library.data.repository

import com.alnetor.library.data.network.mapping.toArticleEntity
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library_domain.entity.LibraryMaterial

internal object LoadArticlesHistoryMapper : (BookApiModel) -> LibraryMaterial.Article? {

    override fun invoke(book: BookApiModel): LibraryMaterial.Article? {
        return book.toArticleEntity()
    }
}
