package com.alnetor.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.alnetor.navigation.EwaAppNavigator
import com.github.terrakok.cicerone.NavigatorHolder

/**
 * An MVI fragment that hosts its own screens: its view is the container of its child fragments,
 * and while it is resumed its router's commands go to a navigator over its child fragment manager.
 */
abstract class MviNavigationFragment<UiEvent, State, Command> : MviFragment<UiEvent, State, Command>() {

    abstract val navigatorHolder: NavigatorHolder
    abstract val fragmentFactory: DefaultFragmentFactory

    // kept across recreation, so restored child fragments find their container again
    protected var containerId: Int = View.NO_ID
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        containerId = savedInstanceState?.getInt(CONTAINER_ID) ?: View.generateViewId()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply {
            id = containerId
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(
            EwaAppNavigator(requireActivity(), containerId, childFragmentManager, fragmentFactory)
        )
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
        const val CONTAINER_ID = "navigation_container_id"
    }
}
