/*
 * Hosts the chat onboarding flow as a navigation container with no MVI state, news or commands of
 * its own. onCreate builds the scoped Dagger component, injects the navigation pieces, the
 * coordinator and the bindings provider, and starts the coordinator on a fresh launch only. Back
 * presses go to the coordinator. The time capsule is saved with the instance state so the next
 * component can be rebuilt from it.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.base.MviNavigationFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.onboarding.chat.di.ChatOnboardingContainerDependencies
import com.alnetor.ewaapp.onboarding.chat.di.DaggerChatOnboardingContainerComponent
import com.alnetor.ewaapp.testpackage.utils.requireAppFragment
import com.alnetor.navigation.BackPressedHandler
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder

import dev.chrisbanes.insetter.applyInsetter

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

class ChatOnboardingContainerFragment : MviNavigationFragment<Nothing, Nothing, Nothing>(), BackPressedHandler {

    @Inject
    lateinit var router: FlowRouter

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    @Inject
    override lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var coordinator: ChatOnboardingCoordinator

    @Inject
    lateinit var bindingsProvider: Provider<ChatOnboardingContainerBindings>

    override val commandsConsumer: Consumer<*>? = null

    private lateinit var timeCapsule: AndroidTimeCapsule

    override fun provideBindings(): FragmentBindings<out MviFragment<Nothing, Nothing, Nothing>> = bindingsProvider.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paints the host activity's window white; nothing in this class puts the old background
        // back.
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before injection because the component factory receives it; it carries any state
        // restored from savedInstanceState.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        // The cast throws ClassCastException if the app fragment's component does not implement
        // ChatOnboardingContainerDependencies.
        DaggerChatOnboardingContainerComponent.factory()
            .create(timeCapsule, requireAppFragment().component as ChatOnboardingContainerDependencies)
            .inject(this)
        // Set before super.onCreate so that child fragments restored during that call are built by
        // the injected factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, so after recreation the restored screens stay and
        // OnboardingViewed is not logged a second time.
        if (savedInstanceState == null) coordinator.start()
    }

    override fun getModelWatcher(): ModelWatcher<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar height becomes top padding and keyboard height becomes bottom padding,
        // keeping content clear of both.
        view.applyInsetter {
            type(
                statusBars = true
            ) {
                padding(top = true)
            }

            type(
                ime = true
            ) {
                padding(bottom = true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule.saveState(outState)
    }

    override fun onBackPressed(): Boolean {
        coordinator.back()
        // Always reports the press as handled, so any exit from the flow depends on the
        // coordinator's router call.
        return true
    }
}
