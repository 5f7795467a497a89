/*
 * Toggles a material's favorite status by choosing one of four local repository calls from its
 * current flag and type, merged with a delegate call into one Completable.
 */
package com.alnetor.library.domain.feature.library.executors

import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.delegates.ToggleFavoritesDelegate
import com.alnetor.library_domain.entity.LibraryMaterial

import io.reactivex.Completable

/**
 * Toggles favorites
 */
class ToggleFavoriteExecutor(
    private val libraryRepository: LibraryRepository,
    private val toggleFavoritesDelegate: ToggleFavoritesDelegate
) {
    fun execute(material: LibraryMaterial): Completable {
        // The flag is read before toggling; mergeWith subscribes to both, so the delegate runs at
        // subscription, not after the write, and either failing fails the result.
        return (if (material.isFavorite) {
            when (material) {
                is LibraryMaterial.Article -> libraryRepository.removeArticleFromFavoritesLocal(material.id)
                is LibraryMaterial.Book -> libraryRepository.removeBookFromFavoritesLocal(material.id)
            }
        } else {
            when (material) {
                is LibraryMaterial.Article -> libraryRepository.addArticleToFavoritesLocal(material.id)
                is LibraryMaterial.Book -> libraryRepository.addBookToFavoritesLocal(material.id)
            }
        }).mergeWith(Completable.fromAction { toggleFavoritesDelegate.toggleFavorites(material) })
    }
}
