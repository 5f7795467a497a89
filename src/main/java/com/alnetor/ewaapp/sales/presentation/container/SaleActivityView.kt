/*
 * Commands the sale container accepts; both run at most once, so neither is replayed when the view
 * reattaches.
 */
package com.alnetor.ewaapp.sales.presentation.container

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SaleActivityView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSale(sourcePage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
