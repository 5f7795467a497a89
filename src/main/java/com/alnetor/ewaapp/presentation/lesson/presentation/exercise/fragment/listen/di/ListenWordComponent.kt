/*
 * Declares a Dagger component under ListenWordScope that injects a ListenWordExerciseFragment. Its
 * bindings come only from the ListenWordDependencies instance passed to its factory, since no
 * modules are listed.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.ListenWordExerciseFragment

import dagger.Component

@ListenWordScope
@Component(dependencies = [ListenWordDependencies::class])
interface ListenWordComponent {

    fun inject(fragment: ListenWordExerciseFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ListenWordDependencies): ListenWordComponent
    }
}
