/*
 * Drives the classic courses screen. Loaded course lists go into a shared BehaviorSubject. One
 * subscription to it renders the items, and another scrolls once to the last active course.
 * Loading can be restarted with loadCourses, and after a failure it waits for a retry tap. Course
 * taps are throttled, saved as the active course and then opened. A change of active profile drops
 * the courses cache. onFirstViewAttach wires all of these streams and starts the first load.
 */
package com.alnetor.ewaapp.courses.classic.main

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.classic.analytics.CoursesAnalyticsEvent
import com.alnetor.ewaapp.courses.classic.domain.interactor.CoursesInteractor
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.extensions.scaremonger
import com.alnetor.extensions.toMaybe
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class MainCoursesPresenter @Inject constructor(
    private val coursesInteractor: CoursesInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val coursesCoordinator: CoursesCoordinator,
    private val userInteractor: UserInteractor,
    private val isShowCustomErrorPopUpParams: Boolean,
    private val courseProgressRepository: CourseProgressRepository
) : BaseMoxyPresenter<MainCoursesView>() {

    /**
     * Holds the current load, so that a new loadCourses call can cancel the previous one before
     * starting again.
     */
    private var coursesLoadingDisposable: Disposable? = null
    /**
     * Receives only non-empty lists from loadCourses; as a BehaviorSubject it hands the latest
     * list to any later subscriber.
     */
    private val coursesSubject = BehaviorSubject.create<List<Course<Lesson>>>()
    private val subscriptions = CompositeDisposable()

    private val courseClicksRelay = PublishRelay.create<Course<Lesson>>()
    private val retryLoadingRelay = PublishRelay.create<Unit>()

    /**
     * Exposes the retry relay only as a Consumer, so callers can push taps but cannot subscribe to
     * them.
     */
    val retryLoadingConsumer: Consumer<Unit> = retryLoadingRelay

    override fun onFirstViewAttach() {
        eventsLogger.trackEvent(CoursesAnalyticsEvent.Courses.Visited)

        // Every event from the subject, including an error, hides the progress that was shown when
        // a load subscribed.
        coursesSubject
            .map { courses -> courses.map(::CourseItem) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { viewState.toggleProgress(false) }
            .scaremonger(isShowCustomErrorPopUpParams)
            .subscribeBy(onNext = { courses ->
                viewState.updateCourses(courses)
            }).untilDestroy()

        // Runs once: takes the first non-empty list, finds the course whose id matches the last
        // active progress, and falls back to index 0 when none matches. For example, ids [a, b, c]
        // with progress b give 1, and with progress z give 0. If the repository yields no
        // progress, nothing is scrolled.
        coursesSubject
            .filter { courses ->
                courses.isNotEmpty()
            }
            .subscribeOn(Schedulers.io())
            .firstElement()
            .flatMap { courses ->
                courseProgressRepository.getLastActiveCourseProgress()
                    .flatMap { courseProgress ->
                        (courses
                            .indexOfFirst { course ->
                                course.id == courseProgress.id
                            }
                            .takeIf { index ->
                                index != -1
                            } ?: 0)
                            .toMaybe()
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { activeCourseIndex ->
                viewState.makeCourseVisible(activeCourseIndex)
            }).untilDestroy()

        loadCourses()

        // Taps within 500 ms of the previous accepted tap are dropped. Details open only after the
        // progress save finishes; a failed save is logged and does not block them.
        courseClicksRelay.throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .flatMapSingle { course ->
                courseProgressRepository.saveCourseProgress(
                    courseProgress = CourseProgress(
                        id = course.id,
                        isActive = true,
                        lastActiveLessonProgress = null
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
                    .toSingleDefault(course)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { course ->
                eventsLogger.trackEvent(CoursesAnalyticsEvent.Courses.DidSelect(course.id))
                // The selection event is tracked before navigation, and only for taps that passed
                // the throttle and the save step.
                coursesCoordinator.openCourseDetails(course.id)
            }.untilDestroy()

        // Skips the first emitted user, then lets a user through only when activeProfile differs
        // from the previous one, so each profile switch drops the courses cache.
        // switchMapCompletable cancels an unfinished drop when another switch arrives.
        userInteractor.getUserFlowable()
            .skip(1L)
            .distinctUntilChanged { old, new -> old.activeProfile == new.activeProfile }
            .switchMapCompletable {
                coursesInteractor.dropCache()
            }
            .subscribeBy(onError = { Timber.e(it) })
            .untilDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    /**
     * Can be called again to restart loading; disposing the previous load first keeps a single
     * load chain alive.
     */
    fun loadCourses() {
        coursesLoadingDisposable?.dispose()
        // Progress is shown on each subscription, including resubscriptions after a retry. Empty
        // lists are filtered out, so they never reach coursesSubject and do not hide that
        // progress.
        coursesLoadingDisposable = coursesInteractor.getCourses()
            .doOnSubscribe { viewState.toggleProgress(true) }
            .filter { it.isNotEmpty() }
            .doOnNext(coursesSubject::onNext)
            .doOnError { e ->
                Timber.e(e)
                // Both the code and the message go to analytics; the message is also shown on
                // screen.
                val errorCode = errorHandler.getCodeByError(e)
                val errorMessage = errorHandler.getMessageByError(e)
                eventsLogger.trackEvent(CoursesAnalyticsEvent.Courses.CourseError(errorCode, errorMessage))
                viewState.showError(errorHandler.getMessageByError(e))
            }
            .retryWhen {
                // After each error, waits for the next single retry tap and then resubscribes to
                // getCourses. Taps sent before the error are not buffered, because the relay keeps
                // nothing.
                it.switchMap {
                    retryLoadingRelay.take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { eventsLogger.trackEvent(CoursesAnalyticsEvent.Courses.RetryTapped) }
                }
            }
            .subscribe()
            .also { disposable -> destroyDisposables.add(disposable) }
    }

    /**
     * Feeds the throttled click pipeline set up in onFirstViewAttach; taps sent before it is
     * subscribed are not stored.
     */
    fun courseClicked(course: Course<Lesson>) {
        courseClicksRelay.accept(course)
    }
}
