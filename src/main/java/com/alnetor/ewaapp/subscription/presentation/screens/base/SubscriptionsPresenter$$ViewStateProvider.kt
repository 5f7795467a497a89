/*
 * Supplies the presenter with a new SubscriptionView state instance on each call.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `SubscriptionView$$State`()
    }
}
