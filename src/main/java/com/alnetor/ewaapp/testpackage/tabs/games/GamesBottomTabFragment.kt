/*
 * Hosts the games bottom tab. On creation it builds its own Dagger component from externally
 * supplied dependencies and a time capsule seeded from saved state, then injects its coordinator,
 * router and navigator holder. It starts navigation only on a fresh launch, and the time capsule
 * carries the coordinator's stack across recreation. Visibility changes and destruction make the
 * coordinator record the tab's deeplink.
 */
package com.alnetor.ewaapp.testpackage.tabs.games

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.testpackage.tabs.BottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.games.di.DaggerGamesBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.games.di.GamesBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.games.di.GamesBottomTabDependencies
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class GamesBottomTabFragment(
    private val dependencies: GamesBottomTabDependencies
) : BottomTabFragment() {

    lateinit var component: GamesBottomTabComponent
        private set

    @Inject
    lateinit var coordinator: GamesCoordinator

    @Inject
    override lateinit var router: FlowRouter

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    /**
     * Requires a parent fragment whose child manager uses a DefaultFragmentFactory; otherwise
     * requireParentFragment or the cast throws.
     */
    override val fragmentFactory: DefaultFragmentFactory
        get() = requireParentFragment().childFragmentManager.fragmentFactory as DefaultFragmentFactory

    private lateinit var timeCapsule: AndroidTimeCapsule

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before the component because the coordinator reads its restored stack from this
        // capsule when it is constructed.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        component = DaggerGamesBottomTabComponent.factory().create(
            dependencies = dependencies,
            timeCapsule = timeCapsule
        )
        component.inject(this)
        // Injection comes before super.onCreate so the overridden router and navigatorHolder are
        // already set when the base class runs.
        super.onCreate(savedInstanceState)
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
        // Hidden tabs skip saving, which leaves in place the deeplink recorded by the visible tab.
        if (isHidden) return
        coordinator.saveDeeplink()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        coordinator.saveDeeplink()
    }

    override fun onBackPressedFallback() {
        // Only accesses the coordinator; no back navigation is triggered here
        coordinator
    }

    /**
     * The constructor takes dependencies, so the fragment is built through this FragmentBuilder
     * instead of Android's no-argument instantiation.
     */
    companion object Factory {
        fun createFactory(dependencies: GamesBottomTabDependencies) =
            object : FragmentBuilder<GamesBottomTabFragment>(GamesBottomTabFragment::class) {
                override fun build(): GamesBottomTabFragment = GamesBottomTabFragment(dependencies)
            }
    }

}
