/*
 * Fetches one library material from the repository cache by id. The BookType given at construction
 * picks between the article and book lookups, and execute returns that lookup's Observable.
 */
package com.alnetor.library.domain.feature.preview

import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial

import io.reactivex.Observable

class GetMaterialExecutor(
    private val type: BookType,
    private val id: String,
    private val libraryRepository: LibraryRepository
) {

    fun execute(): Observable<out LibraryMaterial> {
        // The when has no else branch, so it must cover every BookType value to compile.
        return when(type) {
            BookType.ARTICLE -> {
                libraryRepository.getArticleFromCache(id)
            }
            BookType.BOOK -> {
                libraryRepository.getBookFromCache(id)
            }
        }
    }

}
