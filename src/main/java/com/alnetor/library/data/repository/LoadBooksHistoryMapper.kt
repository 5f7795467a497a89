/*
 * Stateless single-instance function object turning a network book model into a nullable domain
 * book, without language or profile input.
 */
package com.alnetor.library.data.repository

import com.alnetor.library.data.network.mapping.toBookEntity
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library_domain.entity.LibraryMaterial

internal object LoadBooksHistoryMapper : (BookApiModel) -> LibraryMaterial.Book? {

    override fun invoke(book: BookApiModel): LibraryMaterial.Book? = book.toBookEntity()
}
