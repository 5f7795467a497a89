/*
 * Drives a course roadmap screen. It decides whether a cached roadmap can be used, loads it from
 * the network when needed, picks and expands the active course, and reports lesson and course
 * activation to the UI. The bootstrapper starts a chain of actions. The actor turns each action
 * into effects on the io scheduler and delivers them on the main thread. The reducer folds effects
 * into State. The post-processor maps certain action and effect pairs to the next action, and the
 * news publisher picks out one-off events. State is saved to the time capsule without its
 * transient fields and read back on recreation. The actor also holds a cancel subject that
 * restarts progress tracking.
 */
package com.alnetor.ewaapp.courses.roadmap.domain.feature

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.Language
import com.alnetor.ewaapp.courses.common.domain.entity.LanguageSettings
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.entity.RoadmapMetadata
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapMainScope
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.LastActiveCourseProvider
import com.alnetor.extensions.toMaybe
import com.alnetor.extensions.toObservable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Both initialState and the bootstrapper read the time capsule separately, so the bootstrapper
 * chooses its first action from the restored state rather than from a later one. Every wish
 * reaches the actor wrapped in Action.Execute, which is why the post-processor and news publisher
 * inspect action.wish.
 */
@RoadmapMainScope
class RoadmapFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    roadmapRepository: RoadmapRepository,
    courseProgressRepository: CourseProgressRepository,
    lastActiveCourseProvider: LastActiveCourseProvider,
) : BaseFeature<
    RoadmapFeature.Wish,
    RoadmapFeature.Action,
    RoadmapFeature.Effect,
    RoadmapFeature.State,
    RoadmapFeature.News>(
    initialState = timeCapsule[STATE_KEY] ?: State(),
    bootstrapper = BootStrapperImpl(timeCapsule[STATE_KEY] ?: State()),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(roadmapRepository, courseProgressRepository, lastActiveCourseProvider),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // courses is a two-level tree: top-level courses whose children are courses, whose children
    // are lessons. Being Parcelable lets the time capsule store it. The init block clears loading,
    // error and the active course fields before saving.
    @Parcelize
    data class State(
        val courses: List<Course<Course<Lesson>>>? = null,
        val isLoading: Boolean = false,
        val error: Throwable? = null,
        val activeCourse: Course<Lesson>? = null,
        val isActiveCourseExpanded: Boolean = false,
        val userLang: String? = null,
        val langToLearn: String? = null,
        val activeCourseProgress: CourseProgress? = null
    ) : Parcelable {
        /**
         * Yields activeCourse only while the expansion flag is set. With activeCourse present and
         * isActiveCourseExpanded false it is null, so collapsing hides the course without
         * forgetting which one is active.
         */
        val expandedCourse: Course<Lesson>?
            get() = activeCourse.takeIf {
                it != null && isActiveCourseExpanded
            }
    }

    sealed class Wish {
        object Retry : Wish()
        /**
         * id names a second-level course and parentCourseId names the top-level course that holds
         * it; both are needed to find the course in State.courses.
         */
        data class ToggledCourse(val id: String, val parentCourseId: String) : Wish()
        /**
         * The three ids form a path through State.courses: mainCourseId picks the top-level
         * course, courseId its child course, lessonId the lesson inside it.
         */
        data class ActivateLesson(
            val lessonId: String,
            val courseId: String,
            val mainCourseId: String,
        ) : Wish()

        data class FindLastActiveLesson(val courseId: String?) : Wish()
        data class LanguageOrProfileChanged(
            val userLang: String?,
            val langToLearn: String?
        ) : Wish()
    }

    // Apart from Execute, these actions are internal steps issued by the bootstrapper and the
    // post-processor, never by the UI directly.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()

        object LoadRoadmap : Action()
        object GetRoadmapFromCache : Action()
        object GetMetadata : Action()
        object FindActiveCourse : Action()
        object ExpandActiveCourse : Action()
        object SubscribeToProgressChanges : Action()
    }

    sealed class Effect {
        object Loading : Effect()
        object RoadmapLoaded : Effect()
        data class RoadmapLoadedFromCache(
            val courses: List<Course<Course<Lesson>>>
        ) : Effect()

        data class ErrorOccurred(val error: Throwable) : Effect()
        data class ExpandCourse(val course: Course<Lesson>) : Effect()
        object CollapseCourse : Effect()
        data class LessonActivated(val lesson: Lesson) : Effect()

        data class LastActiveLessonFound(val lesson: Lesson) : Effect()

        data class LanguageOrProfileChanged(
            val userLang: String?,
            val langToLearn: String?
        ) : Effect()

        /**
         * These two carry no data and leave State unchanged; they exist only so the post-processor
         * can choose between LoadRoadmap and GetRoadmapFromCache.
         */
        object CacheExpiredOrMissed : Effect()
        object CacheIsFreshEnough : Effect()
        object NoEffect : Effect()

        data class LastActiveCourseFound(
            val course: Course<Lesson>,
            val courseProgress: CourseProgress
        ) : Effect()

        data class CourseProgressChanged(val courseProgress: CourseProgress) : Effect()
        data class AllLessonsInCourseFinished(val course: Course<Lesson>) : Effect()

        /**
         * Emitted when tracked course progress changes outside the actor's own writes; the
         * post-processor answers it with FindActiveCourse.
         */
        object ActiveCourseChanged : Effect()
    }

    // One-off events for the UI, chosen by NewsPublisherImpl from action and effect pairs; they
    // never touch State.
    sealed class News {
        data class LessonActivated(val lesson: Lesson) : News()
        data class LastActiveLessonFound(val lesson: Lesson) : News()
        data class LastActiveCourseFound(val course: Course<Lesson>) : News()
        data class CourseActivated(val course: Course<Lesson>) : News()
    }

    // With both languages known, a state without courses first checks cache metadata, while a
    // restored state with courses reads the cache directly. Without languages nothing loads until
    // a LanguageOrProfileChanged wish arrives. In every case concat starts progress tracking after
    // the first action has been emitted.
    class BootStrapperImpl(private val initialState: State) : () -> Observable<Action> {
        override fun invoke(): Observable<Action> = Observable.concat(
            when {
                initialState.userLang != null && initialState.langToLearn != null && initialState.courses == null -> Action.GetMetadata.toObservable()
                initialState.userLang != null && initialState.langToLearn != null && initialState.courses != null -> Action.GetRoadmapFromCache.toObservable()
                else -> Observable.empty()
            },
            Action.SubscribeToProgressChanges.toObservable()
        )
    }

    class ActorImpl(
        private val roadmapRepository: RoadmapRepository,
        private val courseProgressRepository: CourseProgressRepository,
        private val lastActiveCourseProvider: LastActiveCourseProvider
    ) : Function2<State, Action, Observable<out Effect>> {

        private val cancelSignal = PublishSubject.create<Unit>()
        /**
         * Emitting on this ends the current progress-tracking stream through takeUntil. It fires
         * before each new subscription and before the actor saves progress itself, so its own
         * writes are not reported back as ActiveCourseChanged. The post-processor resubscribes
         * after CourseProgressChanged.
         */
        private val progressCancelSignal = PublishSubject.create<Unit>()

        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            is Action.Execute -> dispatchWish(action.wish, state)
            Action.LoadRoadmap -> loadRoadmap(state)
            Action.GetMetadata -> roadmapRepository.getRoadmapMetadata()
                .subscribeOn(Schedulers.io())
                .map { metadata ->
                    val daysDiff = Instant.now().toEpochMilli() - metadata.timestamp.toEpochMilli()
                    // toDays truncates, so a roadmap saved 23 hours ago gives 0 days and counts as
                    // fresh, while one saved 25 hours ago gives 1 and is treated as expired.
                    val days = TimeUnit.MILLISECONDS.toDays(daysDiff)

                    // The cache is tied to the language pair it was fetched for. A stored
                    // learned-language code that differs from state.langToLearn invalidates it
                    // even within the same day.
                    val isProfileOrLangChanged =
                        metadata.languageSettings.activeProfile.code != state.langToLearn || metadata.languageSettings.language.code != state.userLang

                    // An empty metadata Maybe, meaning nothing was ever saved, falls through
                    // defaultIfEmpty to CacheExpiredOrMissed, so a first launch always loads from
                    // the network.
                    if (days >= 1 || isProfileOrLangChanged) Effect.CacheExpiredOrMissed
                    else Effect.CacheIsFreshEnough
                }
                .defaultIfEmpty(Effect.CacheExpiredOrMissed)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
            // Read failures become ErrorOccurred instead of an error signal, so the feature keeps
            // running and the UI can offer Retry.
            Action.GetRoadmapFromCache -> {
                cancelSignal.onNext(Unit)
                roadmapRepository
                    .getRoadmapFromCache()
                    .subscribeOn(Schedulers.io())
                    .map<Effect> { Effect.RoadmapLoadedFromCache(it) }
                    .onErrorReturn { Effect.ErrorOccurred(it) }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            // Runs only once courses exist. For the course the provider reports, it merges two
            // checks. The first emits AllLessonsInCourseFinished when the currently active course
            // has all lessons finished. The second emits LastActiveCourseFound only when the
            // course or its last active lesson differs from State.
            Action.FindActiveCourse -> {
                state
                    .courses
                    ?.let {
                        lastActiveCourseProvider
                            .getActiveCourse(it)
                            .subscribeOn(Schedulers.io())
                            .flatMapObservable { (course, courseProgress) ->
                                Observable.merge(
                                    state.activeCourse?.let {  activeCourse ->
                                        roadmapRepository.isAllLessonsFinishedInCourse(activeCourse.id)
                                            .filter { it }
                                            .map { Effect.AllLessonsInCourseFinished(course = activeCourse) }
                                            .toObservable()
                                    } ?: Observable.empty(),
                                    if (
                                        state.activeCourse?.id == course.id &&
                                        state.activeCourseProgress?.lastActiveLessonProgress?.id == courseProgress.lastActiveLessonProgress?.id
                                    ) {
                                        // Example: if State already holds course A with last
                                        // lesson L1 and the provider returns A with L1, nothing is
                                        // emitted. This keeps ActiveCourseChanged →
                                        // FindActiveCourse from re-expanding an unchanged course.
                                        Observable.empty()
                                    } else {
                                        Effect.LastActiveCourseFound(
                                            course = course,
                                            courseProgress = courseProgress
                                        ).toObservable()
                                    }
                                )
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                    } ?: Observable.empty()
            }
            // Emits ExpandCourse for whatever course State holds as active, or nothing when none
            // is set.
            Action.ExpandActiveCourse ->
                (state.activeCourse?.let { Effect.ExpandCourse(it) }?.toObservable()
                    ?: Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
            // Earlier tracking is cancelled first so only one subscription is alive.
            // distinctUntilChanged ignores emissions where the course id and last lesson progress
            // are both equal. skip(1) discards the first distinct value, so only a change after it
            // yields ActiveCourseChanged.
            Action.SubscribeToProgressChanges -> {
                progressCancelSignal.onNext(Unit)
                courseProgressRepository
                    .trackLastActiveCourseProgress()
                    .subscribeOn(Schedulers.io())
                    .distinctUntilChanged { old, new ->
                        old.id == new.id && old.lastActiveLessonProgress == new.lastActiveLessonProgress
                    }
                    .skip(1)
                    .map { Effect.ActiveCourseChanged }
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(progressCancelSignal)
            }
        }

        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                // Shares loadRoadmap with LoadRoadmap; the post-processor has a matching Retry
                // rule that follows RoadmapLoaded with GetRoadmapFromCache.
                Wish.Retry -> loadRoadmap(state)
                is Wish.ToggledCourse -> toggleExpandCourse(wish.id, wish.parentCourseId, state)
                is Wish.ActivateLesson -> run {
                    // Without a known active course progress there is nothing to update, so the
                    // wish is dropped.
                    val courseProgress = state.activeCourseProgress ?: return@run Observable.empty<Effect>()

                    Maybe
                        .fromCallable {
                            // If any id fails to match, the callable returns null and the Maybe
                            // completes empty, so no save happens and no effect is emitted.
                            state
                                .courses
                                ?.find { course ->
                                    course.id == wish.mainCourseId
                                }
                                ?.children
                                ?.find { course: Course<Lesson> ->
                                    course.id == wish.courseId
                                }
                                ?.children
                                ?.find { lesson ->
                                    lesson.id == wish.lessonId
                                }
                        }
                        .subscribeOn(Schedulers.io())
                        .flatMapObservable { lesson ->
                            progressCancelSignal.onNext(Unit)
                            // Built from the progress already in State, with the chosen lesson
                            // recorded as the last active lesson and the course marked active.
                            val updatedCourseProgress = courseProgress.copy(
                                isActive = true,
                                lastActiveLessonProgress =
                                LessonProgress.fromCourseLesson(lesson, true)
                            )

                            // Effects are emitted only after the save completes. LessonActivated
                            // becomes News, and CourseProgressChanged updates State and makes the
                            // post-processor restart progress tracking.
                            courseProgressRepository
                                .saveCourseProgress(courseProgress = updatedCourseProgress)
                                .andThen(
                                    Observable.merge(
                                        Effect.LessonActivated(lesson = lesson).toObservable(),
                                        Effect.CourseProgressChanged(courseProgress = updatedCourseProgress).toObservable()
                                    )
                                )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.FindLastActiveLesson -> {
                    // Both the active course and its progress are required, because the lesson id
                    // comes from one and the lesson itself from the other.
                    if (state.activeCourse == null || state.activeCourseProgress == null) {
                        Observable.empty()
                    } else {
                        // The lesson is looked up by the stored last-lesson id among the active
                        // course's children. When there is no stored lesson or no matching child,
                        // the result is empty.
                        state.activeCourseProgress.lastActiveLessonProgress?.let { lastActiveLessonProgress ->
                            state.activeCourse
                                .children
                                ?.find { it.id == lastActiveLessonProgress.id }
                                ?.toMaybe()
                                ?.map {
                                    Effect.LastActiveLessonFound(it)
                                }
                                ?.toObservable()
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                        } ?: Observable.empty()
                    }
                }
                is Wish.LanguageOrProfileChanged -> onChangedProfileOrLanguage(
                    state,
                    wish.userLang,
                    wish.langToLearn
                )
            }

        /**
         * Emits only when either language differs from State, so repeating the same pair does not
         * reload anything; a real change is stored by the reducer and then leads to GetMetadata.
         */
        private fun onChangedProfileOrLanguage(
            state: State,
            userLang: String?,
            langToLearn: String?
        ): Observable<out Effect> =
            (if (state.userLang == userLang && state.langToLearn == langToLearn) Observable.empty()
            else Effect.LanguageOrProfileChanged(userLang, langToLearn).toObservable())
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * Needs both languages, otherwise it does nothing. Loading is emitted first. After the
         * network load, metadata with the current time and language pair is saved, and only then
         * is RoadmapLoaded emitted. RoadmapLoaded carries no courses; the post-processor follows
         * it with GetRoadmapFromCache. Any failure becomes ErrorOccurred.
         */
        private fun loadRoadmap(state: State): Observable<out Effect> {
            val userLang = state.userLang ?: return Observable.empty()
            val langToLearn = state.langToLearn ?: return Observable.empty()

            return roadmapRepository
                .loadRoadmap()
                .subscribeOn(Schedulers.io())
                .andThen(
                    Completable.defer {
                        // Inside defer the timestamp is taken after the network load finishes, not
                        // when the stream is assembled.
                        val instant: Instant = Instant.now()
                        val languageSettings = LanguageSettings(
                            language = Language(code = userLang),
                            activeProfile = Language(code = langToLearn)
                        )

                        return@defer roadmapRepository.saveRoadmapMetadata(
                            RoadmapMetadata(
                                timestamp = instant,
                                languageSettings = languageSettings
                            )
                        )
                    }
                )
                .toSingleDefault<Effect>(Effect.RoadmapLoaded)
                .toObservable()
                .startWith(Effect.Loading)
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun toggleExpandCourse(
            id: String,
            parentCourseId: String,
            state: State
        ): Observable<out Effect> {
            // Toggling the course that is currently shown expanded only collapses it and saves
            // nothing.
            return (if (state.expandedCourse?.id == id) Effect.CollapseCourse.toObservable()
            else {
                // Tracking is stopped because this branch saves progress itself; the
                // post-processor restarts it after CourseProgressChanged.
                progressCancelSignal.onNext(Unit)

                courseProgressRepository
                    .getCourseProgress(id)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // A stored progress is reused with isActive forced on. When none exists,
                        // the default below starts at the course's first lesson, or has no lesson
                        // if the course cannot be found or has no children.
                        it.copy(isActive = true)
                    }
                    .defaultIfEmpty(
                        CourseProgress(
                            id = id,
                            isActive = true,
                            lastActiveLessonProgress = state.courses
                                ?.find { mainCourse ->
                                    mainCourse.id == parentCourseId
                                }
                                ?.children
                                ?.find { course: Course<Lesson> ->
                                    course.id == id
                                }
                                ?.children
                                ?.firstOrNull()?.let { LessonProgress.fromCourseLesson(it, true) }
                        )
                    )
                    .flatMapObservable { courseProgress ->
                        Observable.concat(
                            state.courses
                                ?.find { course ->
                                    course.id == parentCourseId
                                }
                                ?.children
                                ?.find { course: Course<Lesson> ->
                                    course.id == id
                                }
                                ?.let {
                                    // concat puts ExpandCourse before the save, so State and the
                                    // CourseActivated news see the new course first. If the course
                                    // is not in State.courses, only the save and
                                    // CourseProgressChanged happen.
                                    Effect.ExpandCourse(course = it).toObservable()
                                } ?: Observable.empty(),
                            courseProgressRepository
                                .saveCourseProgress(courseProgress)
                                .subscribeOn(Schedulers.io())
                                .andThen(Effect.CourseProgressChanged(courseProgress).toObservable())
                        )
                    }

            })
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // Each effect maps to one State copy, and signal-only effects return the state unchanged.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // isLoading is cleared by RoadmapLoadedFromCache or ErrorOccurred, not by
            // RoadmapLoaded, so the spinner stays through the follow-up cache read.
            Effect.Loading -> state.copy(isLoading = true, error = null)
            is Effect.RoadmapLoadedFromCache -> state.copy(
                courses = effect.courses,
                isLoading = false,
                error = null
            )
            is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
            is Effect.LastActiveCourseFound -> state.copy(
                activeCourse = effect.course,
                activeCourseProgress = effect.courseProgress
            )
            is Effect.ExpandCourse -> state.copy(
                activeCourse = effect.course,
                isActiveCourseExpanded = true
            )
            is Effect.LessonActivated -> state
            is Effect.LastActiveLessonFound -> state.copy(
                isActiveCourseExpanded = state.activeCourse != null
            )
            is Effect.LanguageOrProfileChanged -> state.copy(
                userLang = effect.userLang,
                langToLearn = effect.langToLearn
            )
            // activeCourse is kept, so the course can still be reopened by ExpandActiveCourse or
            // found again by FindActiveCourse.
            Effect.CollapseCourse -> state.copy(isActiveCourseExpanded = false)
            Effect.CacheExpiredOrMissed,
            Effect.CacheIsFreshEnough,
            Effect.RoadmapLoaded,
            Effect.NoEffect -> state
            is Effect.CourseProgressChanged -> state.copy(
                activeCourseProgress = effect.courseProgress
            )
            is Effect.AllLessonsInCourseFinished,
            Effect.ActiveCourseChanged -> state
        }
    }

    // Rules are checked top to bottom and the first match wins. A typical start runs GetMetadata →
    // CacheExpiredOrMissed → LoadRoadmap → RoadmapLoaded → GetRoadmapFromCache →
    // RoadmapLoadedFromCache → FindActiveCourse → LastActiveCourseFound → ExpandActiveCourse.
    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State,
        ): Action? = when {
            // Matched regardless of the action, since the language change itself decides whether
            // the cache is still valid.
            effect is Effect.LanguageOrProfileChanged -> Action.GetMetadata
            effect is Effect.CacheExpiredOrMissed -> Action.LoadRoadmap
            action is Action.Execute && action.wish is Wish.Retry && effect is Effect.RoadmapLoaded -> Action.GetRoadmapFromCache
            action is Action.LoadRoadmap && effect is Effect.RoadmapLoaded -> Action.GetRoadmapFromCache
            action is Action.GetMetadata && effect is Effect.CacheIsFreshEnough -> Action.GetRoadmapFromCache
            action is Action.GetRoadmapFromCache && effect is Effect.RoadmapLoadedFromCache -> Action.FindActiveCourse
            action is Action.FindActiveCourse && effect is Effect.LastActiveCourseFound -> Action.ExpandActiveCourse
            // Progress changes reported by tracking re-run the active course lookup, which ignores
            // results identical to State.
            effect is Effect.ActiveCourseChanged -> Action.FindActiveCourse
            // After the actor saves progress itself, tracking is resubscribed because it was
            // cancelled before the save.
            action is Action.Execute && action.wish is Wish.ActivateLesson && effect is Effect.CourseProgressChanged -> Action.SubscribeToProgressChanges
            action is Action.Execute && action.wish is Wish.ToggledCourse && effect is Effect.CourseProgressChanged -> Action.SubscribeToProgressChanges
            else -> null
        }
    }

    // Only effects produced under Execute or FindActiveCourse can become news. CourseActivated
    // comes only from a user toggle, not from the automatic ExpandActiveCourse.
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State
        ): News? = when (action) {
            is Action.Execute -> when {
                action.wish is Wish.ActivateLesson && effect is Effect.LessonActivated -> News.LessonActivated(
                    effect.lesson
                )
                action.wish is Wish.FindLastActiveLesson && effect is Effect.LastActiveLessonFound -> News.LastActiveLessonFound(
                    effect.lesson
                )
                action.wish is Wish.ToggledCourse && effect is Effect.ExpandCourse -> News.CourseActivated(
                    effect.course
                )
                else -> null
            }
            is Action.FindActiveCourse -> when (effect) {
                is Effect.LastActiveCourseFound -> News.LastActiveCourseFound(effect.course)
                else -> null
            }
            else -> null
        }
    }

    // The lambda runs when the capsule saves, reading the state at that moment. A restored state
    // with courses and languages makes the bootstrapper go straight to GetRoadmapFromCache.
    init {
        timeCapsule.register(STATE_KEY) {
            // Only courses, expansion flag and languages survive; transient fields are reset
            state.copy(
                isLoading = false,
                error = null,
                activeCourse = null,
                activeCourseProgress = null
            )
        }
    }

    companion object {
        /**
         * The same key is used for saving and for both reads in the constructor, so all three must
         * stay in agreement.
         */
        private val STATE_KEY = RoadmapFeature::class.java.name
    }
}
