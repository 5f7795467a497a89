/*
 * Adapts the exercise callback interface to this lesson container: a next-exercise request is
 * pushed to subscribers as a News event, the last-in-section question is answered by the lesson
 * interactor, and the progress and voice recognition calls do nothing.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson

import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerScope
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.ExerciseInteractionListener
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import javax.inject.Inject

@LanguageLevelLessonContainerScope
class ExerciseInteractionListenerImpl(
    private val news: Relay<News>,
    private val lessonInteractor: LessonInteractor,
) : ExerciseInteractionListener, ObservableSource<ExerciseInteractionListenerImpl.News> by news {

    /**
     * Dagger uses this constructor, which creates a fresh PublishRelay, so subscribers receive
     * only events emitted after they subscribe.
     */
    @Inject
    constructor(lessonInteractor: LessonInteractor) : this(PublishRelay.create<News>(), lessonInteractor)

    override fun incrementProgress() { /* no-op */ }

    override fun isExerciseLastInSection(): Boolean {
        return lessonInteractor.isLastExerciseInSection()
    }

    override fun goToNextExercise() {
        news.accept(News.GoToNextExercise)
    }

    override fun showVoiceRecognition() { /* no-op */ }

    sealed class News {
        object GoToNextExercise : News()
    }
}
