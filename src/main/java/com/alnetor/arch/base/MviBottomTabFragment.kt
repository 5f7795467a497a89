/*
 * Handles back presses for a tab with its own child back stack, asking the top child fragment
 * first and falling back otherwise.
 */
package com.alnetor.arch.base

import com.alnetor.navigation.BackPressedHandler
import com.alnetor.navigation.FlowRouter
import com.alnetor.navigation.getTopFragment

@Suppress("LeakingThis")
abstract class MviBottomTabFragment<UiEvent, State, Command> : MviNavigationFragment<UiEvent, State, Command>(), BackPressedHandler {
    abstract val router: FlowRouter

    abstract fun onBackPressedFallback()

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount <= 0) {
            return false
        }

        val result = getTopFragment()?.let {
            (it as? BackPressedHandler)?.onBackPressed()
        }

        // Null when getTopFragment gives null or a non-BackPressedHandler; a child returning false
        // skips the fallback and still reports the press as handled.
        if(result == null)
            onBackPressedFallback()

        return true
    }
}
