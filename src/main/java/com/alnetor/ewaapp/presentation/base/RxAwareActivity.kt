/*
 * Activity base that exposes the destroy, pause and stop disposable groups of one
 * RxAwareLifecycleObserverImpl and forwards the matching lifecycle events to it. The activity
 * registers itself as a lifecycle observer, so each annotated method passes its event on to that
 * helper.
 */
package com.alnetor.ewaapp.presentation.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxAwareActivity : BehaviorLanguageMvpActivity(), RxAwareLifecycleObserver {
    private val rxAwareObserver = RxAwareLifecycleObserverImpl()

    override val destroyDisposable: CompositeDisposable
        get() = rxAwareObserver.destroyDisposable

    override val pauseDisposable: CompositeDisposable
        get() = rxAwareObserver.pauseDisposable

    override val stopDisposable: CompositeDisposable
        get() = rxAwareObserver.stopDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        // The observer is registered before super.onCreate so it is in place for the lifecycle
        // events that follow.
        lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyImpl() {
        rxAwareObserver.onDestroyImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseImpl() {
        rxAwareObserver.onPauseImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStopImpl() {
        rxAwareObserver.onStopImpl()
    }

    override fun Disposable.untilDestroy() {
        // run makes the helper the dispatch receiver. Its untilDestroy is a member extension, so
        // the call needs both the helper and this Disposable.
        rxAwareObserver.run { untilDestroy() }
    }

    override fun Disposable.untilPause() {
        rxAwareObserver.run { untilPause() }
    }

    override fun Disposable.untilStop() {
        rxAwareObserver.run { untilStop() }
    }
}
