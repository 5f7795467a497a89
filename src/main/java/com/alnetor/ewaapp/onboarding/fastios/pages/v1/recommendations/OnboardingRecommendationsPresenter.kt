/*
 * Loads cached onboarding recommendations when the view first attaches and lays out a books-only
 * pager, a lessons-only pager, or a combined pager opened at the selected tab; if loading fails,
 * it navigates to courses. Tapping a book navigates straight away. Tapping a lesson first saves
 * progress that marks its course active with that lesson, then opens the lesson, or opens courses
 * if that fails. Each async chain shows the progress indicator while it runs, hides it when it
 * ends, and is passed to untilDestroy.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FastIosOnboardingScope
class OnboardingRecommendationsPresenter
@Inject
constructor(
    private val interactor: OnboardingRecommendationsInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val coursesRepository: CoursesRepository,
    private val courseProgressRepository: CourseProgressRepository,
) : BaseMoxyPresenter<OnboardingRecommendationsView>() {

    // Moxy calls this only for the first attached view, so recreated views get the recommendations
    // from the replayed view state rather than a second load.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showRecommendation()
    }

    // Sets the title and a "see all" footer whose action opens the matching full list; any other
    // type leaves the view unchanged.
    fun onCreateRecommendation(recommendationType: OnboardingRecommendationsType) {
        when (recommendationType) {
            OnboardingRecommendationsType.BOOKS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_books_title)
                viewState.setRecommendationFooter(R.string.onboarding_recommendations_see_all) { viewState.moveToBooks() }
            }
            OnboardingRecommendationsType.LESSONS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_courses_title)
                viewState.setRecommendationFooter(R.string.onboarding_recommendations_see_all) { viewState.moveToCourses() }
            }
            else -> Unit
        }
    }

    fun onBookClicked(bookId: String) {
        viewState.moveToBook(bookId)
    }

    fun onLessonClicked(courseId: String, lessonId: String) {
        // The course comes from the first emission only; if the source completes without one,
        // firstOrError fails and the error branch opens courses. A lesson id not found among the
        // course children saves a null last active lesson.
        viewState.toggleProgress(true)

        // Marks the course as active with the chosen lesson before opening it
        val disposable = coursesRepository.getCourseById(courseId)
            .firstOrError()
            .flatMap { course ->
                courseProgressRepository.saveCourseProgress(
                    CourseProgress(
                        id = courseId,
                        isActive = true,
                        lastActiveLessonProgress = course.children
                            ?.find { it.id == lessonId }
                            ?.let { LessonProgress.fromCourseLesson(it) }
                    )
                ).toSingleDefault(course)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // This runs after the success or error callback, so the spinner is hidden only
                // after the navigation command has been issued.
                viewState.toggleProgress(false)
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.moveToCourses()
                },
                onSuccess = { viewState.moveToLesson(courseId, lessonId) }
            )

        untilDestroy(disposable)
    }

    private fun showRecommendation() {
        viewState.toggleProgress(true)

        // take(1) limits the load to the first cached page model, even if the observable keeps
        // emitting, and the result is delayed by 200 ms before it reaches the main thread.
        val disposable = onboardingInteractor.getCachedPageModelObservable()
            .take(1)
            .flatMapSingle {
                // The language code and the language list are read when the page model arrives,
                // not when the chain is built.
                interactor.getCachedRecommendation(
                    it,
                    onboardingInteractor.getChosenLanguageCode(),
                    onboardingInteractor.getOnboardingRecommendationsLanguages()
                )
            }
            .delay(200L, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Unlike doAfterTerminate in onLessonClicked, doFinally also runs on disposal, so
                // the spinner is hidden even if the chain is cancelled.
                viewState.toggleProgress(false)
            }
            .subscribe(
                {
                    // Books are checked first. For example, books=[] and lessons=[] takes the
                    // lessons-only branch with an empty list.
                    when {
                        it.books.isEmpty() -> {
                            onCreateRecommendation(OnboardingRecommendationsType.LESSONS)
                            viewState.setOnlyLessonsViewPager(it.lessons)
                        }
                        it.lessons.isEmpty() -> {
                            onCreateRecommendation(OnboardingRecommendationsType.BOOKS)
                            viewState.setOnlyBooksViewPager(it.books)
                        }
                        else -> {
                            // If the selected type is neither BOOKS nor LESSONS, the pager is
                            // still set but no title or footer is shown.
                            onCreateRecommendation(it.selectedRecommendation)
                            viewState.setViewPager(it)
                            viewState.setCurrentPage(it.selectedRecommendation)
                        }
                    }
                },
                {
                    // IllegalStateException is logged at debug level and all other errors at error
                    // level; both then fall back to courses.
                    if (it is IllegalStateException) {
                        Timber.d(it)
                    } else {
                        Timber.e(it)
                    }
                    viewState.moveToCourses()
                }
            )

        untilDestroy(disposable)
    }
}
