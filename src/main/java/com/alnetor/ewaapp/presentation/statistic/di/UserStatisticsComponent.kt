/*
 * Dagger component for the statistics screen. Its factory takes a UserStatisticsDependencies
 * instance, and UserStatisticsModule adds the scoped interactor. Calling inject then fills a
 * UserStatisticsFragment.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import dagger.Component

@UserStatisticsScope
@Component(
        modules = [UserStatisticsModule::class],
        dependencies = [UserStatisticsDependencies::class]
)
interface UserStatisticsComponent {

    fun inject(fragment: UserStatisticsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: UserStatisticsDependencies): UserStatisticsComponent
    }
}
