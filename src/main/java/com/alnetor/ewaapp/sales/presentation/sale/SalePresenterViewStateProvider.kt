/*
 * Gives Moxy a new `SaleView$$State` as the view state for SalePresenter each time it is asked.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SalePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SaleView$$State`()
    }
}
