/*
 * Fetches a fresh filter list for the filter type fixed at construction, with one repository load
 * call per type.
 */
package com.alnetor.library.domain.feature.filters.executors

import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Filter
import io.reactivex.Single

class LoadFiltersExecutor(
    private val filterType: FilterType,
    private val libraryRepository: LibraryRepository
) {

    fun execute(): Single<out List<Filter>> =
        when (filterType) {
            FilterType.GENRES -> libraryRepository.loadGenresForBooks()
            // Categories map to article genres, the same pairing the cache executor uses.
            FilterType.CATEGORIES -> libraryRepository.loadGenresForArticles()
            FilterType.DIFFICULTIES -> libraryRepository.loadDifficulties()
        }
}
