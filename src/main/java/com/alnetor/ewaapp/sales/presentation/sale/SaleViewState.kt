/*
 * Buffers and forwards every SaleView call. Each override wraps its arguments in a command and
 * registers it with the command queue. If any views are attached, it then calls the same method on
 * each of them. Commands still in the queue are applied later to views that attach, so the screen
 * state survives a detached or recreated screen. Each inner command class carries the strategy
 * that decides how the queue stores it, and that strategy matches the annotation on the interface
 * method.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import com.alnetor.ewaapp.sales.presentation.SalePercent
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object as if it were the view. It holds the attached views in views and the
 * pending commands in viewCommands, both inherited from MvpViewState.
 */
class `SaleView$$State` : MvpViewState<SaleView>(), SaleView {

    /**
     * Every override follows this order: the command is recorded before the early return, so a
     * call made with no view attached is not lost and reaches the view once one attaches.
     */
    override fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent) {
        val command = ShowPlanCommand(plan, discount)
        // With AddToEndSingleStrategy, an earlier showPlan command is dropped from the queue and
        // this one is appended, so only the latest plan and discount are replayed.
        viewCommands.beforeApply(command)
        // When no view is attached, the command stays queued and nothing is called now.
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showPlan(plan, discount) }
        viewCommands.afterApply(command)
    }

    override fun showPercent(salePercent: SalePercent) {
        val command = ShowPercentCommand(salePercent)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showPercent(salePercent) }
        viewCommands.afterApply(command)
    }

    override fun updateTime(time: Long) {
         val command = UpdateTimeCommand(time)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.updateTime(time) }
        viewCommands.afterApply(command)
    }

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.toggleProgress(show) }
        // For a one-execution command, this removes it from the queue, so a progress toggle that
        // was already shown is not shown again on reattach. If no view was attached, the command
        // waits until one is.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun showFatalError(errorMessage: String) {
        val command = ShowFatalErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showFatalError(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun goToUpdateGoogleServices() {
        val command = GoToUpdateGoogleServicesCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.goToUpdateGoogleServices() }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.close() }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showSuccess() }
        viewCommands.afterApply(command)
    }

    override fun showSkipPopUp() {
        val command = ShowSkipPopUpCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showSkipPopUp() }
        viewCommands.afterApply(command)
    }

    override fun showCloseButton(isVisible: Boolean) {
        val command = ShowCloseButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { view -> view.showCloseButton(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the visibility flag so the queue can replay it on a view that attaches later. Its
     * strategy keeps only the newest instance.
     */
    inner class ShowCloseButtonCommand(val isVisible: Boolean) : ViewCommand<SaleView>("showCloseButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showCloseButton(isVisible)
        }
    }

    /**
     * Carries no data. Under OneExecutionStateStrategy it reaches a view at most once, either
     * immediately or on the next attach.
     */
    inner class ShowSkipPopUpCommand : ViewCommand<SaleView>("showSkipPopUp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showSkipPopUp()
        }
    }

    inner class ShowSuccessCommand : ViewCommand<SaleView>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showSuccess()
        }
    }

    inner class CloseCommand : ViewCommand<SaleView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.close()
        }
    }

    inner class GoToUpdateGoogleServicesCommand : ViewCommand<SaleView>("goToUpdateGoogleServices", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.goToUpdateGoogleServices()
        }
    }

    /**
     * Stores the time so a reattached view gets only the latest value, not every intermediate
     * update.
     */
    inner class UpdateTimeCommand(val time: Long) : ViewCommand<SaleView>("updateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.updateTime(time)
        }
    }

    inner class ShowPercentCommand(val salePercent: SalePercent) : ViewCommand<SaleView>("showPercent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showPercent(salePercent)
        }
    }

    /**
     * Plan and discount are captured together, so a replay always shows them as the pair passed in
     * one call.
     */
    inner class ShowPlanCommand(val plan: SubscriptionRealmItem, val discount: SalePercent) : ViewCommand<SaleView>("showPlan", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showPlan(plan, discount)
        }
    }

    /**
     * Handled once like showError: the message is kept only until a view has received it.
     */
    inner class ShowFatalErrorCommand(val errorMessage: String) : ViewCommand<SaleView>("showFatalError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showFatalError(errorMessage)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<SaleView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<SaleView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleView) {
            mvpView.toggleProgress(show)
        }
    }

}
