/*
 * Hosts the memento screens. It builds the feature's Dagger component, uses it to inject itself
 * and every listed child screen, and hands it to the share dialog through a custom fragment
 * factory. It also listens to back-stack changes and logs the close event that matches the screen
 * then on top.
 */
package com.alnetor.memento.presentation.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.navArgs
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.utils.DaggerFragmentLifecycleCallbacks
import com.alnetor.memento.R
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.di.DaggerMementoComponent
import com.alnetor.memento.di.MementoDependencies
import com.alnetor.memento.di.MementoRepositoryProvider
import com.alnetor.memento.presentation.chooser.ChooserFragment
import com.alnetor.memento.presentation.game.MementoGameFragment
import com.alnetor.memento.presentation.game.MementoGameFragmentArgs
import com.alnetor.memento.presentation.game.models.ActionMode
import com.alnetor.memento.presentation.result.MementoResultFragment
import com.alnetor.memento.presentation.rules.MementoRulesFragment
import com.alnetor.memento.presentation.themes.ThemesFragment
import com.alnetor.share.di.ShareDependencies
import com.alnetor.share.ui.ShareDialogFragment
import com.alnetor.share.ui.factory.ShareDialogBuilder
import javax.inject.Inject

class MementoContainerFragment(
    private val mementoDependencies: MementoDependencies,
    private val mementoRepositoryProvider: MementoRepositoryProvider,
) : Fragment(R.layout.fragment_memento_container) {

    @Inject lateinit var eventsLogger: EventLoggerOverall

    override fun onCreate(savedInstanceState: Bundle?) {
        val mementoComponent = DaggerMementoComponent.factory()
            .create(
                mementoDependencies,
                mementoDependencies.provideOkHttpProvider(),
                mementoRepositoryProvider.provideMementoRepository()
            ).also {
                // Fills eventsLogger, which the back-stack listener needs.
                it.inject(this)
            }
        // The true flag makes the callbacks reach fragments nested at any depth, not only direct
        // children, so screens inside a host fragment are injected too.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            DaggerFragmentLifecycleCallbacks(mementoComponent, setOf(
                ChooserFragment::class,
                ThemesFragment::class,
                MementoGameFragment::class,
                MementoResultFragment::class,
                MementoRulesFragment::class
            )),
            true
        )
        // The share dialog takes the memento component as its dependencies
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                // Only the share dialog is built by hand, and every other class goes through the
                // default reflective path.
                return when (loadFragmentClass(classLoader, className)) {
                    ShareDialogFragment::class.java -> {
                        // This cast requires the memento component to also implement
                        // ShareDependencies.
                        ShareDialogBuilder(mementoComponent as ShareDependencies).build()
                    }
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        // The callbacks and factory are set before super.onCreate because that call recreates
        // saved child fragments, which must already go through them.
        super.onCreate(savedInstanceState)
        onBackStack()
    }

    private fun onBackStack() {
        childFragmentManager.addOnBackStackChangedListener {
            // Reads the top fragment of the first child's own manager, which is the screen shown
            // once the back stack has changed.
            childFragmentManager.fragments
                .first()
                .childFragmentManager.fragments
                .last()
                .let {
                    when (it) {
                        is ChooserFragment -> eventsLogger.trackEvent(MementoAnalyticsEvent.List.CloseTapped)
                        is MementoGameFragment -> {
                            // The game id comes from the navigation arguments of that game
                            // fragment.
                            val args: MementoGameFragmentArgs by it.navArgs()
                            // RULES logs the start-screen close and RESTART the matched-screen
                            // close, while other modes and other screens log nothing.
                            when (it.presenter.actionModeValue) {
                                ActionMode.RULES -> eventsLogger.trackEvent(
                                    MementoAnalyticsEvent.Game.Start.CloseTapped(args.gameId)
                                )
                                ActionMode.RESTART -> eventsLogger.trackEvent(
                                    MementoAnalyticsEvent.Game.Matched.CloseTapped(args.gameId)
                                )
                                else -> {}
                            }
                        }
                    }
                }
        }
    }
}
