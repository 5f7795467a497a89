package com.alnetor.ewaapp.leaveemail.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
open class `LeaveEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each presenter gets its own new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LeaveEmailView$$State`()
}
