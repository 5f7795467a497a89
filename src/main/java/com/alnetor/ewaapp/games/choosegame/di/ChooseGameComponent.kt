/*
 * Declares the Dagger component for the game-choosing screen. It takes bindings from
 * ChooseGameModule and from a ChooseGameDependencies object, is built through its factory, and
 * injects a ChooseGameFragment.
 */
package com.alnetor.ewaapp.games.choosegame.di

import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import dagger.BindsInstance
import dagger.Component

@ChooseGameScope
@Component(
    modules = [ChooseGameModule::class],
    dependencies = [ChooseGameDependencies::class]
)
interface ChooseGameComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChooseGameDependencies,
            @BindsInstance langToolbarDelegateFactory: () -> LangToolbarDelegate,
        ): ChooseGameComponent
    }

    fun inject(fragment: ChooseGameFragment)

}
