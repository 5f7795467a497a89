/*
 * Wires the search page fragment to three features. The combined search and library state goes
 * through the transformer to the fragment. UI events take two paths: a throttled path into preview
 * commands and an unthrottled path into search wishes. Query changes from the library search
 * feature are debounced into search wishes.
 */
package com.alnetor.library.ui.search.page

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.search.LibrarySearchFeature
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.domain.feature.search.SearchFeature.Wish
import com.alnetor.library.ui.search.page.SearchPageFragment.Command
import com.alnetor.library.ui.search.page.SearchPageFragment.UiEvent
import com.alnetor.library.ui.search.page.di.SearchPageScope
import com.alnetor.library.ui.search.page.transformers.SearchPageTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SearchPageScope
class SearchPageBindings @Inject constructor(
    private val librarySearchFeature: LibrarySearchFeature,
    private val libraryFeature: LibraryFeature,
    internal val searchFeature: SearchFeature,
    private val transformer: SearchPageTransformer
) : FragmentBindings<SearchPageFragment>() {

    override fun setupConnections(lifecycleOwner: SearchPageFragment) {
        // combineLatest emits only once both sources have emitted, then again on each change of
        // either. Library states whose isUserPremium matches the previous one are dropped, so
        // other library changes do not redraw the page.
        viewBinder.bind(
            Observables.combineLatest(
                searchFeature.wrap(),
                libraryFeature.wrap().distinctUntilChanged { oldState, newState ->
                    oldState.isUserPremium == newState.isUserPremium
                }
            ) to lifecycleOwner using transformer
        )
        // throttleFirst passes an event and then drops every event for 500 ms on the main thread.
        // Taps at 0, 300 and 600 ms give commands for the first and third only. The window is
        // shared by all event types.
        viewBinder.bind(
            lifecycleOwner to lifecycleOwner.commandsConsumer using object : Connector<UiEvent, Command> {
                // The preview command takes the filter type from the search feature's state at the
                // moment of the click, not from the event.
                override fun invoke(events: ObservableSource<out UiEvent>): ObservableSource<Command> =
                    events
                        .wrap()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap { event ->
                            when (event) {
                                is UiEvent.MaterialClicked -> Observable.just<Command>(
                                    Command.OpenMaterialPreview(
                                        event.id,
                                        searchFeature.state.filter.type
                                    )
                                )
                                is UiEvent.LoadNewPage -> Observable.empty<Command>()
                                is UiEvent.Retry -> Observable.empty<Command>()
                            }
                        }
            }
        )
        // This path is not throttled, so every LoadNewPage and Retry event reaches the search
        // feature. Returning null for MaterialClicked sends no wish.
        createDestroyBinder.bind(
            (lifecycleOwner to searchFeature using {
                when (it) {
                    is UiEvent.LoadNewPage -> Wish.LoadNewPage
                    is UiEvent.MaterialClicked -> null
                    is UiEvent.Retry -> Wish.RetryLoading
                }
            })
        )

        // debounce passes a state only after 300 ms with no newer one, so states at 0, 100 and 200
        // ms give one search at 500 ms with the last query. A null searchQuery sends no wish.
        createDestroyBinder.bind(
            librarySearchFeature to searchFeature using connectorOf { states ->
                states.debounce(
                    300L,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                    .flatMap { state ->
                        state.searchQuery?.let { searchQuery ->
                            Observable.just(
                                Wish.Search(
                                    searchQuery
                                )
                            )
                        } ?: Observable.empty()
                    }
            }
        )
    }

    /**
     * Only the search feature is disposed here. The other two injected features are not released
     * by this class.
     */
    override fun clear() {
        searchFeature.dispose()
    }
}
