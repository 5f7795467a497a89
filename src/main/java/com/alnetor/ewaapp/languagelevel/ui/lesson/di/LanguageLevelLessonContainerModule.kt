/*
 * Dagger module that builds the object graph for the lesson container scope: parsers, converters,
 * a validator factory, the lesson interactor assembled from them, and a set of exercise fragment
 * builders. The course and progress repositories are inline no-op objects: every read only
 * completes without emitting, and every write completes at once without storing anything, so the
 * interactor gets no course data or saved progress from them. Builders that need more dependencies
 * receive the component itself, cast to their dependency interface. Every binding carries
 * LanguageLevelLessonContainerScope, so each component creates at most one instance of each.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalyticsImpl
import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter
import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter
import com.alnetor.ewaapp.presentation.lesson.data.validator.ExerciseValidatorFactory
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory
import com.alnetor.ewaapp.presentation.lesson.domain.CompleteLessonDelegate
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractorImpl
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.presentation.lesson.domain.LocalProgressDelegate
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byimage.ChooseByImageExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byvideo.ChooseByVideoExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.ComposeByTextExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.ComposeByTextDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.ComposeByVideoExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.ComposeByVideoDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.ComposeComplexNonEnglishWordExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.ComposeComplexNonEnglishDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.pairs.ComposePairsExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.ComposeSimpleNonEnglishWordExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.ComposeSimpleNonEnglishDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.ComposeWordComplexDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.ComposeWordSimpleExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.ComposeWordSimpleDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.ListenWordExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech.SpeechExerciseFragmentBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlin.jvm.JvmStatic

@Module
abstract class LanguageLevelLessonContainerModule {
    @Module
    companion object {
        /**
         * Has no dependencies; the scope makes every consumer in this component share the one
         * parser instance.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideBlocksParser() = BlocksParser()

        /**
         * Observable.empty and Maybe.empty signal completion and emit no item, so subscribers see
         * only onComplete and any downstream map or flatMap never runs for these reads.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideCoursesRepository(): CommonCoursesRepository = object : CommonCoursesRepository {
            override fun getCourseById(courseId: String) = Observable.empty<Course<Lesson>>()

            override fun getCourseFromCacheById(courseId: String) = Observable.empty<Course<Lesson>>()

            // Emits neither true nor false; a subscriber's success handler is never called and
            // only completion arrives.
            override fun isCacheMissed() = Maybe.empty<Boolean>()

            override fun isMaxStarsEarnedForLesson(lessonId: String) = Maybe.empty<Boolean>()

            override fun getLessonById(lessonId: String) = Observable.empty<Lesson>()

            // Completes whatever stars value is passed, and nothing is recorded, so a later
            // isMaxStarsEarnedForLesson for the same lesson still returns an empty Maybe.
            override fun updateStarsForLessonInCourse(
                courseId: String,
                lessonId: String,
                stars: Int
            ) =
                Completable.complete()

            override fun markLessonAsCompleted(courseId: String, lessonId: String) =
                Completable.complete()

            override fun fillCache() = Completable.complete()

            override fun clearCourses(): Completable = Completable.complete()
        }

        /**
         * Same stub pattern for progress: reads complete empty and writes complete immediately
         * without storing.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideCourseProgressRepository(): CourseProgressRepository =
            object : CourseProgressRepository {
                // Completes immediately instead of staying open, so an observer gets no progress
                // updates at all, not even a later one.
                override fun trackLastActiveCourseProgress(): Observable<CourseProgress> =
                    Observable.empty()

                override fun makeCourseActive(courseId: String) = Completable.complete()

                override fun makeLessonActive(lessonId: String) = Completable.complete()

                override fun getCourseProgress(courseId: String): Maybe<CourseProgress> =
                    Maybe.empty()

                override fun saveCourseProgress(courseProgress: CourseProgress) =
                    Completable.complete()

                // Even right after saveLessonProgress for the same lessonId, this still returns an
                // empty Maybe, because the save below keeps nothing.
                override fun getLessonProgress(lessonId: String): Maybe<LessonProgress> =
                    Maybe.empty()

                override fun saveLessonProgress(lessonProgress: LessonProgress) =
                    Completable.complete()

                override fun resetLessonProgress(lessonId: String): Completable =
                    Completable.complete()

                override fun resetAllProgress(): Completable =
                    Completable.complete()

                override fun getLastActiveCourseProgress(): Maybe<CourseProgress> = Maybe.empty()
            }

        /**
         * No dependencies; shared within the scope and passed into the interactor below.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideSectionConverter() = SectionConverter()

        /**
         * Dagger resolves the first parameter from the interface-typed binding declared next, not
         * from the concrete ExerciseValidatorFactory class.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideExerciseConverter(
            exerciseValidatorFactory: IExerciseValidatorFactory,
            userInteractor: UserInteractor
        ) = ExerciseConverter(exerciseValidatorFactory, userInteractor)

        /**
         * The cast fixes the provider's return type to IExerciseValidatorFactory, which is the key
         * Dagger binds. Without it the inferred type would be the concrete class, and no
         * IExerciseValidatorFactory binding would exist for provideExerciseConverter.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideExerciseValidatorFactory() =
            ExerciseValidatorFactory() as IExerciseValidatorFactory

        /**
         * Dagger matches these parameters by type, so their order here is free. The constructor
         * call, however, is positional: it passes errorHandler before completeLessonDelegate,
         * unlike the parameter list, so the call must follow LessonInteractorImpl's declared
         * order. The two repositories injected here are the no-op stubs above.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideLessonInteractor(
            lessonRepository: LessonRepository,
            exerciseConverter: ExerciseConverter,
            sectionConverter: SectionConverter,
            analytics: LessonAnalytics,
            courseProgressRepository: CourseProgressRepository,
            completeLessonDelegate: CompleteLessonDelegate,
            errorHandler: ErrorHandler,
            coursesRepository: CommonCoursesRepository,
            localProgressDelegate: LocalProgressDelegate
        ): LessonInteractor {
            return LessonInteractorImpl(
                lessonRepository,
                exerciseConverter,
                sectionConverter,
                analytics,
                courseProgressRepository,
                errorHandler,
                completeLessonDelegate,
                coursesRepository,
                localProgressDelegate,
            )
        }

        /**
         * getUser() is called once, when the factory is first requested. Because of the scope,
         * that same factory, built from that one result, is reused for the component's lifetime.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        fun provideLessonFragmentFactory(userInteractor: UserInteractor) =
            ExerciseFragmentFactory(userInteractor.getUser())

        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideChooseByImageExerciseFragmentBuilder(): FragmentBuilder<*> =
            ChooseByImageExerciseFragmentBuilder()

        /**
         * Needs nothing from the graph, so it is built directly without the component.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideChooseByVideoExerciseFragmentBuilder(): FragmentBuilder<*> =
            ChooseByVideoExerciseFragmentBuilder()

        /**
         * Dagger can inject the component itself. The cast throws ClassCastException when the set
         * is built if the component does not implement ComposeWordSimpleDependencies.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeWordSimpleExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeWordSimpleExerciseFragmentBuilder(component as ComposeWordSimpleDependencies)

        /**
         * Builders without constructor arguments, like this one, do not touch the component.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideChooseByTextExerciseFragmentBuilder(): FragmentBuilder<*> =
            ChooseByTextExerciseFragmentBuilder()

        /**
         * Same component-cast pattern; the component must implement ComposeByTextDependencies or
         * the cast throws when the set is built.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeByTextExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeByTextExerciseFragmentBuilder(component as ComposeByTextDependencies)

        /**
         * The component must implement ComposeByVideoDependencies for this cast to succeed.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeByVideoExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeByVideoExerciseFragmentBuilder(component as ComposeByVideoDependencies)

        /**
         * The component must implement ComposeWordComplexDependencies for this cast to succeed.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeWordComplexExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeWordComplexExerciseFragmentBuilder(component as ComposeWordComplexDependencies)

        /**
         * Built with no arguments, like the choose builders and the pairs builder below.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideSpeechExerciseFragmentBuilder(): FragmentBuilder<*> =
            SpeechExerciseFragmentBuilder()

        /**
         * No dependencies; added to the same builder set as the rest.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposePairsExerciseFragmentBuilder(): FragmentBuilder<*> =
            ComposePairsExerciseFragmentBuilder()

        /**
         * The component must implement ListenWordDependencies; the builder receives the component
         * typed only as that interface.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideListenWordExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ListenWordExerciseFragmentBuilder(component as ListenWordDependencies)

        /**
         * The component must implement ComposeSimpleNonEnglishDependencies for this cast to
         * succeed.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeSimpleNonEnglishWordExerciseFragmentBuilder(component as ComposeSimpleNonEnglishDependencies)

        /**
         * The last set contribution; its cast needs ComposeComplexNonEnglishDependencies on the
         * component, like the other component-based builders.
         */
        @LanguageLevelLessonContainerScope
        @Provides
        @JvmStatic
        @IntoSet
        fun provideComposeComplexNonEnglishWordExerciseFragmentBuilder(
            component: LanguageLevelLessonContainerComponent
        ): FragmentBuilder<*> =
            ComposeComplexNonEnglishWordExerciseFragmentBuilder(component as ComposeComplexNonEnglishDependencies)
    }

    /**
     * Wherever LessonAnalytics is requested, as in provideLessonInteractor, Dagger supplies
     * LessonAnalyticsImpl. The scope makes that one instance shared within the component.
     */
    @LanguageLevelLessonContainerScope
    @Binds
    abstract fun provideLessonAnalytics(impl: LessonAnalyticsImpl): LessonAnalytics
}
