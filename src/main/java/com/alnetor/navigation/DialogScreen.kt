/*
 * Defines a Cicerone screen that builds a DialogFragment from a FragmentFactory, plus a companion
 * factory turning a creator into such a screen.
 */
package com.alnetor.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

interface DialogScreen : Screen {

    fun createFragment(factory: FragmentFactory): DialogFragment

    companion object {

        operator fun invoke(
            key: String? = null,
            fragmentCreator: Creator<FragmentFactory, DialogFragment>
        ) = object : DialogScreen {
            override fun createFragment(factory: FragmentFactory) = fragmentCreator.create(factory)
            // A null key falls back to the creator's class name; key "rate" gives "dialog_rate".
            override val screenKey = "dialog_${key ?: fragmentCreator::class.java.name}"
        }
    }
}
