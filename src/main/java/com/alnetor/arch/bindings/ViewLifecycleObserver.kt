/*
 * Begins the bindings' view lifecycle when a fragment view is created and ends it on destroy, then
 * unregisters so each new view gets its own observer.
 */
package com.alnetor.arch.bindings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ViewLifecycleObserver(private val bindings: FragmentBindings<*>) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        bindings.viewLifecycle.begin()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        bindings.viewLifecycle.end()
        owner.lifecycle.removeObserver(this)
    }
}
