/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * SelectAvatarView$$State that records commands.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectAvatarPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectAvatarView$$State`()
    }

}
