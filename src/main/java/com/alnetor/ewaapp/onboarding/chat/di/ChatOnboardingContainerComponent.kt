/*
 * Dagger component scoped to the chat onboarding container. Its Factory takes an
 * AndroidTimeCapsule, bound as an injectable instance, and the outer dependencies. The component
 * injects the container fragment. Because it extends the chat, welcome and sync dependency
 * interfaces, the component itself serves as the dependency source for those child screens.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.ChatOnboardingSyncDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.di.OnboardingWelcomeDependencies
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        ChatOnboardingContainerModule::class
    ],
    dependencies = [
        ChatOnboardingContainerDependencies::class
    ]
)
@ChatOnboardingContainerScope
internal interface ChatOnboardingContainerComponent :
    ChatOnboardingDependencies,
    OnboardingWelcomeDependencies,
    ChatOnboardingSyncDependencies {

    fun inject(fragment: ChatOnboardingContainerFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance
            timeCapsule: AndroidTimeCapsule,
            dependencies: ChatOnboardingContainerDependencies
        ): ChatOnboardingContainerComponent
    }
}
