/*
 * Moxy view state for OnboardingListView. Each view method wraps its arguments in a command,
 * records it with viewCommands.beforeApply, forwards the call to every attached view and then
 * calls afterApply. Title, items and selection use AddToEndSingleStrategy, so only the latest of
 * each is kept and replayed to a view that attaches later. showError uses
 * OneExecutionStateStrategy, so an error is delivered once and then dropped.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingListView$$State` : MvpViewState<OnboardingListView>(), OnboardingListView {

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        // With no attached view the command stays recorded and is applied when a view attaches;
        // afterApply is skipped in that case.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTitle(title: String) {
        val command = UpdateTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun updateItems(items: List<IosStyleItem>) {
        val command = UpdateItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun updateSelectItem(selectItem: IosStyleItem?) {
        val command = UpdateSelectItemCommand(selectItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSelectItem(selectItem)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateSelectItemCommand(val selectItem: IosStyleItem?) :
        ViewCommand<OnboardingListView>("updateSelectItem", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnboardingListView) {
            mvpView.updateSelectItem(selectItem)
        }
    }

    inner class UpdateItemsCommand(val items: List<IosStyleItem>) :
        ViewCommand<OnboardingListView>("updateItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnboardingListView) {
            mvpView.updateItems(items)
        }
    }

    inner class UpdateTitleCommand(val title: String) :
        ViewCommand<OnboardingListView>("updateTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnboardingListView) {
            mvpView.updateTitle(title)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingListView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnboardingListView) {
            mvpView.showError(errorMessage)
        }
    }
}
