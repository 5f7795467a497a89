/*
 * Saves a filter list through the repository, choosing the save call by the filter type fixed at
 * construction.
 */
package com.alnetor.library.domain.feature.filters.executors

import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Filter
import io.reactivex.Completable

class SaveFiltersExecutor(
    private val filterType: FilterType,
    private val libraryRepository: LibraryRepository
) {

    fun execute(filters: List<Filter>): Completable =
        when (filterType) {
            // Only Difficulty items reach saveDifficulties. Genres and categories both go to
            // saveGenres with only Genre items, and any other kind in the list is dropped.
            FilterType.DIFFICULTIES -> libraryRepository.saveDifficulties(
                filters.filterIsInstance<Filter.Difficulty>()
            )
            else -> libraryRepository.saveGenres(filters.filterIsInstance<Filter.Genre>())
        }

}
