/*
 * Gives RemoteConfigParamFragment a bindings object that sets up no connections and clears
 * nothing.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfigparam

import com.alnetor.arch.bindings.FragmentBindings

class RemoteConfigParamBindings : FragmentBindings<RemoteConfigParamFragment>() {
    override fun setupConnections(lifecycleOwner: RemoteConfigParamFragment) = Unit
    override fun clear() = Unit
}
