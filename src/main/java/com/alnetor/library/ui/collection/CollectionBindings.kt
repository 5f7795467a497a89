/*
 * Wires the collection screen to its features. Three feature states are merged and rendered
 * through the transformer, UI events become preview commands for the fragment, and retry events
 * become a recommendations load wish. All three connections are created on the fragment's view
 * binder in setupConnections, and the library state only counts when its premium flag changes.
 * clear releases the collection feature, the one feature this class disposes.
 */
package com.alnetor.library.ui.collection

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.collection.CollectionFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.ui.collection.di.CollectionScope
import com.alnetor.library.ui.collection.transformer.CollectionTransformer
import com.alnetor.library_domain.BookType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@CollectionScope
class CollectionBindings @Inject constructor(
    private val libraryFeature: LibraryFeature,
    private val transformer: CollectionTransformer,
    private val collectionFeature: CollectionFeature,
    private val recommendationsFeature: RecommendationsFeature,
) : FragmentBindings<CollectionFragment>() {
    override fun setupConnections(lifecycleOwner: CollectionFragment) {
        viewBinder.apply {
            // combineLatest emits nothing until each of the three sources has emitted once, then
            // re-emits the latest triple whenever any of them changes. The library stream is
            // filtered, so a library update with an unchanged isUserPremium value does not
            // re-render the screen.
            bind(Observables.combineLatest(
                collectionFeature.wrap(),
                recommendationsFeature.wrap(),
                libraryFeature.wrap().distinctUntilChanged { oldState, newState ->
                    oldState.isUserPremium == newState.isUserPremium
                }
            ) to lifecycleOwner using transformer)
            bind(lifecycleOwner to lifecycleOwner.commandsConsumer using object :
                Connector<CollectionFragment.UiEvent, CollectionFragment.Command> {
                // Only the first event in each 500 ms window on the main thread passes, so two
                // taps 200 ms apart open a single preview; each surviving event maps to zero or
                // one command.
                override fun invoke(
                    events: ObservableSource<out CollectionFragment.UiEvent>
                ): ObservableSource<CollectionFragment.Command> =
                    events
                        .wrap()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap {
                            when (it) {
                                is CollectionFragment.UiEvent.BookClicked -> {
                                    // No command is emitted while the collection is still null,
                                    // because the preview needs its id.
                                    collectionFeature.state.collection?.id
                                        ?.let { collectionId ->
                                            CollectionFragment.Command.OpenMaterialPreview(
                                                collectionId = collectionId,
                                                id = it.id,
                                                type = BookType.BOOK
                                            )
                                        }
                                }

                                is CollectionFragment.UiEvent.ArticleClicked -> {
                                    collectionFeature.state.collection?.id
                                        ?.let { collectionId ->
                                            CollectionFragment.Command.OpenMaterialPreview(
                                                collectionId = collectionId,
                                                id = it.id,
                                                type = BookType.ARTICLE
                                            )
                                        }
                                }

                                is CollectionFragment.UiEvent.RetryClicked -> null
                            }
                                ?.let { command -> Observable.just<CollectionFragment.Command>(command) }
                                ?: Observable.empty()
                        }
            })

            // RetryClicked goes to the recommendations feature instead of the fragment; every
            // other event maps to null and produces no wish.
            bind(lifecycleOwner to recommendationsFeature using { event: CollectionFragment.UiEvent ->
                when (event) {
                    is CollectionFragment.UiEvent.RetryClicked -> RecommendationsFeature.Wish.LoadRecommendations
                    else -> null
                }
            })
        }
    }

    /**
     * Only the collection feature is disposed here; the library and recommendations features come
     * from the parent dependencies.
     */
    override fun clear() {
        collectionFeature.dispose()
    }

}
