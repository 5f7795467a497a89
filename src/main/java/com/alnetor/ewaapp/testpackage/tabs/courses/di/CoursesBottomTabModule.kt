/*
 * Supplies the courses tab's screen-scoped bindings: helpers and the coordinator built from the
 * external dependencies, a private Cicerone navigation stack, and fragment builders added to a
 * multibound set. The router and the navigator holder both come from the single scoped Cicerone,
 * so commands sent through the FlowRouter reach whichever navigator is attached to that holder.
 * CoursesCoordinator receives this FlowRouter together with the time capsule bound by the
 * component factory.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.dagger2.PerScreen
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewBuilder
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.SubscriptionContract
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module
object CoursesBottomTabModule {

    /**
     * Builds one SubscriptionContract per screen scope from the SaleInteractor exposed by
     * CoursesBottomTabDependencies.
     */
    @JvmStatic
    @Provides
    @PerScreen
    fun provideLessonPreviewComponent(saleInteractor: SaleInteractor): SubscriptionContract {
        return SubscriptionContract(saleInteractor)
    }

    @JvmStatic
    @Provides
    @PerScreen
    fun provideRemoteConfigHelper(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor
    ): RemoteConfigHelper {
        return RemoteConfigHelper(remoteConfigUseCase, userInteractor)
    }

    @JvmStatic
    @Provides
    @PerScreen
    fun provideCoursesCoordinator(
        languageLevelTestHelper: LanguageLevelTestHelper,
        remoteConfigHelper: RemoteConfigHelper,
        flowRouter: FlowRouter,
        userInteractor: UserInteractor,
        deeplinkManager: DeeplinkManager,
        timeCapsule: AndroidTimeCapsule
    ): CoursesCoordinator {
        return CoursesCoordinator(
            timeCapsule = timeCapsule,
            userInteractor = userInteractor,
            languageLevelTestHelper = languageLevelTestHelper,
            remoteConfigHelper = remoteConfigHelper,
            flowRouter = flowRouter,
            deeplinkManager = deeplinkManager,
        )
    }

    /**
     * This is scoped so that provideRouter and provideNavigatorHolder receive the same Cicerone.
     * Without the scope, each would get a fresh instance and the router's commands would never
     * reach the attached navigator.
     */
    @JvmStatic
    @Provides
    @PerScreen
    fun provideCicerone(
        router: EwaRouter
    ): Cicerone<FlowRouter> = Cicerone.create(FlowRouter(router))

    @JvmStatic
    @Provides
    @PerScreen
    fun provideRouter(
        cicerone: Cicerone<FlowRouter>
    ): FlowRouter = cicerone.router

    @JvmStatic
    @Provides
    @PerScreen
    fun provideNavigatorHolder(
        cicerone: Cicerone<FlowRouter>
    ): NavigatorHolder = cicerone.getNavigatorHolder()

    /**
     * Adds to the Set<FragmentBuilder<*>> multibinding. The component itself is passed because it
     * implements LessonPreviewDependencies.
     */
    @JvmStatic
    @Provides
    @PerScreen
    @IntoSet
    fun provideLessonPreviewBuilder(
        component: CoursesBottomTabComponent,
    ) : FragmentBuilder<*> = LessonPreviewBuilder(component)

    /**
     * Follows the lesson preview pattern and relies on the component implementing
     * RoadmapDependencies.
     */
    @JvmStatic
    @Provides
    @IntoSet
    @PerScreen
    fun provideRoadmapMainBuilder(
        component: CoursesBottomTabComponent,
    ): FragmentBuilder<*> = RoadmapFragment.Factory.createFactory(component)
}
