/*
 * Drives a lesson preview screen. setupInitParams must run before the view first attaches, because
 * it stores the lesson that onFirstViewAttach reads. On first attach, three streams start. Stored
 * progress sets the percentage and both buttons. The lesson's words fill the list, with a loading
 * item first and a retry hook after errors. Learn clicks are throttled and then dispatched. The
 * inProgress flag taken from progress later decides how a repeat click starts the lesson, and
 * every subscription ends when the presenter is destroyed.
 */
package com.alnetor.ewaapp.courses.classic.preview

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.common.adapter.mapper.toAdapterItems
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class LessonPreviewPresenter @Inject constructor(
    private val lessonWordsRepository: LessonWordsRepository,
    private val errorHandler: ErrorHandler,
    private val resources: L10nResourcesProvider,
    private val courseProgressRepository: CourseProgressRepository,
    private val coursesCoordinator: CoursesCoordinator
) : BaseMoxyPresenter<LessonPreviewView>() {

    private lateinit var lesson: Lesson
    private var inProgress = false

    private val retrySignal = PublishRelay.create<Unit>()
    private val learnClickActions = PublishRelay.create<LearnClickType>()

    fun setupInitParams(lesson: Lesson, lessonIndex: Int) {
        this.lesson = lesson
        // The shown number is one-based, so index 0 displays "1".
        viewState.setLessonNumber("${lessonIndex + 1}")
        viewState.setLessonTitle(lesson.title)
        viewState.setRating(lesson.starsEarned.toRating())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // When nothing is stored, progress built from the lesson itself is used, so the buttons
        // are still configured. A lastActiveSection above -1 counts as in progress.
        courseProgressRepository.getLessonProgress(lesson.id)
            .defaultIfEmpty(LessonProgress.fromCourseLesson(lesson))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    viewState.setProgress(it.getProgress(lesson))
                    inProgress = it.lastActiveSection > -1

                    configureButtons(
                        it.getProgress(lesson) > 0,
                        inProgress
                    )
                }
            )
            .untilDestroy()

        // Empty word lists are filtered out, so the loading item stays shown. On error, the list
        // is cleared and a message is shown. retryWhen then waits for one retrySignal before
        // resubscribing, which shows the loading item again.
        lessonWordsRepository.getLessonWords(lesson.id)
            .doOnSubscribe { viewState.setItems(listOf(ProgressAdapterItem)) }
            .map { it.toAdapterItems() }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { notifyUserWithError(it) }
            // resubscribes once retryRequest() is called after an error
            .retryWhen { it.switchMap { retrySignal.take(1) } }
            .subscribeBy(
                onNext = viewState::setItems
            )
            .untilDestroy()

        // Only the first click in each 500 ms window passes, so a double tap cannot start the
        // lesson twice.
        learnClickActions
            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy {
                when (it) {
                    LearnClickType.LEARN -> {
                        startLesson()
                    }
                    LearnClickType.REPEAT -> {
                        repeatLesson()
                    }
                }
            }
            .untilDestroy()
    }

    private fun configureButtons(
        showRepeat: Boolean,
        inProgress: Boolean
    ) {
        // Example: with zero progress and not in progress, the right button is hidden and the left
        // one reads start. With progress but not in progress, the right button reads repeat and
        // the left one reads start again.
        viewState.setRightButtonVisibility(showRepeat)
        viewState.setRightButtonText(
            if (inProgress) {
                resources.getString(R.string.btn_continue)
            } else {
                resources.getString(R.string.repeat_view_repeat_button)
            }
        )


        viewState.setLeftButtonText(
            if (inProgress || showRepeat) {
                resources.getString(R.string.button_start_again)
            } else {
                resources.getString(R.string.btn_start)
            }
        )
    }

    private fun LessonProgress.getProgress(lesson: Lesson): Int {
        // The larger of the two values is scaled by 100 and truncated, so 0.456 becomes 45.
        return (max(lesson.progress, progress) * 100).toInt()
    }

    private fun notifyUserWithError(error: Throwable) {
        Timber.e(error)
        // Emptying the list also removes the loading item set when the request began.
        viewState.showErrorMessage(errorHandler.getMessageByError(error, null))
        viewState.setItems(emptyList())
    }

    fun retryRequest() {
        retrySignal.accept(Unit)
    }

    fun onLearnClick(type: LearnClickType) {
        learnClickActions.accept(type)
    }

    private fun startLesson() {
        // The saved progress and active section are reset to their defaults before the lesson
        // opens. The coordinator runs only after the save completes. If no progress is emitted,
        // nothing is saved but completion still opens the lesson. Errors are only logged, so the
        // dialog stays open.
        courseProgressRepository.getLessonProgress(lesson.id)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                courseProgressRepository.saveLessonProgress(
                    it.copy(
                        progress = LessonProgress.DEFAULT_PROGRESS,
                        lastActiveSection = LessonProgress.DEFAULT_LAST_ACTIVE_SECTION
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onComplete = {
                    viewState.closeDialog()
                    coursesCoordinator.startLesson(lesson, false)
                }
            )
            .untilDestroy()
    }

    private fun repeatLesson() {
        // Passes true only when the lesson is not in progress, so a continue click passes false,
        // as start does.
        coursesCoordinator.startLesson(lesson, !inProgress)
    }

    private fun Int.toRating(): LessonRatingView.Rating {
        // Any star count outside 1 to 3, including 0, maps to UNSET.
        return when (this) {
            1 -> LessonRatingView.Rating.LOW
            2 -> LessonRatingView.Rating.MIDDLE
            3 -> LessonRatingView.Rating.HIGH
            else -> LessonRatingView.Rating.UNSET
        }
    }
}
