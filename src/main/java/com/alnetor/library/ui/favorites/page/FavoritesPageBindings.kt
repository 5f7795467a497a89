/*
 * Connects the favorites page fragment to three features through the fragment's binder. Combined
 * state flows through the transformer into the view. UI events go out as retry and toggle wishes
 * and as navigation commands back to the fragment.
 */
package com.alnetor.library.ui.favorites.page

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.wrap
import com.alnetor.library.di.qualifiers.SourcePageQualifier
import com.alnetor.library.domain.feature.favorites.FavoritesPageFeature
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.favorites.page.di.FavoritesPageScope
import com.alnetor.library.ui.favorites.page.transformer.FavoritesPageTransformer

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@FavoritesPageScope
class FavoritesPageBindings @Inject constructor(
    private val libraryFeature: LibraryFeature,
    private val libraryFavoritesFeature: LibraryFavoritesFeature,
    internal val favoritesPageFeature: FavoritesPageFeature,
    private val transformer: FavoritesPageTransformer,
    @SourcePageQualifier internal val librarySourcePage: String
) : FragmentBindings<FavoritesPageFragment>() {

    override fun setupConnections(lifecycleOwner: FavoritesPageFragment) {
        val libraryFavoritesStateSource = libraryFavoritesFeature.wrap()
        val favoritesPageStateSource = favoritesPageFeature.wrap()
        // Only a change in the premium flag re-emits, so other library state updates do not
        // re-render the page.
        val userState = libraryFeature
            .wrap()
            .distinctUntilChanged { oldState, newState -> oldState.isUserPremium == newState.isUserPremium }
        // combineLatest stays silent until each of the three sources has emitted once, then emits
        // on any change.
        val transformerSource =
            Observables.combineLatest(
                libraryFavoritesStateSource,
                favoritesPageStateSource,
                userState
            )

        viewBinder.bind(transformerSource to lifecycleOwner using transformer)

        // Only Retry becomes a wish; the mapper's null for other events makes the binding drop
        // them.
        viewBinder.bind(lifecycleOwner to libraryFavoritesFeature using RetryLoadingMapper)
        // The throttle runs before mapping across all event types, so any event within 500 ms of
        // an earlier one is lost here, even a click after a Retry.
        viewBinder.bind(
            lifecycleOwner to lifecycleOwner.commandsConsumer using
                    object : Connector<FavoritesPageFragment.UiEvent, FavoritesPageFragment.Command> {
                        override fun invoke(
                            events: ObservableSource<out FavoritesPageFragment.UiEvent>
                        ): ObservableSource<FavoritesPageFragment.Command> =
                            events
                                .wrap()
                                // Ignore repeated taps within half a second
                                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .flatMap(UiEventToCommandMapper(this@FavoritesPageBindings))
                    }
        )
        // Removal toggles the favorite on the library feature, not the favorites feature; other
        // events map to null and are dropped.
        viewBinder.bind(
            lifecycleOwner to libraryFeature using { uiEvent: FavoritesPageFragment.UiEvent ->
                when (uiEvent) {
                    is FavoritesPageFragment.UiEvent.Retry -> null
                    is FavoritesPageFragment.UiEvent.MaterialClicked -> null
                    is FavoritesPageFragment.UiEvent.RemoveFromFavorites -> {
                        // Looks up the page feature's current state at event time; an id no longer
                        // listed yields null, so nothing is sent.
                        favoritesPageFeature.state.favorites
                            .firstOrNull { it.id == uiEvent.id }
                            ?.let { learningMaterial ->
                                LibraryFeature.Wish.ToggleFavorite(learningMaterial)
                            }
                    }
                }
            }
        )
    }


    /**
     * Disposes only the page feature; the library and favorites features keep running.
     */
    override fun clear() {
        favoritesPageFeature.dispose()
    }
}
