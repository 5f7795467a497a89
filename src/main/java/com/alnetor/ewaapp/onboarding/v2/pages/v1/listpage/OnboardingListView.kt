/*
 * Adds error display to the root list view contract; an error is delivered once and never replayed
 * after reattaching.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import com.alnetor.ewaapp.onboarding.v2.pages.v1.rootlistpage.OnboardingRootListView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingListView : OnboardingRootListView {

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showError(errorMessage: String)

}
