// Stand-in for MVICore Binder's lifecycles (library not served), written from the app's callers.
package com.badoo.binder.lifecycle

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/** Tells a Binder when its connections are active (BEGIN) and when they stop (END). */
interface Lifecycle : ObservableSource<Lifecycle.Event> {

    enum class Event { BEGIN, END }

    companion object {
        fun manual(): ManualLifecycle = ManualLifecycle()
    }
}

/** A lifecycle driven by hand; a Binder created later still sees the last event. */
class ManualLifecycle : Lifecycle {

    private val events = BehaviorSubject.create<Lifecycle.Event>()

    fun begin() = events.onNext(Lifecycle.Event.BEGIN)

    fun end() = events.onNext(Lifecycle.Event.END)

    override fun subscribe(observer: Observer<in Lifecycle.Event>) = events.subscribe(observer)
}
