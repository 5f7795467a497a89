/*
 * Declares the screen operations the subscription presenter drives through its view state.
 * Progress, errors, success and store navigation are transient and skipped without a view, while
 * the plan list is kept for replay.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.base

import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SubscriptionView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showSuccess()

    @StateStrategyType(SkipStrategy::class)
    fun showProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlans(items: List<SubscriptionRealmItem>)

    @StateStrategyType(SkipStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(SkipStrategy::class)
    fun showFatalError(errorMessage: String)

    @StateStrategyType(SkipStrategy::class)
    fun goToUpdateGoogleServices()

}
