/*
 * Declares the Dagger component for the Chinese subscription screen. Its Factory builds it from
 * ChineseSubscriptionDependencies supplied by the host, combines those with
 * ChineseSubscriptionModule, and injects ChineseSubscriptionFragment.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di

import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment

import dagger.Component

@ChineseSubscriptionScope
@Component(
    dependencies = [ChineseSubscriptionDependencies::class],
    modules = [ChineseSubscriptionModule::class]
)
interface ChineseSubscriptionComponent {

    fun inject(fragment: ChineseSubscriptionFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChineseSubscriptionDependencies
        ): ChineseSubscriptionComponent
    }

}
