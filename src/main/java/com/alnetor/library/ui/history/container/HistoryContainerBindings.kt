/*
 * Supplies empty bindings for the history container screen: setup connects nothing and clear
 * releases nothing, since the screen has no feature to wire.
 */
package com.alnetor.library.ui.history.container

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.ui.history.container.di.HistoryContainerScope
import javax.inject.Inject

@HistoryContainerScope
class HistoryContainerBindings @Inject constructor() : FragmentBindings<HistoryContainerFragment>() {

    override fun setupConnections(lifecycleOwner: HistoryContainerFragment) {
        //Do nothing
    }

    override fun clear() {
        //Do nothing
    }
}
