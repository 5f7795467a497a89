package com.alnetor.commonui.moxy

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Moxy presenter that keeps subscriptions until its views detach (untilDetach) or until it is
 * destroyed (untilDestroy).
 */
abstract class BaseMoxyPresenter<V : MvpView> : MvpPresenter<V>() {

    private val detachDisposables = CompositeDisposable()
    protected val destroyDisposables = CompositeDisposable()

    protected fun untilDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    @JvmName("untilDetachExt")
    protected fun Disposable.untilDetach() = untilDetach(this)

    protected fun untilDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    @JvmName("untilDestroyExt")
    protected fun Disposable.untilDestroy() = untilDestroy(this)

    override fun detachView(view: V) {
        super.detachView(view)
        if (attachedViews.isEmpty()) detachDisposables.clear()
    }

    // Cleared, not disposed: a scoped presenter that Moxy destroys when its finishing activity
    // goes (AppActivity.recreate2) is handed to the new activity's view and subscribes again; that
    // view may attach first, so its subscriptions stay.
    override fun onDestroy() {
        if (attachedViews.isEmpty()) detachDisposables.clear()
        destroyDisposables.clear()
        super.onDestroy()
    }
}
