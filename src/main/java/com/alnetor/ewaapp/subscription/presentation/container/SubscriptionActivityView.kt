/*
 * Declares the single command the presenter sends to the activity; SkipStrategy means it is not
 * replayed to views that attach later.
 */
package com.alnetor.ewaapp.subscription.presentation.container

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SubscriptionActivityView: MvpView{
    @StateStrategyType(SkipStrategy::class)
    fun showSubscriptionParams(subscriptionStyle: SubscriptionStyle)
}
