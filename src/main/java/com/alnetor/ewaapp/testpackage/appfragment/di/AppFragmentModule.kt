/*
 * Supplies the bindings AppFragmentComponent creates itself: a Cicerone router and navigator
 * holder, the in-app update facade and its configured type, a time capsule, and a set of fragment
 * builders for child screens. Cicerone is a single companion-level instance, so the router and
 * holder always come from the same pair, and commands sent through the router reach the navigator
 * attached to the holder. The in-app update bindings read the remote config once per component.
 * Fragment builders receive the component itself, which implements the child features' dependency
 * interfaces.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di

import android.content.Context
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationBuilder
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdateImpl
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.InAppUpdateType
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module
abstract class AppFragmentModule {

    @Module
    companion object {

        /**
         * Returns the router of the shared Cicerone. Because cicerone lives in the companion,
         * every component instance gets the same router object.
         */
        @AppFragmentScope
        @Provides
        @JvmStatic
        fun provideRouter(): EwaRouter =
            cicerone.router

        /**
         * Paired with provideRouter through the same Cicerone. Whoever sets a navigator on this
         * holder executes the router's commands, and Cicerone buffers commands issued while no
         * navigator is set.
         */
        @AppFragmentScope
        @Provides
        @JvmStatic
        fun provideNavigatorHolder(): NavigatorHolder =
            cicerone.getNavigatorHolder()

        /**
         * Reads inAppUpdateType from remote config at creation time. Because the result is scoped,
         * later config changes do not reach an InAppUpdate already built for this component.
         * AppCoordinator is not declared in AppFragmentDependencies, so it must come from another
         * binding in the graph.
         */
        @AppFragmentScope
        @Provides
        @JvmStatic
        fun provideInAppUpdatesFacade(
            remoteConfigUseCase: RemoteConfigUseCase,
            eventsLogger: EventsLogger,
            context: Context,
            appCoordinator: AppCoordinator,
        ): InAppUpdate {
            return InAppUpdateImpl(
                remoteConfigUseCase.config().inAppUpdateType,
                eventsLogger,
                context,
                appCoordinator
            )
        }

        /**
         * Adds to the Set<FragmentBuilder<*>> multibinding. The component is passed in so the
         * bottom navigation feature draws its dependencies from this graph.
         */
        @AppFragmentScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideBottomNavigationBuilder(mainComponent: AppFragmentComponent): FragmentBuilder<*> =
            BottomNavigationBuilder(mainComponent)


        /**
         * A second contribution to the same set, creating the restart dialog's builder from this
         * component.
         */
        @AppFragmentScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideInAppUpdateFragmentBuilder(mainComponent: AppFragmentComponent): FragmentBuilder<*> =
            InAppUpdateRestartDialog.createFactory(mainComponent)

        /**
         * Nullable because the config may carry no update type, so consumers must handle null. The
         * value is read once and cached for the component's lifetime.
         */
        @AppFragmentScope
        @Provides
        @JvmStatic
        fun provideInAppUpdateType(remoteConfigUseCase: RemoteConfigUseCase): InAppUpdateType? {
            return remoteConfigUseCase.config().inAppUpdateType
        }

        /**
         * Starts the MVICore time capsule with no saved state, so nothing is restored into it at
         * creation.
         */
        @AppFragmentScope
        @Provides
        @JvmStatic
        fun provideAndroidTimeCapsule() = AndroidTimeCapsule(null)

        /**
         * Created when the companion initialises, before any provider above can run, so its
         * position after them is harmless.
         */
        private val cicerone: Cicerone<EwaRouter> = Cicerone.create(EwaRouter())
    }
}
