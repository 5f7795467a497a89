/*
 * Base fragment that takes in view states and emits UI events through a relay that outside code
 * can subscribe to. Bindings are attached in onCreate, a model watcher is fetched for each created
 * view and fed every non-null state, view-bound subscriptions are cleared in onDestroyView, and
 * their container is disposed in onDestroy.
 */
package com.alnetor.arch.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.bindings.FragmentBindings
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@Suppress("unused","MemberVisibilityCanBePrivate")
abstract class MviFragment<UiEvent, State, Command> private constructor(
    layoutRes: Int,
    private val uiEvents: Relay<UiEvent>,
    private val uiEventsDisposable: CompositeDisposable
) : Fragment(layoutRes),
    Consumer<State>,
    ObservableSource<UiEvent> {

    constructor(@LayoutRes layoutRes: Int = 0): this(
        layoutRes,
        PublishRelay.create(),
        CompositeDisposable()
    )

    protected abstract fun getModelWatcher(): ModelWatcher<*>?
    protected abstract fun provideBindings(): FragmentBindings<out MviFragment<UiEvent,State,Command>>
    abstract val commandsConsumer: Consumer<*>?

    private var watcher: ModelWatcher<State>? = null
    @Suppress("UNCHECKED_CAST")
    protected val bindings: FragmentBindings<MviFragment<UiEvent, State, Command>> by lazy {
        provideBindings() as FragmentBindings<MviFragment<UiEvent, State, Command>>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings.attachTo(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after each view creation and nulled in onDestroyView, so states arriving while there
        // is no view are dropped.
        @Suppress("UNCHECKED_CAST")
        watcher = getModelWatcher() as ModelWatcher<State>?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the container usable for the next view, while the dispose in onDestroy ends
        // it for good.
        uiEventsDisposable.clear()
        watcher?.clear()
        watcher = null
    }

    override fun onDestroy() {
        super.onDestroy()
        uiEventsDisposable.dispose()
    }

    override fun accept(viewState: State?) {
        viewState ?: return

        watcher?.invoke(viewState)
    }

    /**
     * Pushes this observable's events into the relay and ties the subscription to the current
     * view.
     */
    protected fun Observable<out UiEvent>.bindToUiEvents() = subscribe(uiEvents).untilDestroyView()

    protected fun Disposable.untilDestroyView() { uiEventsDisposable.add(this) }

    fun emitUiEvent(event: UiEvent) { uiEvents.accept(event) }

    /**
     * Observers attach straight to the PublishRelay, so they receive only events emitted after
     * subscribing.
     */
    override fun subscribe(observer: Observer<in UiEvent>) {
        uiEvents.subscribe(observer)
    }
}
