package com.alnetor.ewaapp.presentation.dashboard.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that records and replays MainDashboardView commands.
 */
class `MainDashboardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainDashboardView$$State`()
    }
}
