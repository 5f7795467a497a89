/*
 * Declares the commands the presenter sends to the welcome screen; each annotation sets how Moxy
 * keeps that command when a view detaches and reattaches.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingWelcomeView : MvpView {
    /**
     * Not stored, so a chooser requested while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays: List<AuthServiceId>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNextOnboardingPage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToMain()

    /**
     * Only the latest value is kept and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleButtonChooseAuth(show: Boolean)
}
