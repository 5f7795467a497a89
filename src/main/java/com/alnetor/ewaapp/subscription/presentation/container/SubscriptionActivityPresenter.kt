/*
 * Loads the subscription parameters from the remote config helper once, when Moxy attaches the
 * first view, and passes their style to the view state on the main thread. Errors are only logged,
 * and the subscription is disposed when the presenter is destroyed.
 */
package com.alnetor.ewaapp.subscription.presentation.container

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.utils.RemoteConfigHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class SubscriptionActivityPresenter(private val remoteConfigHelper: RemoteConfigHelper):
    BaseMoxyPresenter<SubscriptionActivityView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        remoteConfigHelper.getSubscriptionParams().
            observeOn(AndroidSchedulers.mainThread()).
            subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    viewState.showSubscriptionParams(it.style)
                }
            ).untilDestroy()
    }


}
