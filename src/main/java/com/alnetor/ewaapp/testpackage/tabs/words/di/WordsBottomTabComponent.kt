package com.alnetor.ewaapp.testpackage.tabs.words.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardDependencies
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsDependencies
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import dagger.BindsInstance
import dagger.Component

/**
 * Also extends the dashboard and statistics dependencies, so the screens of this tab build their
 * own components from it.
 */
@WordsBottomTabScope
@Component(
    modules = [WordsBottomTabModule::class],
    dependencies = [WordsBottomTabDependencies::class]
)
interface WordsBottomTabComponent : MainDashboardDependencies, UserStatisticsDependencies {

    fun inject(fragment: WordsBottomTabFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: WordsBottomTabDependencies,
            @BindsInstance timeCapsule: AndroidTimeCapsule
        ): WordsBottomTabComponent
    }
}
