/*
 * Dagger component for the lesson container scope. It takes external services from
 * LanguageLevelLessonContainerDependencies and bindings from LanguageLevelLessonContainerModule,
 * and it binds the lesson id given to the factory. Because it extends the exercise dependency
 * interfaces, one instance can serve each compose and listen exercise screen, and inject fills the
 * container fragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di

import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.ComposeByTextDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.ComposeByVideoDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.ComposeComplexNonEnglishDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.ComposeWordComplexDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.ComposeWordSimpleDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies
import dagger.BindsInstance
import dagger.Component

@LanguageLevelLessonContainerScope
@Component(
    modules = [
        LanguageLevelLessonContainerModule::class
    ],
    dependencies = [
        LanguageLevelLessonContainerDependencies::class
    ]
)
interface LanguageLevelLessonContainerComponent : ComposeByTextDependencies, ComposeByVideoDependencies,
    ComposeComplexNonEnglishDependencies, ComposeWordComplexDependencies, ComposeWordSimpleDependencies,
    ListenWordDependencies {
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: LanguageLevelLessonContainerDependencies,
            @BindsInstance lessonId: String
        ): LanguageLevelLessonContainerComponent
    }

    fun inject(fragment: LanguageLevelLessonContainerFragment)
}
