/*
 * Activity-scoped Dagger component for word selection. It is created from a
 * WordSelectionDependencies instance, which AppComponent implements, and injects the activity and
 * page fragment with WordSelectionModule bindings.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewaapp.di.dependencies.WordSelectionDependencies
import com.alnetor.ewaapp.di.modules.WordSelectionModule
import com.alnetor.ewaapp.di.scopes.ActivityScope
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment

import dagger.Component

@Component(modules = [WordSelectionModule::class], dependencies = [WordSelectionDependencies::class])
@ActivityScope
interface WordSelectionComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: WordSelectionDependencies): WordSelectionComponent
    }

    /**
     * The activity and fragment share ActivityScope instances only if both are injected from the
     * same component instance.
     */
    fun inject(activity: WordsSelectionActivity)

    fun inject(wordSelectionFragment: WordSelectionPageFragment)
}
