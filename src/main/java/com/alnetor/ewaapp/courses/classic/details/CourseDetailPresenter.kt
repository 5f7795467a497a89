package com.alnetor.ewaapp.courses.classic.details

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.classic.details.mapper.CourseDetailsMapper
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * A course with its lessons. A lesson tap opens the lesson preview; "learn" opens the preview of
 * the active lesson, or of the first lesson not completed yet.
 */
class CourseDetailPresenter(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val coursesRepository: CoursesRepository,
    private val preferencesManager: PreferencesManager,
    private val saleInteractor: SaleInteractor,
    private val eventsLogger: EventsLogger,
    private val courseProgressRepository: CourseProgressRepository,
    private val mapper: CourseDetailsMapper,
    private val errorHandler: ErrorHandler,
    private val coursesCoordinator: CoursesCoordinator,
    private val userInteractor: UserInteractor
) : BaseMoxyPresenter<CourseDetailsView>() {

    private lateinit var courseId: String
    private var course: Course<Lesson>? = null
    private var loading: Disposable? = null
    private val retrySignal = PublishRelay.create<Unit>()

    /**
     * Takes the id of the tapped lesson.
     */
    val lessonClicksConsumer = Consumer<String> { lessonId -> showPreview(lessonId) }

    val retryConsumer = Consumer<Unit> { retrySignal.accept(Unit) }

    /**
     * Called by each new fragment. The tab hands one presenter to all its course fragments, and
     * Moxy runs onFirstViewAttach only once, so the next attach loads and shows this course.
     */
    fun init(courseId: String) {
        this.courseId = courseId
        course = null
        loading?.let { destroyDisposables.remove(it) }
    }

    // Loads after init, and again once Moxy's destroy has cleared the subscription; a view that
    // attaches again (onStart, onResume) finds it running.
    override fun attachView(view: CourseDetailsView) {
        super.attachView(view)
        if (loading?.isDisposed == false) return
        viewState.initRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterLesson)
        // The course comes from the cache and the server, and again whenever its cached lessons
        // change, e.g. stars after a lesson.
        loading = coursesRepository.getCourseById(courseId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.e(it)
                viewState.showError(R.string.alert_something_went_wrong)
            }
            .retryWhen { errors -> errors.switchMap { retrySignal.take(1) } }
            .subscribeBy(onNext = ::showCourse)
            .also { it.untilDestroy() }
    }

    private fun showCourse(course: Course<Lesson>) {
        val isFirst = this.course == null
        this.course = course
        val lessons = course.children.orEmpty()
        if (isFirst) {
            viewState.showCourseDetails(lessons.size, course.title, lessons.indexOf(lastLesson(lessons)))
        }
        val isUserBlocked = userInteractor.getUser().subscription != SubscriptionType.PREMIUM
        viewState.showUpdatedCourseDetails(mapper.map(lessons, isUserBlocked))
    }

    /**
     * The first lesson not completed, else the last one.
     */
    private fun lastLesson(lessons: List<Lesson>): Lesson? =
        lessons.firstOrNull { !it.isCompleted } ?: lessons.lastOrNull()

    private fun showPreview(lessonId: String) {
        val lessons = course?.children ?: return
        val index = lessons.indexOfFirst { it.id == lessonId }
        if (index < 0) return
        coursesCoordinator.showLessonPreview(lessons[index], index)
        viewState.showLeaveEmailDialogIfReady()
    }

    /**
     * The learn button: the active lesson of this course, if there is one.
     */
    fun tryStateLastLesson() {
        val lessons = course?.children ?: return
        courseProgressRepository.getCourseProgress(courseId)
            .map { progress -> progress.lastActiveLessonProgress?.id.orEmpty() }
            .defaultIfEmpty("")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { activeId ->
                    val lesson = lessons.firstOrNull { it.id == activeId } ?: lastLesson(lessons)
                    lesson?.let { showPreview(it.id) }
                }
            )
            .untilDestroy()
    }

    fun onRewardedDialog(repeat: Boolean) {
        viewState.showAdChooseDialog()
    }

    fun onAdChosen() {
        viewState.watchAd(ADS_TYPE_REWARDED)
    }

    fun showSubscriptionScreen() {
        viewState.showSubscription(saleInteractor.isSaleExists())
    }

    /**
     * After a purchase the ad prompt is no longer needed.
     */
    fun onCheckUserSubscription() {
        if (userInteractor.getUser().subscription == SubscriptionType.PREMIUM) {
            viewState.hideAdDialog()
        }
    }

    /**
     * The e-mail sheet is for users who have not left one yet.
     */
    fun onLeaveEmailDialog() {
        if (preferencesManager.userEmail.isNullOrEmpty()) {
            viewState.showLeaveDialog()
        }
    }

    fun onBackPressed() {
        coursesCoordinator.back()
    }

    companion object {
        private const val ADS_TYPE_REWARDED = "rewardedAd"
    }
}
