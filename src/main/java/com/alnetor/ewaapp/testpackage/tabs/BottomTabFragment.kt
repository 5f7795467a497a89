/*
 * Base for tab fragments that route a back press to their own child fragment stack before letting
 * it propagate. Subclasses provide the router and a fallback for when the top child cannot take
 * the press.
 */
package com.alnetor.ewaapp.testpackage.tabs

import com.alnetor.ewaapp.testpackage.base.NavigationFragment
import com.alnetor.navigation.BackPressedHandler
import com.alnetor.navigation.FlowRouter
import com.alnetor.navigation.getTopFragment

abstract class BottomTabFragment : NavigationFragment(), BackPressedHandler {

    override fun onBackPressed(): Boolean {

        // An empty child back stack returns false, so the press is left to whoever called this
        // handler.
        if (childFragmentManager.backStackEntryCount > 0) {
            // Falls back when there is no top fragment or it does not handle back presses
            val lastFragment = getTopFragment()
            (lastFragment as? BackPressedHandler)?.onBackPressed()
                ?: onBackPressedFallback()
            // The press counts as consumed even when the top child's handler returns false,
            // because that non-null Boolean never triggers the fallback.
            return true
        } else {
            return false
        }
    }

    abstract override val router: FlowRouter

    abstract fun onBackPressedFallback()

}
