/*
 * Each instance owns three containers, created once; lifecycle clear() calls empty them yet keep
 * them reusable.
 */
package com.alnetor.ewaapp.utils.rx.lifecycle

import io.reactivex.disposables.CompositeDisposable

/**
 * Default implementation of [RxAwareLifecycleObserver]
 */
class RxAwareLifecycleObserverImpl: RxAwareLifecycleObserver {

    override val destroyDisposable = CompositeDisposable()
    override val pauseDisposable = CompositeDisposable()
    override val stopDisposable = CompositeDisposable()
}
