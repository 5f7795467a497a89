/*
 * Hosts the courses tab and wires it to a CoursesCoordinator through a Dagger component built in
 * onCreate. onCreate passes the component a time capsule restored from the saved bundle, and
 * onSaveInstanceState writes that capsule back. The coordinator receives an activity-result
 * launcher for the subscription flow. A premium result runs the coordinator's pending commands,
 * and any other result discards them. The coordinator starts only on a fresh creation, saves its
 * deeplink whenever the tab becomes visible or is destroyed while shown, and handles back presses
 * that no child fragment takes.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.subscription.SubscriptionContract
import com.alnetor.ewaapp.testpackage.tabs.BottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.courses.di.CoursesBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.courses.di.CoursesBottomTabDependencies
import com.alnetor.ewaapp.testpackage.tabs.courses.di.DaggerCoursesBottomTabComponent
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class CoursesBottomTabFragment(private val dependencies: CoursesBottomTabDependencies) :
    BottomTabFragment() {

    @Inject
    override lateinit var router: FlowRouter

    @Inject
    lateinit var coordinator: CoursesCoordinator

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    @Inject
    override lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var subscriptionContract: SubscriptionContract

    /**
     * Readable from outside but assigned only in onCreate, so accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: CoursesBottomTabComponent
        private set
    private lateinit var timeCapsule: AndroidTimeCapsule

    /**
     * Being lazy, registration happens on first access, when onCreate hands the launcher to the
     * coordinator, after injection has supplied subscriptionContract.
     */
    private val buySubscription: ActivityResultLauncher<String> by lazy {
        registerForActivityResult(subscriptionContract) { isPremium ->
            if (isPremium)
                coordinator.executePendingCommands()
            else
                coordinator.resetPendingCommands()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        timeCapsule = AndroidTimeCapsule(savedInstanceState)

        component = DaggerCoursesBottomTabComponent.factory().create(
            dependencies,
            timeCapsule,
            LangToolbarComponentHolder.get().langToolbarDelegateFactory
        )
        // Injection runs before super.onCreate, so every @Inject member is already set when the
        // superclass onCreate executes.
        component.inject(this)

        coordinator.subscriptionFlowLauncher = buySubscription

        super.onCreate(savedInstanceState)

        // A restored fragment does not call start again.
        if (savedInstanceState == null) {
            coordinator.start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Clears the launcher so the coordinator keeps no reference to this fragment's
        // registration after destruction.
        coordinator.subscriptionFlowLauncher = null
        coordinator.onDestroy()
        // A tab that is hidden at destruction skips saving the deeplink; a visible one saves it.
        if (isHidden) return

        coordinator.saveDeeplink()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        timeCapsule.saveState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Saves the deeplink only when the tab becomes visible, never when it is hidden.
        if (hidden) return

        coordinator.saveDeeplink()
    }

    /**
     * Reached from the base onBackPressed when the child stack is non-empty but its top is absent
     * or not a BackPressedHandler.
     */
    override fun onBackPressedFallback() {
        coordinator.back()
    }

    companion object Factory {

        /**
         * Each built fragment receives the same dependencies captured here.
         */
        fun createFactory(dependencies: CoursesBottomTabDependencies): FragmentBuilder<CoursesBottomTabFragment> =
            FragmentBuilder { CoursesBottomTabFragment(dependencies) }
    }

}
