/*
 * Declares what the onboarding welcome screen can be told to do: show an error, navigate, open the
 * auth choices or toggle the auth button. Each annotation picks how that call is kept and replayed
 * for views that attach later.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingWelcomeView: MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToMain()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNextOnboardingPage()

    @StateStrategyType(SkipStrategy::class)
    fun openAuth(authWays: List<AuthServiceId>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleButtonChooseAuth(show: Boolean)
}
