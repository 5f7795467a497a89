/*
 * Dagger component for the games bottom tab that injects its fragment and, by extending
 * ChooseGameDependencies, can itself be handed on as the choose-game feature's dependencies.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.games.choosegame.di.ChooseGameDependencies
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment
import dagger.BindsInstance
import dagger.Component

@GamesBottomTabScope
@Component(
    modules = [GamesBottomTabModule::class],
    dependencies = [GamesBottomTabDependencies::class]
)
interface GamesBottomTabComponent : ChooseGameDependencies {

    fun inject(fragment: GamesBottomTabFragment)

    @Component.Factory
    interface Factory {

        // Binds the time capsule as an injectable instance; every other outside object comes in
        // through the dependencies interface.
        fun create(
            dependencies: GamesBottomTabDependencies,
            @BindsInstance timeCapsule: AndroidTimeCapsule
        ): GamesBottomTabComponent
    }
}
