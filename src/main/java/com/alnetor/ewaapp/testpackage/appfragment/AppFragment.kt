/*
 * Hosts the app's top-level navigation in a single child container. It gets its dependencies from
 * AppFragmentComponentHolder, and on a fresh start it asks AppCoordinator to open the splash
 * screen. Back presses go first to the visible child and then to the router.
 */
package com.alnetor.ewaapp.testpackage.appfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewaapp.testpackage.appfragment.di.AppFragmentComponent
import com.alnetor.ewaapp.testpackage.base.NavigationFragment
import com.alnetor.navigation.BackPressedHandler
import com.alnetor.navigation.EwaRouter
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class AppFragment : NavigationFragment(), BackPressedHandler {

    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Inject
    override lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    override lateinit var router: EwaRouter

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    lateinit var component: AppFragmentComponent

    /**
     * Built from the saved bundle in onCreate and written back in onSaveInstanceState.
     */
    private lateinit var timeCapsule: AndroidTimeCapsule


    override fun onCreate(savedInstanceState: Bundle?) {
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        // Injection happens before super.onCreate, so fragmentFactory, router and navigatorHolder
        // are already set when the base class's onCreate runs.
        component = AppFragmentComponentHolder.getComponent()
          .also { it.inject(this) }
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start. After recreation the bundle is non-null and
        // openSplash is skipped.
        if (savedInstanceState == null) {
            appCoordinator.openSplash()
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        return FragmentContainerView(requireContext()).apply {
            // Uses the base class's containerId, so the navigator's screens are placed in this
            // view.
            id = containerId
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule.saveState(outState)
    }

    override fun onBackPressed(): Boolean {
        // Only a visible child that implements BackPressedHandler and returns true consumes the
        // press. With no visible child, a non-handler child, or a false result, the chain gives
        // null and router.exit() runs.
        childFragmentManager.fragments.lastOrNull { it.isVisible }?.run {
            (this as? BackPressedHandler)?.onBackPressed()?.takeIf { it }
        } ?: run {
            router.exit()
        }
        // Always reports the press as handled, even after router.exit().
        return true
    }
}
