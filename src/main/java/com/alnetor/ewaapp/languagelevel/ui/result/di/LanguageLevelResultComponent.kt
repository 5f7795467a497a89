/*
 * Dagger component for the result screen: it takes the outer dependencies and the correct-answer
 * count at creation, then injects the fragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di

import com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment

import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [LanguageLevelResultModule::class],
    dependencies = [LanguageLevelResultDependencies::class]
)
@LanguageLevelResultScope
interface LanguageLevelResultComponent {

    fun inject(fragment: LanguageLevelResultFragment)

    @Component.Factory
    interface Factory {
        // The count is bound as a plain Int, so it is the only Int this component can inject.
        fun create(
            dependencies: LanguageLevelResultDependencies,
            @BindsInstance correctAnswersSum: Int
        ): LanguageLevelResultComponent
    }
}
