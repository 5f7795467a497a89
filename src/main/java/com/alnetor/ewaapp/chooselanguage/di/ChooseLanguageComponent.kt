/*
 * The Dagger component for the choose-language screen. Its factory takes the dependencies, its
 * module builds the presenter from them, and inject fills the activity's fields.
 */
package com.alnetor.ewaapp.chooselanguage.di

import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import dagger.Component

@ChooseLanguageScope
@Component(
    modules = [ChooseLanguageModule::class],
    dependencies = [ChooseLanguageDependencies::class]
)
interface ChooseLanguageComponent {
    @Component.Factory
    interface Factory {
        /**
         * Each call builds a new component, and with it a new scoped presenter.
         */
        fun create(deps: ChooseLanguageDependencies): ChooseLanguageComponent
    }

    fun inject(activity: ChooseLanguageActivity)
}
