/*
 * Gives Moxy a new OnboardingListView$$State to record this presenter's view commands.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `OnboardingListView$$State`()
	}
}
