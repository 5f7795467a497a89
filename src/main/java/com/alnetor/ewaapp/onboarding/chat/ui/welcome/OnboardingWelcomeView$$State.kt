/*
 * Records each call on the welcome view as a command and forwards it to every attached view, so a
 * presenter can call the view while none is attached. Each method builds a command and lets its
 * strategy update the stored queue through beforeApply. It stops if no view is attached, leaving
 * the queue as the strategy set it. Otherwise it calls every view and lets afterApply finish the
 * strategy's work. Views that attach later are replayed from that queue.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OnboardingWelcomeView$$State`: MvpViewState<OnboardingWelcomeView>(), OnboardingWelcomeView {
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecution command stays queued and runs once
        // when a view attaches, while a Skip command was never queued and is lost.
        if (hasNotView()) return
        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun goToMain() {
        val command = GoToMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToMain() }
        viewCommands.afterApply(command)
    }

    override fun goToNextOnboardingPage() {
        val command = GoToNextOnboardingPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToNextOnboardingPage() }
        viewCommands.afterApply(command)
    }

    /**
     * openAuth uses SkipStrategy, so it reaches only views attached at the moment of the call and
     * is never replayed to a view that attaches later.
     */
    override fun openAuth(authWays: List<AuthServiceId>) {
        val command = OpenAuthCommand(authWays)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAuth(authWays) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest toggle, so a view attaching after show=true and then
     * show=false is replayed only false.
     */
    override fun toggleButtonChooseAuth(show: Boolean) {
        val command = ToggleButtonChooseAuthCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleButtonChooseAuth(show) }
        viewCommands.afterApply(command)
    }




    inner class GoToNextOnboardingPageCommand : ViewCommand<OnboardingWelcomeView>("goToNextOnboardingPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToNextOnboardingPage()
        }
    }

    inner class GoToMainCommand : ViewCommand<OnboardingWelcomeView>("goToMain", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToMain()
        }
    }

    inner class ShowErrorCommand(@JvmField val errorMessage: String) : ViewCommand<OnboardingWelcomeView>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class OpenAuthCommand(@JvmField val authWays: List<AuthServiceId>) : ViewCommand<OnboardingWelcomeView>("openAuth", SkipStrategy::class.java){
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.openAuth(authWays)
        }
    }

    inner class ToggleButtonChooseAuthCommand(@JvmField val show: Boolean) : ViewCommand<OnboardingWelcomeView>("toggleButtonChooseAuth", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.toggleButtonChooseAuth(show)
        }
    }
}
