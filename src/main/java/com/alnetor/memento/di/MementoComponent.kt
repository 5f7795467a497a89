/*
 * Dagger component for the memento feature scope, built by its factory from the feature
 * dependencies, an OkHttp provider and a repository instance. It injects the chooser, themes,
 * rules, container, game and result fragments, and through ShareDependencies it also serves the
 * share feature.
 */
package com.alnetor.memento.di

import com.alnetor.ewa_core.di.network.providers.OkHttpProvider
import com.alnetor.memento.domain.MementoRepository
import com.alnetor.memento.presentation.chooser.ChooserFragment
import com.alnetor.memento.presentation.container.MementoContainerFragment
import com.alnetor.memento.presentation.game.MementoGameFragment
import com.alnetor.memento.presentation.result.MementoResultFragment
import com.alnetor.memento.presentation.rules.MementoRulesFragment
import com.alnetor.memento.presentation.themes.ThemesFragment
import com.alnetor.share.di.ShareDependencies

import dagger.BindsInstance
import dagger.Component

@MementoScope
@Component(
    dependencies = [MementoDependencies::class, OkHttpProvider::class],
    modules = [MementoModule::class]
)
interface MementoComponent : ShareDependencies {
    @Component.Factory
    interface Factory {
        fun create(
            deps: MementoDependencies,
            okHttpProvider: OkHttpProvider,
            @BindsInstance mementoRepository: MementoRepository
        ): MementoComponent
    }

    fun inject(fragment: ChooserFragment)

    fun inject(fragment: ThemesFragment)

    fun inject(fragment: MementoRulesFragment)

    fun inject(fragment: MementoContainerFragment)

    fun inject(fragment: MementoGameFragment)

    fun inject(fragment: MementoResultFragment)
}
