/*
 * Wires the lesson container fragment to the lesson feature in setupConnections. Feature state
 * becomes the fragment's view state, while feature news and feedback clicks become fragment
 * commands. Skip-all clicks and the listener's next-exercise events become feature wishes. Every
 * binding goes through viewBinder with the fragment as lifecycle owner, and clear disposes the
 * feature.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.languagelevel.domain.feature.LessonInteractorWrapperFeature
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerScope
import com.alnetor.extensions.wrap
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@LanguageLevelLessonContainerScope
class LanguageLevelLessonContainerBindings @Inject constructor(
    private val lessonInteractorWrapperFeature: LessonInteractorWrapperFeature,
    private val exerciseInteractionListener: ExerciseInteractionListenerImpl
) : FragmentBindings<LanguageLevelLessonContainerFragment>() {
    override fun setupConnections(lifecycleOwner: LanguageLevelLessonContainerFragment) {
        viewBinder.bind(using(lessonInteractorWrapperFeature to lifecycleOwner) { state ->
            LanguageLevelLessonContainerFragment.ViewState(
                progress = state.progress,
                maxProgress = state.maxProgress,
                exercise = state.exercise,
                isLoading = (state.exercise == null)
            )
        })

        viewBinder.bind(using(lifecycleOwner to lifecycleOwner.commandsConsumer) { uiEvent ->
            when (uiEvent) {
                is LanguageLevelLessonContainerFragment.UiEvent.SendFeedbackClicked -> {
                    LanguageLevelLessonContainerFragment.Command.SendFeedback
                }
                else -> null
            }
        })

        viewBinder.bind(using(lessonInteractorWrapperFeature.news to lifecycleOwner.commandsConsumer) { news ->
            when (news) {
                is LessonInteractorWrapperFeature.News.LessonCompleted -> {
                    // The lesson id is read from the feature's current state when the news
                    // arrives; the news itself carries only the weight sum.
                    val lessonId = lessonInteractorWrapperFeature.state.lessonId
                    val completedExercisesWeightSum = news.completedExercisesWeightSum
                    LanguageLevelLessonContainerFragment.Command.OpenResults(lessonId, completedExercisesWeightSum)
                }
            }
        })

        val completeLessonWishes = lifecycleOwner.wrap()
            .ofType<LanguageLevelLessonContainerFragment.UiEvent.SkipAllClicked>()
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { LessonInteractorWrapperFeature.Wish.CompleteLesson }
        viewBinder.bind(completeLessonWishes to lessonInteractorWrapperFeature)

        val nextExerciseWishes = exerciseInteractionListener.wrap()
            .ofType<ExerciseInteractionListenerImpl.News.GoToNextExercise>()
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { LessonInteractorWrapperFeature.Wish.GoToNextExercise }
        viewBinder.bind(nextExerciseWishes to lessonInteractorWrapperFeature)
    }

    override fun clear() {
        // The feature is disposed here rather than left for the bindings to end.
        lessonInteractorWrapperFeature.dispose()
    }
}
