/*
 * Supplies Moxy with a new UserStatisticsView$$State each time the statistics presenter's view
 * state is requested.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserStatisticsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserStatisticsView$$State`()
    }
}
