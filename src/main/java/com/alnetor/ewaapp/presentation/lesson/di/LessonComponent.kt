/*
 * Declares the lesson-scoped Dagger graph: it is built from LessonModule plus the outside objects
 * exposed by LessonDependencies, then injects the lesson activity, three explain fragments and the
 * results activity. Because it extends the dependency interfaces of the compose, listen, share and
 * rate features, the generated component must supply every object those interfaces declare and can
 * be passed wherever one of them is expected. A graph is made only through the factory, which also
 * binds the survey manager and a survey screen factory, so create must run before any inject call.
 */
package com.alnetor.ewaapp.presentation.lesson.di

import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.ComposeByTextDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.ComposeByVideoDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.ComposeComplexNonEnglishDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.ComposeWordComplexDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.ComposeWordSimpleDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2.ExplainSectionFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.ExplainWordExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.share.di.ShareDependencies
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.BindsInstance
import dagger.Component

@LessonScope
@Component(
    modules = [LessonModule::class],
    dependencies = [LessonDependencies::class]
)
interface LessonComponent :
    ComposeByTextDependencies,
    ComposeByVideoDependencies,
    ComposeComplexNonEnglishDependencies,
    ComposeWordComplexDependencies,
    ComposeWordSimpleDependencies,
    ListenWordDependencies,
    ShareDependencies,
    RateDialogDependencies,
    PleaseRateDialogDependencies {
    fun inject(target: LessonActivity)
    fun inject(target: ExplainExerciseFragment)
    fun inject(target: ExplainSectionFragment)
    fun inject(target: ExplainWordExerciseFragment)
    /**
     * The results activity sits outside the lesson package yet is injected here, so it receives
     * LessonScope objects shared with lesson screens only when the same component instance injects
     * both.
     */
    fun inject(target: LessonResultsActivity)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: LessonDependencies,
            @BindsInstance surveyManager: SurveyManager,
            @BindsInstance surveyScreenFactory: (SurveyInPlace) -> FragmentScreen
        ): LessonComponent
    }
}
