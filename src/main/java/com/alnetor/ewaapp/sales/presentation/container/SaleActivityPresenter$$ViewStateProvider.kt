/*
 * Supplies SaleActivityPresenter with a new SaleActivityView$$State to hold and pass on its view
 * commands.
 */
package com.alnetor.ewaapp.sales.presentation.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaleActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SaleActivityView$$State`()
    }
}
