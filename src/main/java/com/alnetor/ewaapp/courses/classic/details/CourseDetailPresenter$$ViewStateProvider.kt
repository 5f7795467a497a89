package com.alnetor.ewaapp.courses.classic.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new CourseDetailsView state for each presenter.
 */
class `CourseDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourseDetailsView$$State`()
    }
}
