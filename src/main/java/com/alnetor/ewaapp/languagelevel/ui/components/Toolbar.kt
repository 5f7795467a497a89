/*
 * Base for toolbar components that inflate themselves into a parent view and expose their UI
 * events as an ObservableSource. Subclasses push events with emitUiEvent, and subscribers receive
 * them through the shared relay.
 */
package com.alnetor.ewaapp.languagelevel.ui.components

import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.ObservableSource
import io.reactivex.Observer

abstract class Toolbar<UiEvent> private constructor(
    protected val uiEvents: Relay<UiEvent>
) : ObservableSource<UiEvent> {

    protected abstract val layoutRes: Int

    /**
     * With a PublishRelay, subscribers get only the events emitted after they subscribe, and
     * nothing is replayed.
     */
    constructor() : this(PublishRelay.create())

    abstract fun attachToParent(parent: ViewGroup)

    override fun subscribe(observer: Observer<in UiEvent>) {
        uiEvents.subscribe(observer)
    }

    protected fun emitUiEvent(event: UiEvent) {
        uiEvents.accept(event)
    }

}
