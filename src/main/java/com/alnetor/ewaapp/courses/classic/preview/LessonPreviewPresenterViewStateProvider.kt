/*
 * Gives Moxy a new LessonPreviewView$$State each time this presenter's view state is requested.
 */
package com.alnetor.ewaapp.courses.classic.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LessonPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LessonPreviewView$$State`()
    }
}
