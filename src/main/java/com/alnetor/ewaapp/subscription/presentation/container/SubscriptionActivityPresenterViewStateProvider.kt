package com.alnetor.ewaapp.subscription.presentation.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `SubscriptionActivityPresenter$$ViewStateProvider`: ViewStateProvider(){
    /**
     * Each call returns a new state that holds the view commands for one presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SubscriptionActivityView$$State`()
}
