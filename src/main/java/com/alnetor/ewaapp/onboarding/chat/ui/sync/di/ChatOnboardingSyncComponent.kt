package com.alnetor.ewaapp.onboarding.chat.ui.sync.di

import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment
import dagger.Component

/**
 * Обыкновенный даггер-компонент фрагмента на котором не использутеся fragments-di и прочих надстроек над dagger-2
 */
@ChatOnboardingSyncScope
@Component(
    dependencies = [ChatOnboardingSyncDependencies::class],
    modules = [ChatOnboardingSyncModule::class]
)
/**
 * Built only through Factory; everything outside its module comes from
 * ChatOnboardingSyncDependencies.
 */
interface ChatOnboardingSyncComponent {

    fun inject(fragment: ChatOnboardingSyncFragment)

    @Component.Factory
    interface Factory {
        // The caller must supply a ready ChatOnboardingSyncDependencies implementation.
        fun create(dependencies: ChatOnboardingSyncDependencies): ChatOnboardingSyncComponent
    }
}
