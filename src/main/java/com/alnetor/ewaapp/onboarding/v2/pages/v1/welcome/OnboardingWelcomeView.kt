/*
 * Declares the calls the welcome presenter makes on its screen. The interface-level
 * AddToEndSingleStrategy applies only to toggleButtonChooseAuth, while the other four methods
 * override it.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingWelcomeView : MvpView {

    fun toggleButtonChooseAuth(show: Boolean)

    /**
     * A chooser requested while no view is attached is dropped, not replayed later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays: List<AuthServiceId>)

    /**
     * The error is delivered once and never replayed to a reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToMain()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNextOnboardingPage()
}
