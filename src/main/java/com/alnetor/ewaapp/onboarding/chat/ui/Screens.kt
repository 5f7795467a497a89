/*
 * Creates Cicerone navigation screens for the onboarding fragments and for the payment error
 * dialog. Each screen wraps a lambda that receives a FragmentFactory. The fragment is instantiated
 * through that factory by class loader and class name rather than by calling a constructor, so
 * whichever factory the host installed decides how the fragment is built.
 */
package com.alnetor.ewaapp.onboarding.chat.ui

import androidx.fragment.app.DialogFragment

import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment
import com.alnetor.ewaapp.onboarding.chat.ui.space.ChatOnboardingSpaceFragment
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomeBlueFragment
import com.alnetor.ewaapp.subscription.presentation.dialogs.PaymentErrorDialogFragment
import com.alnetor.navigation.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {

    fun WelcomeBlueScreen() =
        FragmentScreen {
            it.instantiate(
                OnboardingWelcomeBlueFragment::class.java.classLoader!!,
                OnboardingWelcomeBlueFragment::class.java.name
            )
        }

    fun SyncScreen() =
        FragmentScreen {
            it.instantiate(
                ChatOnboardingSyncFragment::class.java.classLoader!!,
                ChatOnboardingSyncFragment::class.java.name
            )
        }

    fun ChatScreen() =
        FragmentScreen {
            it.instantiate(
                ChatOnboardingFragment::class.java.classLoader!!,
                ChatOnboardingFragment::class.java.name
            )
        }

    fun SpaceScren() =
        FragmentScreen {
            it.instantiate(
                ChatOnboardingSpaceFragment::class.java.classLoader!!,
                ChatOnboardingSpaceFragment::class.java.name
            )
        }

    /**
     * The error text is turned into an arguments bundle inside the lambda, so the bundle is built
     * only when the dialog itself is created, not when the screen object is made.
     */
    fun PaymentErrorDialogScreen(errorMessages: String) =
        DialogScreen {
            val arguments = PaymentErrorDialogFragment.createArguments(errorMessages)
            val fragment =
                it.instantiate(
                    PaymentErrorDialogFragment::class.java.classLoader!!,
                    PaymentErrorDialogFragment::class.java.name
                )

            // When createArguments returns null, the dialog is created with no arguments.
            arguments?.let { args -> fragment.arguments = args }

            // instantiate returns a plain Fragment, so the cast is needed; it throws
            // ClassCastException if the factory produced something that is not a DialogFragment.
            fragment as DialogFragment
        }
}
