/*
 * Connects the simple search fragment to the search and library features while its bindings are
 * active. Combined feature states flow through the transformer to the fragment. Query edits are
 * debounced into Search wishes, paging and retry events map straight to wishes, and clicks are
 * throttled into preview commands that read the current filter. Clearing disposes the search
 * feature.
 */
package com.alnetor.library.ui.simplesearch

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.extensions.wrap
import com.alnetor.library.analytics.LibrarySourcePage
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.ui.simplesearch.di.SimpleSearchScope
import com.alnetor.library.ui.simplesearch.transformer.SimpleSearchTransformer
import com.alnetor.library_domain.entity.Filter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SimpleSearchScope
class SimpleSearchBindings @Inject constructor(
    private val searchFeature: SearchFeature,
    private val libraryFeature: LibraryFeature,
    private val transformer: SimpleSearchTransformer
) : FragmentBindings<SimpleSearchFragment>() {
    override fun setupConnections(lifecycleOwner: SimpleSearchFragment) {
        // combineLatest emits only after both features have emitted once. The library stream
        // passes on only when isUserPremium changes, so other library updates do not rebuild the
        // list.
        viewBinder.bind(
            (Observables.combineLatest(
                searchFeature.wrap(),
                libraryFeature.wrap()
                    .distinctUntilChanged { old, new ->
                        old.isUserPremium == new.isUserPremium
                    }
            ) to lifecycleOwner) using transformer
        )
        // Query edits must stop for 300 ms before a Search wish is sent. For example, typing a,
        // ab, abc within that window sends only Search("abc"). distinctUntilChanged relies on
        // event equality to drop a repeated query, and a null query sends nothing.
        viewBinder.bind(
            (lifecycleOwner to searchFeature) using connectorOf { states ->
                states
                    .ofType(SimpleSearchFragment.UiEvent.SearchQueryChanged::class.java)
                    .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .flatMap { event ->
                        event.query?.let {
                            Observable.just(SearchFeature.Wish.Search(it))
                        } ?: Observable.empty()
                    }
            }
        )
        // Events that map to null yield no wish here. Query edits are covered by the debounced
        // connection above, and clicks by the command connection below.
        viewBinder.bind(
            (lifecycleOwner to searchFeature) using { event: SimpleSearchFragment.UiEvent ->
                when (event) {
                    is SimpleSearchFragment.UiEvent.LoadMore -> SearchFeature.Wish.LoadNewPage
                    is SimpleSearchFragment.UiEvent.Retry -> SearchFeature.Wish.RetryLoading
                    is SimpleSearchFragment.UiEvent.SearchQueryChanged -> null // Handled by the debounced connection
                    is SimpleSearchFragment.UiEvent.MaterialClicked -> null
                }
            }
        )
        // throttleFirst lets through only the first event in each 500 ms window. It runs before
        // the event type is checked, so it applies to every event kind. Two clicks at 0 and 200 ms
        // therefore open one preview.
        viewBinder.bind(
            (lifecycleOwner to lifecycleOwner.commandsConsumer) using
                object : Connector<SimpleSearchFragment.UiEvent, SimpleSearchFragment.Command> {
                    override fun invoke(
                        events: ObservableSource<out SimpleSearchFragment.UiEvent>
                    ): ObservableSource<SimpleSearchFragment.Command> = events
                        .wrap()
                        .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap<SimpleSearchFragment.Command> { event ->
                            (when (event) {
                                is SimpleSearchFragment.UiEvent.MaterialClicked -> {
                                    // The filter is read from the search feature's current state
                                    // at click time. The source is the audio page constant for
                                    // Filter.Audio and the filter's id otherwise.
                                    SimpleSearchFragment.Command.OpenMaterialPreview(
                                        event.id,
                                        searchFeature.state.filter,
                                        if (searchFeature.state.filter is Filter.Audio) {
                                            LibrarySourcePage.AUDIO.source
                                        } else {
                                            searchFeature.state.filter.id
                                        }
                                    )
                                }
                                is SimpleSearchFragment.UiEvent.LoadMore -> null
                                is SimpleSearchFragment.UiEvent.SearchQueryChanged -> null
                                is SimpleSearchFragment.UiEvent.Retry -> null
                            })?.let {
                                // A non-null command is emitted once; other events produce an
                                // empty stream, so flatMap emits nothing for them.
                                Observable.just<SimpleSearchFragment.Command>(it)
                            } ?: Observable.empty()
                        }
                }
        )
    }

    /**
     * Only searchFeature is disposed here; this class does not dispose libraryFeature.
     */
    override fun clear() {
        searchFeature.dispose()
    }

    companion object {
        /**
         * Both values are milliseconds.
         */
        private const val DEBOUNCE_TIME = 300L
        private const val THROTTLE_TIME = 500L
    }
}
