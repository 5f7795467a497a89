/*
 * Declares the commands a presenter sends to the sale screen: a plan with its discount, the
 * percent, a time value, progress, errors, navigation and a success or skip prompt. Each method's
 * strategy annotation decides whether Moxy keeps the call for replay to a reattached view or runs
 * it once.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import com.alnetor.ewaapp.sales.presentation.SalePercent
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SaleView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPercent(salePercent: SalePercent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTime(time: Long)

    /**
     * One-shot events are not replayed once a view has received them, so progress, errors and
     * navigation don't repeat after the screen is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFatalError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToUpdateGoogleServices()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSkipPopUp()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCloseButton(isVisible: Boolean)
}
