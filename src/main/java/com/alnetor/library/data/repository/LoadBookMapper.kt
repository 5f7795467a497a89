/*
 * Converts a network book model into a nullable database book, passing the stored user language
 * and active profile to the conversion.
 */
package com.alnetor.library.data.repository

import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.network.mapping.toBookDbModel
import com.alnetor.library.data.network.models.BookApiModel

internal class  LoadBookMapper(
    private val userLang: String,
    private val activeProfile: String
) : (BookApiModel) -> LibraryDbModel.Book? {

    override fun invoke(book: BookApiModel): LibraryDbModel.Book? {
        return book.toBookDbModel(userLang, activeProfile)
    }
}
