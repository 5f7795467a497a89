/*
 * Supplies the scoped BottomNavigationFeature and adds four tab fragment builders into a
 * Set<FragmentBuilder<*>> multibinding. Each builder is created from the component itself, which
 * works because the component implements every tab's dependency interface. All providers carry
 * BottomNavigationScope, so each component instance creates each of them at most once.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.TabsFactory
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module
object BottomNavigationModule {

    /**
     * Scoped, so one feature per component instance. userInteractor.getUser() is read only once, when
     * the feature is first provided.
     */
    @BottomNavigationScope
    @Provides
    @JvmStatic
    fun provideBottomNavigationFeature(
        timeCapsule: AndroidTimeCapsule,
        userInteractor: UserInteractor,
        tabsFactory: TabsFactory,
    ): BottomNavigationFeature {
        return BottomNavigationFeature(
            timeCapsule,
            userInteractor.getUser(),
            tabsFactory
        )
    }

    /**
     * The wildcard return type FragmentBuilder<*> is what puts all four builders into the same
     * set, whatever fragment each one builds.
     */
    @BottomNavigationScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideWordsBottomTabFragmentBuilder(component: BottomNavigationComponent): FragmentBuilder<*> {
        return WordsBottomTabFragment.Factory.createFactory(component)
    }

    @BottomNavigationScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideSettingsBottomTabFragmentBuilder(component: BottomNavigationComponent): FragmentBuilder<*> {
        return SettingsBottomTabFragment.Factory.createFactory(component)
    }

    @BottomNavigationScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideCoursesBottomTabFragment2Builder(component: BottomNavigationComponent): FragmentBuilder<*> {
        // The builder receives the whole component, but the tab sees it only through
        // CoursesBottomTabDependencies.
        return CoursesBottomTabFragment.Factory.createFactory(component)
    }

    @BottomNavigationScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideGamesBottomTabFragmentBuilder(component: BottomNavigationComponent): FragmentBuilder<*> {
        return GamesBottomTabFragment.Factory.createFactory(component)
    }
}
