/*
 * Hosts the splash flow inside its own Cicerone navigation stack. onCreate builds a
 * SplashComponent from the app fragment's component, injects itself, then attaches
 * AppLauncherBindings, which push Commands into accept. Each command replaces the current child
 * screen with the fast launch screen. On leaving, the fragment fades out over one second and
 * resets the window background to white.
 */
package com.alnetor.ewaapp.splash.container

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.transition.Visibility

import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.ewa_core.prelogin.onboardingwhite.WayToOnboarding
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.notifications.analytics.NotificationTapedParams
import com.alnetor.ewaapp.splash.container.di.DaggerSplashComponent
import com.alnetor.ewaapp.splash.container.di.SplashDependencies
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.base.NavigationFragment
import com.alnetor.ewaapp.testpackage.utils.requireAppFragment
import com.alnetor.navigation.EwaRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.material.transition.MaterialFade

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SplashFragment : NavigationFragment(), Consumer<SplashFragment.Command> {

    @Inject lateinit var bindings: AppLauncherBindings
    @Inject lateinit var eventsLogger: EventsLogger
    @Inject override lateinit var fragmentFactory: DefaultFragmentFactory

    /**
     * A private Cicerone instance, so this fragment's router and navigator holder act only on its
     * own child screens, not the activity's.
     */
    private val cicerone = Cicerone.create(EwaRouter())
    override val navigatorHolder: NavigatorHolder = cicerone.getNavigatorHolder()
    override val router: EwaRouter = cicerone.router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate. The cast throws ClassCastException unless the
        // app fragment's component implements SplashDependencies.
        DaggerSplashComponent.factory()
            .create(requireAppFragment().component as SplashDependencies)
            .inject(this)
        // Set before super.onCreate, which restores child fragments, so that restored children are
        // built by the injected factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        exitTransition = MaterialFade().apply {
            mode = Visibility.MODE_OUT
            duration = ANIMATION_DURATION
            // Dropping the secondary animator leaves a pure fade with no scale.
            secondaryAnimatorProvider = null
        }

        // Needs the injected bindings, so it cannot move above the component call.
        bindings.attachTo(this)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun accept(command: Command) {
        router.replaceScreen(Screens.FastLaunchScreen())
    }

    sealed class Command {
        data class ShowLaunchFragment(val wayToOnboarding: WayToOnboarding) : Command()
    }

    companion object {

        private const val ANIMATION_DURATION = 1_000L

        fun newIntent(context: Context, notificationTapedParams: NotificationTapedParams?): Intent =
            Intent(context, AppActivity::class.java)
                .putExtra(AppActivity.EXTRA_NOTIFICATION_TAPPED_PARAMS, notificationTapedParams)
    }


}
