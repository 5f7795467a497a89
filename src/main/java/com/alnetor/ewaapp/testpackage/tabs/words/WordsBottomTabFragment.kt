/*
 * Hosts the words bottom tab. In onCreate it builds its own Dagger component from the
 * parent-supplied dependencies and a time capsule of the saved state. It then injects the
 * coordinator, router and navigator holder, and starts the coordinator only on a fresh creation.
 * State saving is forwarded to the capsule and the back fallback to the coordinator. The current
 * deeplink is saved when the tab becomes shown, or when it is destroyed while visible.
 */
package com.alnetor.ewaapp.testpackage.tabs.words

import android.os.Bundle
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.testpackage.tabs.BottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.words.di.DaggerWordsBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.words.di.WordsBottomTabComponent
import com.alnetor.ewaapp.testpackage.tabs.words.di.WordsBottomTabDependencies
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class WordsBottomTabFragment(private val dependencies: WordsBottomTabDependencies) : BottomTabFragment() {

    lateinit var component: WordsBottomTabComponent
        private set

    @Inject
    lateinit var coordinator: WordsCoordinator

    @Inject
    override lateinit var router: FlowRouter

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    private lateinit var timeCapsule: AndroidTimeCapsule

    /**
     * Taken from the parent's child fragment manager; the cast throws if that factory is not a
     * DefaultFragmentFactory.
     */
    override val fragmentFactory: DefaultFragmentFactory
        get() = requireParentFragment().childFragmentManager.fragmentFactory as DefaultFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        // Injection runs before super.onCreate, so router and navigatorHolder are set before the
        // base class's onCreate executes.
        component = DaggerWordsBottomTabComponent.factory().create(dependencies, timeCapsule)
        component.inject(this)

        super.onCreate(savedInstanceState)

        // On recreation the coordinator is not restarted; its local stack comes back from the
        // capsule instead.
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
        coordinator.onDestroy()
        // The callback is unregistered in every case, but only a visible tab writes its deeplink
        // on destroy.
        if (isHidden) return
        coordinator.saveDeeplink()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible re-saves this tab's top stack entry to the deeplink manager.
        if (hidden) return
        coordinator.saveDeeplink()
    }

    override fun onBackPressedFallback() {
        coordinator.back()
    }

    companion object Factory {
        fun createFactory(dependencies: WordsBottomTabDependencies): FragmentBuilder<WordsBottomTabFragment> {
            return FragmentBuilder { WordsBottomTabFragment(dependencies) }
        }
    }

}
