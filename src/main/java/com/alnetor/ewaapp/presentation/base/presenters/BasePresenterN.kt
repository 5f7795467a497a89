/*
 * Base presenter that keeps a view's Rx subscriptions in one CompositeDisposable, disposes and
 * replaces it on detach, and offers empty lifecycle hooks for subclasses to override.
 */
package com.alnetor.ewaapp.presentation.base.presenters

import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.disposables.CompositeDisposable

open class BasePresenterN<V : BaseMvpView> : MvpBasePresenter<V>() {

    var subscriptions = CompositeDisposable()

    override fun detachView(retainInstance: Boolean) {
        subscriptions.apply {
            dispose()
            clear()
        }
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for subscriptions made after the view attaches again.
        subscriptions = CompositeDisposable()

        super.detachView(retainInstance)
    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onStart() {
    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }
}
