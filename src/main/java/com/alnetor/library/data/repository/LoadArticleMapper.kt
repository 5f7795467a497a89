/*
 * Converts a network book model into a nullable database article, passing the stored user language
 * and active profile to the conversion.
 */
package com.alnetor.library.data.repository

import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.network.mapping.toArticleDbModel
import com.alnetor.library.data.network.models.BookApiModel

internal class LoadArticleMapper(
    private val userLang: String,
    private val activeProfile: String
) : (BookApiModel) -> LibraryDbModel.Article? {

    override fun invoke(book: BookApiModel): LibraryDbModel.Article? =
        book.toArticleDbModel(userLang, activeProfile)
}
