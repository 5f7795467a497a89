/*
 * Hosts the settings bottom tab. onCreate builds a per-fragment Dagger component from the passed
 * dependencies and a time capsule restored from saved state, injects the coordinator and
 * navigation objects, and starts the coordinator only on first creation. Later state goes back out
 * through the time capsule, and the coordinator saves its deeplink when the tab is shown again or
 * destroyed while visible.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings

import android.os.Bundle
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.testpackage.tabs.BottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.settings.di.DaggerSettingsBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.settings.di.SettingsBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.settings.di.SettingsBottomTabDependencies
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class SettingsBottomTabFragment(
    private val dependencies: SettingsBottomTabDependencies
) : BottomTabFragment() {
    @Inject
    lateinit var coordinator: SettingsCoordinator

    private lateinit var timeCapsule: AndroidTimeCapsule

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    @Inject
    public override lateinit var router: FlowRouter

    lateinit var component: SettingsBottomTabComponent
        private set

    /**
     * The builder keeps the dependencies and passes them to each fragment it builds.
     */
    companion object Factory {
        fun createFactory(dependencies: SettingsBottomTabDependencies): FragmentBuilder<SettingsBottomTabFragment> =
            object : FragmentBuilder<SettingsBottomTabFragment>(SettingsBottomTabFragment::class) {
                override fun build(): SettingsBottomTabFragment = SettingsBottomTabFragment(dependencies)
            }
    }

    /**
     * Needs a parent fragment whose child fragment factory is a DefaultFragmentFactory; otherwise
     * the lookup or the cast throws.
     */
    override val fragmentFactory: DefaultFragmentFactory
        get() = requireParentFragment().childFragmentManager.fragmentFactory as DefaultFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set when the base class
        // runs.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        component = DaggerSettingsBottomTabComponent
            .factory()
            .create(dependencies, timeCapsule)
        component.inject(this)
        super.onCreate(savedInstanceState)
        // After recreation the chain is not rebuilt; the coordinator's stack comes back from the
        // time capsule.
        if (savedInstanceState == null) {
            coordinator.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a tab destroyed while visible saves its deeplink.
        if (isHidden) return
        coordinator.saveDeeplink()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        coordinator.saveDeeplink()
    }

    override fun onBackPressedFallback() {
        coordinator.back()
    }
}
