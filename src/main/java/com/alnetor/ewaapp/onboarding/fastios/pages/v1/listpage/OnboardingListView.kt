/*
 * View contract for the onboarding list page. It adds an error message call to the root list view,
 * and each error is shown once and not kept for replay after delivery.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.rootlistpage.OnboardingRootListView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingListView : OnboardingRootListView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

}
