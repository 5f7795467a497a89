/*
 * Implements the welcome view by turning each call into a command tagged with a strategy and
 * forwarding it to every attached view. This lets Moxy replay or drop commands for views that
 * attach later. Each method follows the same order: build the command, call beforeApply, return if
 * no view is attached, call each view, then call afterApply. The inner command classes carry the
 * call arguments and the strategy that matches the interface annotations.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OnboardingWelcomeView$$State` : MvpViewState<OnboardingWelcomeView>(), OnboardingWelcomeView {

    override fun toggleButtonChooseAuth(show: Boolean) {
        val command = ToggleButtonChooseAuthCommand(show)
        // beforeApply runs before the view check, so the strategy stores the command even when no
        // view is attached. An early return skips afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toggleButtonChooseAuth(show)
        }
        // afterApply lets the strategy adjust the queue after delivery.
        viewCommands.afterApply(command)
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        val command = OpenAuthCommand(authWays)
        viewCommands.beforeApply(command)

        // With SkipStrategy the command is not kept, so an openAuth call made while no view is
        // attached is lost.
        if (hasNotView()) return

        for (view in views) {
            view.openAuth(authWays)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        // With no view, the error command stays queued and is shown once to the next attached
        // view.
        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun goToMain() {
        val command = GoToMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToMain()
        }
        viewCommands.afterApply(command)
    }

    override fun goToNextOnboardingPage() {
        val command = GoToNextOnboardingPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToNextOnboardingPage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command with this tag, so a reattaching view
     * receives just the last visibility.
     */
    inner class ToggleButtonChooseAuthCommand(
        val show: Boolean,
    ) : ViewCommand<OnboardingWelcomeView>("toggleButtonChooseAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.toggleButtonChooseAuth(show)
        }
    }

    inner class OpenAuthCommand(
        val authWays: List<AuthServiceId>,
    ) : ViewCommand<OnboardingWelcomeView>("openAuth", SkipStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.openAuth(authWays)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command until one view has received it, and afterApply
     * then removes it.
     */
    inner class ShowErrorCommand(
        val errorMessage: String,
    ) : ViewCommand<OnboardingWelcomeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.showError(errorMessage)
        }
    }

    /**
     * Navigation commands are removed after their first delivery, so a reattached view does not
     * navigate again.
     */
    inner class GoToMainCommand : ViewCommand<OnboardingWelcomeView>("goToMain", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToMain()
        }
    }

    inner class GoToNextOnboardingPageCommand :
        ViewCommand<OnboardingWelcomeView>("goToNextOnboardingPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingWelcomeView) {
            mvpView.goToNextOnboardingPage()
        }
    }
}
