/*
 * Moxy view contract for the root list screen. With AddToEndSingleStrategy, only the latest call
 * of each method is kept in the view state and replayed when a view attaches again.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.rootlistpage

import com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle.IosStyleItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingRootListView : MvpView {

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun updateTitle(title: String)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun updateItems(items: List<IosStyleItem>)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun updateSelectItem(selectItem: IosStyleItem?)
}
