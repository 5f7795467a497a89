/*
 * Returns the cached filter list for the filter type fixed at construction, so every execute call
 * reads the same cache through the repository.
 */
package com.alnetor.library.domain.feature.filters.executors

import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import io.reactivex.Single

class GetFiltersFromCacheExecutor(
    private val filterType: FilterType,
    private val libraryRepository: LibraryRepository
) {
    fun execute(): Single<out List<Filter>> =
        when (filterType) {
            FilterType.GENRES -> libraryRepository.getGenresFromCache(BookType.BOOK)
            // Categories are article genres, so they share the genre cache and differ only by
            // passing the article book type.
            FilterType.CATEGORIES -> libraryRepository.getGenresFromCache(BookType.ARTICLE)
            FilterType.DIFFICULTIES -> libraryRepository.getDifficultiesFromCache()
        }
}
