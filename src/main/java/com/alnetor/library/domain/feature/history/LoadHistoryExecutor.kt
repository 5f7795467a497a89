/*
 * Loads the reading history for one book type in the given language. Type and language are fixed
 * at construction, and each execute call picks the repository method that matches the type.
 */
package com.alnetor.library.domain.feature.history

import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import io.reactivex.Single

class LoadHistoryExecutor(
    private val type: BookType,
    private val lang: String,
    private val libraryRepository: LibraryRepository
) {

    fun execute(): Single<out List<LibraryMaterial>> {
        return when (type) {
            BookType.BOOK -> libraryRepository.loadBooksHistory(lang)
            BookType.ARTICLE -> libraryRepository.loadArticlesHistory(lang)
        }
    }
}
