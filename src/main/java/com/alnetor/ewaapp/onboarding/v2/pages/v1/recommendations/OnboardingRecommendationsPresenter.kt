/*
 * Drives the onboarding recommendations screen: on first attach it takes one cached page model,
 * asks the recommendations interactor for cached books and lessons, and tells the view which
 * pager, title and footer to show. Each request runs on the io scheduler and delivers on the main
 * thread. The progress indicator is switched on before a request and off when it ends. A lesson
 * click first saves an active course progress pointing at that lesson, then opens the lesson. A
 * failure in either flow sends the user to the courses screen, and both subscriptions are handed
 * to untilDestroy.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FastOnboardingScope
class OnboardingRecommendationsPresenter @Inject constructor(
    private val interactor: OnboardingRecommendationsInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val coursesRepository: CoursesRepository,
    private val courseProgressRepository: CourseProgressRepository
) : BaseMoxyPresenter<OnboardingRecommendationsView>() {

    /**
     * Loading starts only on the first attach, so a view that attaches again gets earlier commands
     * replayed from the Moxy view state instead of causing a second load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showRecommendation()
    }

    /**
     * Sets the title and a "see all" footer whose action opens the full list for that type; any
     * other type leaves the header unchanged.
     */
    fun onCreateRecommendation(recommendationType: OnboardingRecommendationsType) {
        when (recommendationType) {
            OnboardingRecommendationsType.BOOKS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_books_title)
                viewState.setRecommendationFooter(
                    R.string.onboarding_recommendations_see_all
                ) { viewState.moveToBooks() }
            }
            OnboardingRecommendationsType.LESSONS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_courses_title)
                viewState.setRecommendationFooter(
                    R.string.onboarding_recommendations_see_all
                ) { viewState.moveToCourses() }
            }
            else -> { }
        }
    }

    fun onBookClicked(bookId: String) {
        viewState.moveToBook(bookId)
    }

    /**
     * Takes the first emitted course and saves progress that marks it active, with the clicked
     * lesson as the last active lesson, then navigates to that lesson. If course.children is null
     * or has no child with lessonId, the saved lastActiveLessonProgress is null, but navigation to
     * the lesson still happens.
     */
    fun onLessonClicked(courseId: String, lessonId: String) {
        viewState.toggleProgress(true)
        untilDestroy(
            coursesRepository.getCourseById(courseId)
                .firstOrError()
                .flatMap { course ->
                    courseProgressRepository.saveCourseProgress(
                        CourseProgress(
                            id = courseId,
                            isActive = true,
                            lastActiveLessonProgress = course.children
                                ?.find { it.id == lessonId }
                                ?.let { LessonProgress.fromCourseLesson(it) }
                        ))
                        .toSingleDefault(course)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { viewState.toggleProgress(false) }
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        viewState.moveToCourses()
                    },
                    onSuccess = {
                        viewState.moveToLesson(courseId, lessonId)
                    }
                )
        )
    }

    /**
     * Only the first cached page model is used because of take(1), and the result is held for 200
     * ms on the io scheduler before it moves to the main thread.
     */
    private fun showRecommendation() {
        viewState.toggleProgress(true)
        untilDestroy(
            onboardingInteractor.cachedPageModelObservable
                .take(1)
                .flatMapSingle { page ->
                    interactor.getCachedRecommendation(
                        page,
                        onboardingInteractor.chosenLanguageCode,
                        onboardingInteractor.onboardingRecommendationsLanguages
                    )
                }
                .delay(200L, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.toggleProgress(false) }
                .subscribe(
                    {
                        // The order of the branches matters: the empty-books check runs first, so
                        // if both lists are empty the lessons-only pager is shown with an empty
                        // list.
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
                                // When both lists are non-empty, the preselected recommendation
                                // sets both the header and the page the pager opens on.
                                onCreateRecommendation(it.selectedRecommendation)
                                viewState.setViewPager(it)
                                viewState.setCurrentPage(it.selectedRecommendation)
                            }
                        }
                    },
                    {
                        // An IllegalStateException is logged at debug level and anything else as
                        // an error; in both cases the user is sent to the courses list.
                        if (it is IllegalStateException) {
                            Timber.d(it)
                        } else {
                            Timber.e(it)
                        }
                        viewState.moveToCourses()
                    }
                )
        )
    }

}
