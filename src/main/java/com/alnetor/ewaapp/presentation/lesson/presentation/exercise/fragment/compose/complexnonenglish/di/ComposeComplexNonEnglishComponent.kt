package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.ComposeComplexNonEnglishWordExerciseFragment

import dagger.Component

@Component(dependencies = [ComposeComplexNonEnglishDependencies::class])
@ComposeComplexNonEnglishScope
interface ComposeComplexNonEnglishComponent {
    fun inject(fragment: ComposeComplexNonEnglishWordExerciseFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ComposeComplexNonEnglishDependencies): ComposeComplexNonEnglishComponent
    }
}
