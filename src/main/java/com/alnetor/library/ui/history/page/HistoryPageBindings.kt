/*
 * Wires the history page screen to its features. Page and library state flow into the fragment
 * through the transformer, retry taps become feature wishes, and material taps become navigation
 * commands. The library stream passes on only when the premium flag changes, and its latest value
 * is paired with each page state. Clicks reach two bindings, and each binding keeps only the event
 * kind it handles.
 */
package com.alnetor.library.ui.history.page

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.history.HistoryPageFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.history.page.di.HistoryPageScope
import com.alnetor.library.ui.history.page.transformer.HistoryPageTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HistoryPageScope
class HistoryPageBindings @Inject constructor(
    private val libraryFeature: LibraryFeature,
    private val historyPageFeature: HistoryPageFeature,
    private val transformer: HistoryPageTransformer
) : FragmentBindings<HistoryPageFragment>() {

    override fun setupConnections(lifecycleOwner: HistoryPageFragment) {
        with(viewBinder) {
            val observable = historyPageFeature.wrap()
            // Library states count as equal while isUserPremium stays the same, so other library
            // changes do not trigger a new render.
            val observable2 = libraryFeature
                .wrap()
                .distinctUntilChanged { old, new -> old.isUserPremium == new.isUserPremium }
            // combineLatest waits until both streams have emitted, then emits a Pair on every new
            // value from either stream.
            bind(Observables.combineLatest(observable, observable2) to lifecycleOwner using transformer)
            // Only RetryClicked becomes a wish; MaterialClicked maps to null, so no wish is sent
            // for it.
            bind(lifecycleOwner to historyPageFeature using { event ->
                when (event) {
                    is HistoryPageFragment.UiEvent.RetryClicked -> HistoryPageFeature.Wish.RetryLoading
                    is HistoryPageFragment.UiEvent.MaterialClicked -> null
                }
            })
            bind(
                lifecycleOwner to lifecycleOwner.commandsConsumer using object :
                    Connector<HistoryPageFragment.UiEvent, HistoryPageFragment.Command> {
                    // throttleFirst passes one tap and then drops taps for 500 ms, timed on the
                    // main thread. For example, taps at 0, 300 and 600 ms yield commands only for
                    // 0 and 600.
                    override fun invoke(
                        events: ObservableSource<out HistoryPageFragment.UiEvent>
                    ): ObservableSource<HistoryPageFragment.Command> =
                        events
                            .wrap()
                            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .flatMap {
                                when (it) {
                                    is HistoryPageFragment.UiEvent.MaterialClicked -> {
                                        // The book type is read from the feature's current state
                                        // at click time, not captured when the bindings are set
                                        // up.
                                        Observable.just<HistoryPageFragment.Command>(
                                            HistoryPageFragment.Command.OpenMaterialPreview(
                                                it.id,
                                                historyPageFeature.state.type
                                            )
                                        )
                                    }
                                    is HistoryPageFragment.UiEvent.RetryClicked -> Observable.empty()
                                }
                            }
                }

            )
        }
    }

    /**
     * Disposes the page feature; the injected library feature is not disposed here.
     */
    override fun clear() {
        historyPageFeature.dispose()
    }
}
