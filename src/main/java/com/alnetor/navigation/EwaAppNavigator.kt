/*
 * Extends Cicerone's AppNavigator so ShowDialog commands display a DialogFragment in a back-stack
 * transaction, while all other commands go to the base navigator. Each shown dialog gets one
 * shared lifecycle observer, and its key is pushed onto localStackCopy. When a dialog stops
 * without showing, the observer removes that key and pops the fragment back stack, keeping both
 * stacks in step.
 */
package com.alnetor.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator

class EwaAppNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : AppNavigator(
    activity = activity,
    containerId = containerId,
    fragmentManager = fragmentManager,
    fragmentFactory = fragmentFactory
) {

    private val dialogLifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            val dialogFragment = source as? DialogFragment
            // A missing dialog yields null, not false, so cleanup runs only for an existing dialog
            // that is hidden at stop.
            if (dialogFragment?.dialog?.isShowing == false) {
                localStackCopy.remove(dialogFragment.tag)
                fragmentManager.popBackStack()
            }
        }
    }

    override fun applyCommands(commands: Array<out Command>) {
        super.applyCommands(commands)
    }

    override fun applyCommand(command: Command) {
        when (command) {
            is ShowDialog -> showDialog(command)
            else -> super.applyCommand(command)
        }
    }

    private fun showDialog(command: ShowDialog) {
        val screen = command.screen

        val fragment = screen.createFragment(fragmentFactory)

        // Attached before show so the later stop event is always observed.
        fragment.lifecycle.addObserver(dialogLifecycleObserver)

        val transaction = fragmentManager.beginTransaction()
        fragment.show(transaction, screen.screenKey)
        transaction.addToBackStack(screen.screenKey)

        // Mirrors the back-stack entry added above; the observer removes it on dismissal.
        localStackCopy.add(screen.screenKey)
    }

}
