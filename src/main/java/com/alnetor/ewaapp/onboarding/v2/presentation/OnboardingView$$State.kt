/*
 * Records and forwards every OnboardingView call through Moxy, so a presenter can talk to the view
 * whether or not one is attached. Each method wraps its arguments in a ViewCommand and lets the
 * command queue apply that command's strategy in beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on every attached view, then lets afterApply finish
 * the strategy. AddToEndSingleStrategy commands stay queued, so a newly attached view receives the
 * latest one. OneExecutionStateStrategy commands wait while detached, run once on attach and are
 * then dropped.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation

import com.alnetor.ewaapp.onboarding.v2.presentation.model.ButtonState
import com.alnetor.ewaapp.onboarding.v2.presentation.model.OpenPageModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingView$$State` : MvpViewState<OnboardingView>(), OnboardingView {

    override fun loadOnboardingError(errorMessage: String) {
        val command = LoadOnboardingErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        // Returning after beforeApply leaves the command queued. It is replayed when a view
        // attaches, so an error raised while the view is detached still reaches it.
        if (hasNotView()) return
        views.forEach { it.loadOnboardingError(errorMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * The command carries the message so a replay shows the original text. Under
     * OneExecutionStateStrategy it is removed from the queue after it has run once.
     */
    inner class LoadOnboardingErrorCommand internal constructor(@JvmField val errorMessage: String) :
        ViewCommand<OnboardingView>("loadOnboardingError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.loadOnboardingError(errorMessage)
    }

    /**
     * Two calls in a row leave only the second page queued, because AddToEndSingleStrategy removes
     * any earlier command of the same class before adding the new one.
     */
    override fun showCurrentPage(openPageModel: OpenPageModel) {
        val command = ShowCurrentPageCommand(openPageModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCurrentPage(openPageModel) }
        viewCommands.afterApply(command)
    }

    inner class ShowCurrentPageCommand internal constructor(@JvmField val openPageModel: OpenPageModel) :
        ViewCommand<OnboardingView>("showCurrentPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.showCurrentPage(openPageModel)
    }

    /**
     * Only the latest button state survives in the queue, the same as for pages.
     */
    override fun updateButtonState(buttonState: ButtonState) {
        val command = UpdateButtonStateCommand(buttonState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateButtonState(buttonState) }
        viewCommands.afterApply(command)
    }

    inner class UpdateButtonStateCommand internal constructor(@JvmField val buttonState: ButtonState) :
        ViewCommand<OnboardingView>("updateButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.updateButtonState(buttonState)
    }

    /**
     * Follows the same one-shot path as loadOnboardingError; both wait in the queue while no view
     * is attached.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand internal constructor(@JvmField val errorMessage: String) :
        ViewCommand<OnboardingView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.showError(errorMessage)
    }

    /**
     * toggleProgress(true) followed by toggleProgress(false) leaves only the false command, so a
     * recreated view comes back without the progress indicator.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleProgress(show) }
        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<OnboardingView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.toggleProgress(show)
    }

    /**
     * close and the three navigation commands carry no data. Their one-shot strategy keeps a
     * recreated view from repeating a screen change it has already performed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand internal constructor() :
        ViewCommand<OnboardingView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.close()
    }

    override fun openCourses() {
        val command = OpenCoursesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openCourses() }
        viewCommands.afterApply(command)
    }

    inner class OpenCoursesCommand internal constructor() :
        ViewCommand<OnboardingView>("openCourses", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.openCourses()
    }

    override fun openBooks() {
        val command = OpenBooksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openBooks() }
        viewCommands.afterApply(command)
    }

    inner class OpenBooksCommand internal constructor() :
        ViewCommand<OnboardingView>("openBooks", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.openBooks()
    }

    override fun goToFeedback() {
        val command = GoToFeedbackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToFeedback() }
        viewCommands.afterApply(command)
    }

    inner class GoToFeedbackCommand internal constructor() :
        ViewCommand<OnboardingView>("goToFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.goToFeedback()
    }

    /**
     * The language code is delivered once. A view recreated later does not receive it again from
     * this queue.
     */
    override fun updateUiWithNewLocale(languageCode: String) {
        val command = UpdateUiWithNewLocaleCommand(languageCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateUiWithNewLocale(languageCode) }
        viewCommands.afterApply(command)
    }

    inner class UpdateUiWithNewLocaleCommand internal constructor(@JvmField val languageCode: String) :
        ViewCommand<OnboardingView>("updateUiWithNewLocale", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) = mvpView.updateUiWithNewLocale(languageCode)
    }
}
