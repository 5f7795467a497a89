/*
 * Stands between a presenter and its attached NewLoginView instances. Each interface call is
 * wrapped in a command object, handed to the command queue, and forwarded to every view attached
 * at that moment. Every command carries SkipStrategy, so nothing is stored for views that attach
 * later. A view that is missing when goToMain is called does not receive that navigation. The
 * inner command classes hold the call's arguments and repeat the call through apply.
 */
package com.alnetor.ewaapp.prelogin.login.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `NewLoginView$$State` : MvpViewState<NewLoginView>(), NewLoginView {
    /**
     * The order matters. beforeApply lets the strategy decide whether to keep the command.
     * hasNotView ends the call with nothing delivered when no view is attached. afterApply runs
     * only after every attached view has been called.
     */
    override fun showProgress() = ShowProgressCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.showProgress() }
        viewCommands.afterApply(this)
    }

    override fun hideProgress() = HideProgressCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(this)
    }

    override fun showError(messageResId: Int) = ShowErrorCommand(messageResId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.showError(messageResId) }
        viewCommands.afterApply(this)
    }

    override fun showError(message: String) = ShowError1Command(message).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.showError(message) }
        viewCommands.afterApply(this)
    }

    override fun showMessage(messageResId: Int) = ShowMessageCommand(messageResId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.showMessage(messageResId) }
        viewCommands.afterApply(this)
    }

    override fun goToMain() = GoToMainCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.goToMain() }
        viewCommands.afterApply(this)
    }

    override fun goToOnBoarding() = GoToOnBoardingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run

        views.forEach { it.goToOnBoarding() }
        viewCommands.afterApply(this)
    }

    /**
     * Each command keeps its call's arguments so apply can repeat the exact call on a given view.
     * The string and the SkipStrategy class passed to ViewCommand are the command's tag and its
     * strategy.
     */
    inner class ShowProgressCommand : ViewCommand<NewLoginView>(
        "showProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<NewLoginView>(
        "hideProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.hideProgress()
        }
    }

    inner class ShowErrorCommand(val messageResId: Int) : ViewCommand<NewLoginView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.showError(messageResId)
        }
    }

    /**
     * The commands for both showError overloads use the tag showError; only their class and
     * argument type tell them apart.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<NewLoginView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.showError(message)
        }
    }

    inner class ShowMessageCommand(val messageResId: Int) : ViewCommand<NewLoginView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.showMessage(messageResId)
        }
    }

    inner class GoToMainCommand : ViewCommand<NewLoginView>(
        "goToMain",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.goToMain()
        }
    }

    inner class GoToOnBoardingCommand : ViewCommand<NewLoginView>(
        "goToOnBoarding",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: NewLoginView) {
            mvpView.goToOnBoarding()
        }
    }
}
