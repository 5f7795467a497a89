package com.alnetor.ewaapp.courses.classic.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `MainCoursesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a separate state object with its own command list.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainCoursesView$$State`()
    }
}
