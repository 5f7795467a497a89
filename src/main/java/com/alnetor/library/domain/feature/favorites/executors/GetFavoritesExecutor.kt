/*
 * Chooses the repository's cached-favorites stream by material type and passes the user's language
 * and profile through unchanged.
 */
package com.alnetor.library.domain.feature.favorites.executors

import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial
import io.reactivex.Observable

/**
 * The cached favorites of one material type, emitted again whenever they change.
 */
class GetFavoritesExecutor(
    private val type: BookType,
    private val userLang: String,
    private val activeProfile: String,
    private val libraryRepository: LibraryRepository
) {

    /**
     * The when covers every BookType with no else, so a new type fails to compile here until it
     * gets its own stream.
     */
    fun execute(): Observable<out List<LibraryMaterial>> =
        when (type) {
            BookType.BOOK -> libraryRepository.getFavoriteBooksFromCache(userLang, activeProfile)
            BookType.ARTICLE -> libraryRepository.getFavoriteArticlesFromCache(userLang, activeProfile)
        }
}
