/*
 * Base bottom sheet dialog fragment for an MVI screen. It publishes UI events through a relay that
 * outside observers subscribe to, and forwards incoming states to a model watcher. Subclass
 * bindings are attached in onCreate. The watcher is obtained in onViewCreated and released in
 * onDestroyView, together with the subscriptions registered through bindToUiEvents or
 * untilDestroyView. The relay itself lives as long as the fragment, so subscribers attached in
 * onCreate remain connected while the view is recreated.
 */
package com.alnetor.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.bindings.FragmentBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class BottomSheetDialogMviFragment<UiEvent : Any, State : Any, Command : Any> private constructor(
    @LayoutRes private val layoutRes: Int,
    private val uiEvents: Relay<UiEvent>,
    private val uiEventsDisposable: CompositeDisposable
) : BottomSheetDialogFragment(), Consumer<State>, ObservableSource<UiEvent> {

    /**
     * layoutRes defaults to 0, and onCreateView inflates it unchanged, so a subclass that relies
     * on the default inflation must pass a real layout.
     */
    constructor(@LayoutRes layoutRes: Int = 0) : this(
        layoutRes = layoutRes,
        uiEvents = PublishRelay.create(),
        uiEventsDisposable = CompositeDisposable()
    )

    /**
     * The cast is unchecked, and provideBindings is called once, on the first access, which is in
     * onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    protected val bindings: FragmentBindings<BottomSheetDialogMviFragment<UiEvent, State, Command>> by lazy {
        provideBindings() as FragmentBindings<BottomSheetDialogMviFragment<UiEvent, State, Command>>
    }

    private var watcher: ModelWatcher<State>? = null

    protected abstract fun provideBindings(): FragmentBindings<out BottomSheetDialogMviFragment<UiEvent, State, Command>>

    protected abstract fun getModelWatcher(): ModelWatcher<*>?
    abstract val commandsConsumer: Consumer<*>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings.attachTo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        watcher = getModelWatcher() as ModelWatcher<State>?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the CompositeDisposable usable for the next view;
        // onDestroy disposes it for good.
        uiEventsDisposable.clear()
        watcher?.clear()
        watcher = null
    }

    override fun onDestroy() {
        super.onDestroy()
        uiEventsDisposable.dispose()
    }

    override fun subscribe(observer: Observer<in UiEvent>) {
        uiEvents.subscribe(observer)
    }

    /**
     * States that are null, or that arrive while there is no view (watcher null), are dropped
     * rather than queued.
     */
    override fun accept(viewState: State?) {
        if (viewState == null) return
        watcher?.invoke(viewState)
    }

    protected fun Observable<out UiEvent>.bindToUiEvents() {
        subscribe(uiEvents).untilDestroyView()
    }

    protected fun Disposable.untilDestroyView() {
        uiEventsDisposable.add(this)
    }

    /**
     * Events pushed to the relay go only to observers subscribed at that moment; earlier events
     * are not replayed.
     */
    fun emitUiEvent(uiEvent: UiEvent) {
        uiEvents.accept(uiEvent)
    }
}
