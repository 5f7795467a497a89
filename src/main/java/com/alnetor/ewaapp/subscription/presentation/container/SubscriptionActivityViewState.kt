/*
 * Moxy view state for SubscriptionActivityView: each call is wrapped in a command, passed through
 * the command queue and forwarded to every attached view. Because the command uses SkipStrategy, a
 * call made while no view is attached is dropped rather than kept for later.
 */
package com.alnetor.ewaapp.subscription.presentation.container

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `SubscriptionActivityView$$State`: MvpViewState<SubscriptionActivityView>(), SubscriptionActivityView{
    override fun showSubscriptionParams(subscriptionStyle: SubscriptionStyle) {
        val command = ShowSubscriptionParamsCommand(subscriptionStyle)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        views.forEach { it.showSubscriptionParams(subscriptionStyle) }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionParamsCommand(val subscriptionStyle: SubscriptionStyle): ViewCommand<SubscriptionActivityView>("showSubscriptionParams", SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionActivityView) {
            mvpView.showSubscriptionParams(subscriptionStyle)
        }

    }

}
