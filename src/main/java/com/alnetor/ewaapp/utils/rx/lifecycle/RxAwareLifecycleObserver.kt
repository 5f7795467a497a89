package com.alnetor.ewaapp.utils.rx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Abstraction for objects which clears the [CompositeDisposable] based on the Android lifecycle state
 */
interface RxAwareLifecycleObserver: LifecycleObserver {

    /**
     * Implementers must supply these because an interface cannot hold state.
     */
    val destroyDisposable: CompositeDisposable
    val pauseDisposable: CompositeDisposable
    val stopDisposable: CompositeDisposable

    /** Clears [destroyDisposable] on [Lifecycle.Event.ON_DESTROY] event */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyImpl() {
        // clear() rather than dispose() keeps the composite usable, so later additions are tracked
        // instead of disposed at once.
        destroyDisposable.clear()
    }

    /** Clears [pauseDisposable] on [Lifecycle.Event.ON_PAUSE] event */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseImpl() {
        // Subscriptions added after resuming are kept until the next pause.
        pauseDisposable.clear()
    }

    /** Clears [stopDisposable] on [Lifecycle.Event.ON_STOP] event */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopImpl() {
        stopDisposable.clear()
    }

    fun Disposable.untilDestroy() {
        destroyDisposable.add(this)
    }

    fun Disposable.untilPause() {
        pauseDisposable.add(this)
    }

    fun Disposable.untilStop() {
        stopDisposable.add(this)
    }
}
