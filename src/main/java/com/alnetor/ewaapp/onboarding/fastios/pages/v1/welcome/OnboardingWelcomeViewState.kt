/*
 * Moxy view state for the welcome screen: each view method wraps its arguments in a command and
 * passes it to viewCommands.beforeApply, where the command's strategy decides whether it is
 * stored. The method then calls each attached view and reports the delivery through afterApply.
 * With no view attached, a call stops after beforeApply, so only stored commands reach a view
 * later, when Moxy replays them through each command's apply. The provider class returns a new
 * instance of this class for the presenter.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class OnboardingWelcomeViewState : MvpViewState<OnboardingWelcomeView>(),
    OnboardingWelcomeView {
    override fun openAuth(authWays: List<AuthServiceId>) {
        val command = OpenAuthCommand(authWays)
        // beforeApply comes first so the command is recorded even when no view is attached.
        viewCommands.beforeApply(command)
        // Returning early skips afterApply; for example, an error raised while detached stays
        // queued until a view attaches.
        if (hasNotView()) return
        views.forEach { it.openAuth(authWays) }
        // afterApply lets a one-execution strategy drop the command once it has been delivered.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun goToNextOnboardingPage() {
        val command = GoToNextOnboardingPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToNextOnboardingPage() }
        viewCommands.afterApply(command)
    }

    override fun goToMain() {
        val command = GoToMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToMain() }
        viewCommands.afterApply(command)
    }

    override fun toggleButtonChooseAuth(show: Boolean) {
        val command = ToggleButtonChooseAuthCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleButtonChooseAuth(show) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class given here match the view's annotation; apply is what replay
     * calls on a reattaching view.
     */
    inner class OpenAuthCommand(val authWays: List<AuthServiceId>) :
        ViewCommand<OnboardingWelcomeView>(
            "openAuth", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.openAuth(authWays)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingWelcomeView>(
            "showError", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class GoToNextOnboardingPageCommand :
        ViewCommand<OnboardingWelcomeView>(
            "goToNextOnboardingPage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToNextOnboardingPage()
        }
    }

    inner class GoToMainCommand :
        ViewCommand<OnboardingWelcomeView>(
            "goToMain", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToMain()
        }
    }

    /**
     * The show flag is captured so replay restores the last requested visibility.
     */
    inner class ToggleButtonChooseAuthCommand(val show: Boolean) :
        ViewCommand<OnboardingWelcomeView>(
            "toggleButtonChooseAuth", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.toggleButtonChooseAuth(show)
        }
    }
}
