/*
 * Sits between the presenter and any attached settings screens. Each call wraps its arguments in a
 * command object and hands it to the command queue, so its strategy can store or discard it. The
 * call then goes to every attached view, and finally the strategy is told it was delivered. The
 * inner command classes hold the arguments, so a stored command can be replayed later through
 * apply on a view that attaches afterwards. Every method follows the same order, so a change to
 * that order in one method should be made in all of them.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewa_core.auth.AuthServiceId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MainSettingsView$$State` : MvpViewState<MainSettingsView>(), MainSettingsView {


    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // The command is queued before the attachment check so the strategy can keep it even when
        // no view is attached. Moving this below the return would lose stored commands.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here. The command stays wherever beforeApply left
        // it and afterApply does not run, so a one-execution command waits for the next attach
        // while a skip command is simply gone.
        if (hasNotView()) return

        // views holds every screen attached right now, and each one receives the call directly
        // rather than through the command's apply.
        for (view in views) {
            view.toggleProgress(show)
        }
        // This runs after delivery so the strategy can remove a command that has now been
        // executed, as the one-execution strategy does.
        viewCommands.afterApply(command)
    }


    /**
     * Same order as toggleProgress. An error raised while no screen is attached is shown once on
     * the next attach instead of being lost.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The queued UpdateSettingsCommand replaces any earlier one, so a reattaching view receives
     * only the most recent list rather than every list sent before it.
     */
    override fun updateSettings(settingsItems: List<MainSettingsItem>) {
        val command = UpdateSettingsCommand(settingsItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateSettings(settingsItems)
        }
        viewCommands.afterApply(command)
    }


    /**
     * For skip commands, beforeApply stores nothing. When no screen is attached, this and each
     * later navigation request is discarded rather than delayed.
     */
    override fun openSubscriptionsScreen() {
        val command = OpenSubscriptionsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSubscriptionsScreen()
        }
        viewCommands.afterApply(command)
    }


    override fun openSalesScreen() {
        val command = OpenSalesScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSalesScreen()
        }
        viewCommands.afterApply(command)
    }


    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRateDialog()
        }
        viewCommands.afterApply(command)
    }


    override fun openBrowserUrl(url: String) {
        val command = OpenBrowserUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBrowserUrl(url)
        }
        viewCommands.afterApply(command)
    }


    override fun openAuth(authWays: List<AuthServiceId>) {
        val command = OpenAuthCommand(authWays)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openAuth(authWays)
        }
        viewCommands.afterApply(command)
    }


    override fun openChangePassword() {
        val command = OpenChangePasswordCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChangePassword()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Hours and minutes are passed on exactly as given, and this layer enforces no range on them.
     */
    override fun openNotificationTimePicker(hours: Int, minutes: Int) {
        val command = OpenNotificationTimePickerCommand(hours, minutes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNotificationTimePicker(hours, minutes)
        }
        viewCommands.afterApply(command)
    }


    /**
     * countWords is passed on as one list, and the views get the same list instance the presenter
     * supplied.
     */
    override fun openWordSet(countWords: List<Int>) {
        val command = OpenWordSetCommand(countWords)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openWordSet(countWords)
        }
        viewCommands.afterApply(command)
    }


    override fun openChangeLanguageScreen() {
        val command = OpenChangeLanguageScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChangeLanguageScreen()
        }
        viewCommands.afterApply(command)
    }


    override fun openChooseLanguageToLearnScreen() {
        val command = OpenChooseLanguageToLearnScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChooseLanguageToLearnScreen()
        }
        viewCommands.afterApply(command)
    }


    override fun openTerms() {
        val command = OpenTermsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTerms()
        }
        viewCommands.afterApply(command)
    }


    override fun openPrivacyPolicy() {
        val command = OpenPrivacyPolicyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPrivacyPolicy()
        }
        viewCommands.afterApply(command)
    }


    override fun openCourseViewChooser() {
        val command = OpenCourseViewChooserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCourseViewChooser()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command pairs a method name with its strategy class. The strategy uses them to decide
     * whether to keep the command, and apply repeats the original call on a view.
     */
    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<MainSettingsView>(
        "toggleProgress",
        OneExecutionStateStrategy::class.java
    ){
        /**
         * Invoked when the queue restores stored commands to a newly attached view.
         */
        override fun apply(mvpView: MainSettingsView) {
            mvpView.toggleProgress(show)
        }
    }

    /**
     * Kept until delivered once, so the message string stays in the queue while no screen is
     * attached.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<MainSettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.showError(errorMessage)
        }
    }

    /**
     * Of all command kinds here, only this one is replayed on every attach. One-execution commands
     * replay at most once and skip commands never do.
     */
    inner class UpdateSettingsCommand(val settingsItems: List<MainSettingsItem>) : ViewCommand<MainSettingsView>(
        "updateSettings",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.updateSettings(settingsItems)
        }
    }

    inner class OpenSubscriptionsScreenCommand : ViewCommand<MainSettingsView>(
        "openSubscriptionsScreen",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openSubscriptionsScreen()
        }
    }

    inner class OpenSalesScreenCommand : ViewCommand<MainSettingsView>(
        "openSalesScreen",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openSalesScreen()
        }
    }

    inner class ShowRateDialogCommand : ViewCommand<MainSettingsView>(
        "showRateDialog",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.showRateDialog()
        }
    }

    inner class OpenBrowserUrlCommand(val url: String) : ViewCommand<MainSettingsView>(
        "openBrowserUrl",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openBrowserUrl(url)
        }
    }

    inner class OpenAuthCommand(val authWays : List<AuthServiceId>) : ViewCommand<MainSettingsView>(
        "openAuth",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openAuth(authWays)
        }
    }

    inner class OpenChangePasswordCommand : ViewCommand<MainSettingsView>(
        "openChangePassword",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openChangePassword()
        }
    }

    /**
     * Like every command here, it keeps its arguments as vals so apply can repeat the call exactly
     * as the presenter made it.
     */
    inner class OpenNotificationTimePickerCommand(val hours: Int, val minutes: Int) : ViewCommand<MainSettingsView>(
        "openNotificationTimePicker",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openNotificationTimePicker(hours, minutes)
        }
    }

    inner class OpenWordSetCommand(val countWords: List<Int>) : ViewCommand<MainSettingsView>(
        "openWordSet",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openWordSet(countWords)
        }
    }

    inner class OpenChangeLanguageScreenCommand : ViewCommand<MainSettingsView>(
        "openChangeLanguageScreen",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openChangeLanguageScreen()
        }
    }

    inner class OpenChooseLanguageToLearnScreenCommand : ViewCommand<MainSettingsView>(
        "openChooseLanguageToLearnScreen",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openChooseLanguageToLearnScreen()
        }
    }

    inner class OpenTermsCommand : ViewCommand<MainSettingsView>(
        "openTerms",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openTerms()
        }
    }

    inner class OpenPrivacyPolicyCommand : ViewCommand<MainSettingsView>(
        "openPrivacyPolicy",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openPrivacyPolicy()
        }
    }

    /**
     * Same shape as the other skip commands above: a named ViewCommand whose apply repeats the
     * call without arguments.
     */
    inner class OpenCourseViewChooserCommand : ViewCommand<MainSettingsView>(
        "openCourseViewChooser",
        SkipStrategy::class.java
    ){
        override fun apply(mvpView: MainSettingsView) {
            mvpView.openCourseViewChooser()
        }
    }
}
