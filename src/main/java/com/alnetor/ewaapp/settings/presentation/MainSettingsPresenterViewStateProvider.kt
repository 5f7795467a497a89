/*
 * Supplies Moxy with a new MainSettingsView$$State each time it asks for this presenter's view
 * state.
 */
package com.alnetor.ewaapp.settings.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainSettingsView$$State`()
    }
}
