/*
 * Builds the Dagger graph for the app fragment screen from a supplied AppFragmentDependencies plus
 * AppFragmentModule, and hands that graph to child features by implementing their dependency
 * interfaces. Factory.create must be called with the dependencies first. The resulting component
 * then injects AppFragment and is passed to fragment builders as their source of dependencies.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di

import com.alnetor.ewaapp.onboarding.chat.di.ChatOnboardingContainerDependencies
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingDependencies
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingDependencies
import com.alnetor.ewaapp.prelogin.login.di.LoginDependencies
import com.alnetor.ewaapp.splash.container.di.SplashDependencies
import com.alnetor.ewaapp.testpackage.appfragment.AppFragment
import com.alnetor.ewaapp.testpackage.appfragment.AppFragmentFeatureApi
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationDependencies
import com.alnetor.ewaapp.utils.inappupdates.di.InAppUpdateDependencies
import dagger.Component

@AppFragmentScope
@Component(
    dependencies = [AppFragmentDependencies::class],
    modules = [AppFragmentModule::class]
)
interface AppFragmentComponent : AppFragmentFeatureApi,
    SplashDependencies,
    FastOnboardingDependencies,
    FastIosOnboardingDependencies,
    BottomNavigationDependencies,
    ChatOnboardingContainerDependencies,
    LoginDependencies,
    InAppUpdateDependencies {

    fun inject(appFragment: AppFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: AppFragmentDependencies
        ): AppFragmentComponent
    }
}
