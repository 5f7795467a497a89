/*
 * Serves as a flatMap function that turns each UI event into zero or one command: a material click
 * becomes a preview command, and every other event emits nothing.
 */
package com.alnetor.library.ui.favorites.page

import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.reactivex.functions.Function

class UiEventToCommandMapper(
    private val bindings: FavoritesPageBindings
) : Function<FavoritesPageFragment.UiEvent, ObservableSource<out FavoritesPageFragment.Command>> {
    override fun apply(
        uiEvent: FavoritesPageFragment.UiEvent
    ): ObservableSource<out FavoritesPageFragment.Command> {
        val commandOpt: FavoritesPageFragment.Command? = when (uiEvent) {
            is FavoritesPageFragment.UiEvent.MaterialClicked -> {
                // Type and source page are read from the bindings when the click arrives, so the
                // command reflects the page feature's current type.
                FavoritesPageFragment.Command.OpenMaterialPreview(
                    id = uiEvent.id,
                    type = bindings.favoritesPageFeature.state.type,
                    librarySourcePage = bindings.librarySourcePage
                )
            }
            is FavoritesPageFragment.UiEvent.Retry,
            is FavoritesPageFragment.UiEvent.RemoveFromFavorites-> {
                null
            }
        }
        // flatMap drops an event through an empty Observable, because it cannot take null.
        return when (commandOpt) {
            null -> Observable.empty()
            else -> Observable.just(commandOpt)
        }
    }
}
