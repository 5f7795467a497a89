/*
 * Declares what a login screen can be told to do: show or hide progress, show errors and messages,
 * and go to main or onboarding. Each call uses SkipStrategy, so Moxy runs it only on views
 * attached at that moment and never replays it.
 */
package com.alnetor.ewaapp.prelogin.login.presentation

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NewLoginView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showProgress()

    @StateStrategyType(SkipStrategy::class)
    fun hideProgress()

    @StateStrategyType(SkipStrategy::class)
    fun showError(messageResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun showMessage(messageResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun goToMain()

    @StateStrategyType(SkipStrategy::class)
    fun goToOnBoarding()
}
