/*
 * Base fragment that gives each subclass its own nested navigation stack. It has a full-size
 * FragmentContainerView with a stable id, a child fragment manager that creates fragments through
 * the subclass's factory, and an EwaAppNavigator bound to the navigator holder only between
 * onResume and onPause.
 */
package com.alnetor.ewaapp.testpackage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.navigation.EwaAppNavigator
import com.alnetor.navigation.EwaRouter
import com.github.terrakok.cicerone.NavigatorHolder

/**
 * A fragment that hosts its own Cicerone flow: child screens go into [containerId] through
 * [childFragmentManager], created by [fragmentFactory]. Subclasses set their members (usually by
 * injection) before calling super.onCreate.
 */
abstract class NavigationFragment : Fragment() {

    abstract val fragmentFactory: DefaultFragmentFactory
    abstract val router: EwaRouter
    abstract val navigatorHolder: NavigatorHolder

    /**
     * Kept in the saved state, so restored child fragments find their container again.
     */
    protected var containerId: Int = View.NO_ID
        private set

    /**
     * Created on first access in onResume, after onCreate has fixed containerId and while the
     * fragment is attached, which requireActivity needs.
     */
    private val navigator by lazy {
        EwaAppNavigator(requireActivity(), containerId, childFragmentManager, fragmentFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because that call restores saved child fragments and they
        // must be instantiated through this factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        // On a fresh start the saved state is null and generateViewId supplies a new id. After
        // recreation the stored id is read back, so restored children find the same container.
        containerId = savedInstanceState?.getInt(CONTAINER_ID) ?: View.generateViewId()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply {
            id = containerId
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID, containerId)
    }

    private companion object {
        const val CONTAINER_ID = "NAVIGATION_FRAGMENT_CONTAINER_ID"
    }
}
