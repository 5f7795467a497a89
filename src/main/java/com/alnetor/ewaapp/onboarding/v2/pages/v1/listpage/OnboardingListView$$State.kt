/*
 * Stands in for the real view: each method wraps its call in a command, registers it with
 * viewCommands, and then calls every attached view. With no view attached it returns after
 * beforeApply, so the command waits for replay on the next attach. afterApply runs only when views
 * exist. Under Moxy's strategies, showError's OneExecutionStateStrategy shows an error once and
 * does not replay it. The AddToEndSingleStrategy commands keep only the latest title, item list
 * and selection for views that attach later.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingListView$$State` : MvpViewState<OnboardingListView>(), OnboardingListView {
	override fun showError(errorMessage: String) {
		val showErrorCommand = ShowErrorCommand(errorMessage)
		viewCommands.beforeApply(showErrorCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showError(errorMessage)
		}
		viewCommands.afterApply(showErrorCommand)
	}

	inner class ShowErrorCommand internal constructor(
		@JvmField val errorMessage: String
	) : ViewCommand<OnboardingListView>("showError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: OnboardingListView) = mvpView.showError(errorMessage)
	}

	override fun updateTitle(title: String) {
		val updateTitleCommand = UpdateTitleCommand(title)
		viewCommands.beforeApply(updateTitleCommand)

		if (hasNotView()) return

		for (view in views) {
			view.updateTitle(title)
		}
		viewCommands.afterApply(updateTitleCommand)
	}

	inner class UpdateTitleCommand internal constructor(
		@JvmField val title: String
	) : ViewCommand<OnboardingListView>("updateTitle", AddToEndSingleStrategy::class.java) {

		override fun apply(mvpView: OnboardingListView) = mvpView.updateTitle(title)
	}

	override fun updateItems(items: List<WhiteStyleItem>) {
		val updateItemsCommand = UpdateItemsCommand(items)
		viewCommands.beforeApply(updateItemsCommand)

		if (hasNotView()) return

		for (view in views) {
			view.updateItems(items)
		}
		viewCommands.afterApply(updateItemsCommand)
	}

	inner class UpdateItemsCommand internal constructor(
		@JvmField val items: List<WhiteStyleItem>
	) : ViewCommand<OnboardingListView>("updateItems", AddToEndSingleStrategy::class.java) {

		override fun apply(mvpView: OnboardingListView) = mvpView.updateItems(items)
	}

	override fun updateSelectItem(selectItem: WhiteStyleItem?) {
		val updateSelectItemCommand = UpdateSelectItemCommand(selectItem)
		viewCommands.beforeApply(updateSelectItemCommand)

		if (hasNotView()) return

		for (view in views) {
			view.updateSelectItem(selectItem)
		}
		viewCommands.afterApply(updateSelectItemCommand)
	}

	inner class UpdateSelectItemCommand internal constructor(
		@JvmField val selectItem: WhiteStyleItem?
	) : ViewCommand<OnboardingListView>("updateSelectItem", AddToEndSingleStrategy::class.java) {

		override fun apply(mvpView: OnboardingListView) = mvpView.updateSelectItem(selectItem)
	}
}
