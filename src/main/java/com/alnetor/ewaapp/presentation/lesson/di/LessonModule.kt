/*
 * Builds the Dagger object graph for a lesson screen: it binds lesson interfaces to their
 * implementations, constructs the presenters, interactor and converters, and contributes a set of
 * fragment and dialog builders. Data flows from LessonActivityPresenter into LessonInteractor,
 * which combines LessonRepository with ExerciseConverter (backed by the validator factory) and
 * SectionConverter, plus progress and course repositories and delegates. Every binding here is
 * @LessonScope, so each object is created once per lesson component and then shared. Several
 * builders receive the LessonComponent itself, cast to a narrower dependencies interface. Remote
 * config is read once for the rate controller but on every access for the word-card settings.
 */
package com.alnetor.ewaapp.presentation.lesson.di

import android.content.Context

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouter
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouterImpl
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
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivityPresenter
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
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.WordCardParametersProvider
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.ListenWordExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech.SpeechExerciseFragmentBuilder
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider
import com.alnetor.ewaapp.presentation.resulting.NextLessonProviderImpl
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultPresenterFactory
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsPresenter
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateAppControllerImpl
import com.alnetor.ewaapp.rate.ShowRateRepository
import com.alnetor.ewaapp.rate.TimeToShowRate
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.rate.newdialog.factory.RateDialogBuilder
import com.alnetor.ewaapp.rate.old.PleaseRateDialogFactory
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.WordCardLessonSettings
import com.alnetor.share.di.ShareDependencies
import com.alnetor.share.ui.factory.ShareDialogBuilder
import com.alnetor.share.ui.sharehint.HintShareRule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
abstract class LessonModule {

    /**
     * Anything that injects LessonAnalytics gets the single scoped LessonAnalyticsImpl. That
     * includes the presenter and the interactor below, so both report through the same instance.
     */
    @Binds
    @LessonScope
    abstract fun provideLessonAnalytics(impl: LessonAnalyticsImpl): LessonAnalytics

    @Binds
    @LessonScope
    abstract fun provideLessonSurveyRouter(impl: LessonSurveyRouterImpl): LessonSurveyRouter

    @Binds
    @LessonScope
    abstract fun provideNextLessonProvider(impl: NextLessonProviderImpl): NextLessonProvider

    @Module
    companion object {

        @LessonScope
        @Provides
        @JvmStatic
        fun provideLessonActivityPresenter(
            interactor: LessonInteractor,
            lessonAnalytics: LessonAnalytics,
            errorHandler: ErrorHandler,
            preferencesManager: PreferencesManager,
        ): LessonActivityPresenter {
            // The arguments follow the constructor's order rather than the parameter list:
            // errorHandler and preferencesManager come before lessonAnalytics. Keep that order if
            // either signature changes.
            return LessonActivityPresenter(interactor, errorHandler, preferencesManager, lessonAnalytics)
        }

        /**
         * The results presenter is not built here. The scoped LessonResultPresenterFactory creates
         * it once, and the result is cached for the component's lifetime.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideLessonResultsPresenter(presenterFactory: LessonResultPresenterFactory): LessonResultsPresenter =
            presenterFactory.create()

        /**
         * ExerciseConverter receives the IExerciseValidatorFactory bound just below, together with
         * UserInteractor. Swapping the validator implementation therefore only needs a change to
         * provideExerciseValidatorFactory.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideExerciseConverter(
            exerciseValidatorFactory: IExerciseValidatorFactory,
            userInteractor: UserInteractor
        ) = ExerciseConverter(exerciseValidatorFactory, userInteractor)

        /**
         * The binding is exposed as the IExerciseValidatorFactory interface, so consumers depend
         * only on that type and never on ExerciseValidatorFactory directly.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideExerciseValidatorFactory(): IExerciseValidatorFactory = ExerciseValidatorFactory()

        @LessonScope
        @Provides
        @JvmStatic
        fun provideSectionConverter() = SectionConverter()

        /**
         * This is the hub the activity presenter talks to. It passes the repository, both
         * converters, analytics, progress and course repositories, the error handler and the two
         * delegates, in the exact positional order LessonInteractorImpl expects.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideLessonInteractor(
            repository: LessonRepository,
            exerciseConverter: ExerciseConverter,
            sectionConverter: SectionConverter,
            lessonAnalytics: LessonAnalytics,
            courseProgressRepository: CourseProgressRepository,
            errorHandler: ErrorHandler,
            completeLessonDelegate: CompleteLessonDelegate,
            coursesRepository: CommonCoursesRepository,
            localProgressDelegate: LocalProgressDelegate,
        ): LessonInteractor {
            return LessonInteractorImpl(
                repository,
                exerciseConverter,
                sectionConverter,
                lessonAnalytics,
                courseProgressRepository,
                errorHandler,
                completeLessonDelegate,
                coursesRepository,
                localProgressDelegate,
            )
        }

        /**
         * BlocksParser takes no dependencies. It is still scoped, so every consumer within one
         * lesson shares a single instance.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideBlocksParser(): BlocksParser = BlocksParser()

        /**
         * HintShareRule needs only a Context, which must be available elsewhere in the component's
         * graph.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideShareHintRule(context: Context): HintShareRule {
            return HintShareRule(context)
        }

        /**
         * The factory is created with a user object rather than the interactor.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideLessonFragmentFactory(
            userInteractor: UserInteractor,
        ): ExerciseFragmentFactory {
            // getUser() is called once, when the scoped factory is first created. This provider
            // never calls it again for the same component, so the factory keeps the user it was
            // given.
            return ExerciseFragmentFactory(userInteractor.getUser())
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideChooseByImageExerciseFragmentBuilder(): FragmentBuilder<*> {
            return ChooseByImageExerciseFragmentBuilder()
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideChooseByTextExerciseFragmentBuilder(): FragmentBuilder<*> {
            return ChooseByTextExerciseFragmentBuilder()
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideChooseByVideoExerciseFragmentBuilder(): FragmentBuilder<*> {
            return ChooseByVideoExerciseFragmentBuilder()
        }

        /**
         * The LessonComponent is injected and cast to the builder's own dependencies interface. If
         * LessonComponent stops implementing ComposeByTextDependencies, this cast throws
         * ClassCastException when the set is built. The same precondition holds for every other
         * cast in this module.
         */
        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeByTextExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeByTextExerciseFragmentBuilder(component as ComposeByTextDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeByVideoExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeByVideoExerciseFragmentBuilder(component as ComposeByVideoDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeComplexNonEnglishWordExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeComplexNonEnglishWordExerciseFragmentBuilder(component as ComposeComplexNonEnglishDependencies)
        }

        /**
         * Unlike the other compose builders, the pairs and speech builders take no component, so
         * they have no cast precondition.
         */
        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposePairsExerciseFragmentBuilder(): FragmentBuilder<*> {
            return ComposePairsExerciseFragmentBuilder()
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeSimpleNonEnglishWordExerciseFragmentBuilder(component as ComposeSimpleNonEnglishDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeWordComplexExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeWordComplexExerciseFragmentBuilder(component as ComposeWordComplexDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideComposeWordSimpleExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ComposeWordSimpleExerciseFragmentBuilder(component as ComposeWordSimpleDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideListenWordExerciseFragmentBuilder(
            component: LessonComponent,
        ): FragmentBuilder<*> {
            return ListenWordExerciseFragmentBuilder(component as ListenWordDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideSpeechExerciseFragmentBuilder(): FragmentBuilder<*> {
            return SpeechExerciseFragmentBuilder()
        }

        /**
         * Dialog builders go into the same multibound set as the exercise builders.
         * LessonComponent must also implement ShareDependencies, RateDialogDependencies and
         * PleaseRateDialogDependencies.
         */
        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideShareDialogBuilder(
            dependencies: LessonComponent,
        ): FragmentBuilder<*> {
            return ShareDialogBuilder(dependencies as ShareDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun provideRateDialogBuilder(
            dependencies: LessonComponent,
        ): FragmentBuilder<*> {
            return RateDialogBuilder(dependencies as RateDialogDependencies)
        }

        @LessonScope
        @Provides
        @IntoSet
        @JvmStatic
        fun providePleaseRateDialogBuilder(
            dependencies: LessonComponent,
        ): FragmentBuilder<*> {
            // The older rate dialog goes through a static factory method rather than a
            // constructor. Whatever it returns must still be a FragmentBuilder<*> to enter the
            // set.
            return PleaseRateDialogFactory.createFactory(dependencies as PleaseRateDialogDependencies)
        }

        /**
         * TimeToShowRate is built from the show-rate repository and the install-date helper. Its
         * only consumer in this module is provideRateAppController.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideTimeToShowRate(
            showRateRepository: ShowRateRepository,
            installDateStorageHelper: InstallDateStorageHelper,
        ): TimeToShowRate =
            TimeToShowRate(showRateRepository, installDateStorageHelper)

        @LessonScope
        @Provides
        @JvmStatic
        fun provideRateAppController(
            userInteractor: UserInteractor,
            preferencesManager: PreferencesManager,
            remoteConfigUseCase: RemoteConfigUseCase,
            timeToShowRate: TimeToShowRate,
        ): RateAppController {
            // The three remote-config values are read through separate config() calls, but only
            // once, when the scoped controller is created. Later config changes do not reach this
            // controller instance.
            return RateAppControllerImpl(
                userInteractor = userInteractor,
                preferencesManager = preferencesManager,
                timeToShowRate = timeToShowRate,
                requestReviewVersion = remoteConfigUseCase.config().requestReviewVersion,
                requestReviewScript = remoteConfigUseCase.config().getReviewVersionScript(),
                googleReviewPopup = remoteConfigUseCase.config().googleReviewPopup
            )
        }

        /**
         * In contrast to the rate controller, this anonymous provider stores nothing. Each
         * property read re-queries remote config and the current user, so it reflects whatever
         * they return at that moment.
         */
        @LessonScope
        @Provides
        @JvmStatic
        fun provideWordCardParametersProvider(
            remoteConfigUseCase: RemoteConfigUseCase,
            userInteractor: UserInteractor,
        ): WordCardParametersProvider {
            return object : WordCardParametersProvider {
                override val isTranscriptionVisible: Boolean
                    get() {
                        // The lookup is keyed by the user's languageCode and activeProfile.
                        // getUser() is called separately for each argument and again inside
                        // getWordCardSettings.
                        val settings = remoteConfigUseCase.config()
                            .getWordCardLessonSettings(
                                userInteractor.getUser().languageCode,
                                userInteractor.getUser().activeProfile
                            )
                        // If no settings come back for the user's language and profile,
                        // transcription is shown. For example, a null lookup result makes this
                        // getter return true.
                        return settings?.getWordCardSettings()?.isTranscriptionVisible ?: true
                    }

                override val canFlipCard: Boolean
                    get() {
                        val settings = remoteConfigUseCase.config()
                            .getWordCardLessonSettings(
                                userInteractor.getUser().languageCode,
                                userInteractor.getUser().activeProfile
                            )
                        // This uses the same default as isTranscriptionVisible: with no matching
                        // settings, flipping is allowed.
                        return settings?.getWordCardSettings()?.canFlipCard ?: true
                    }

                // Picks the card settings matching the user's courses view
                private fun WordCardLessonSettings.getWordCardSettings() =
                    when (userInteractor.getUser().coursesView) {
                        // The when has no else branch, so it must cover every CoursesView value.
                        // Adding a new value will not compile until a branch is added here. Note
                        // that TREE reads the courses settings, not a property named after the
                        // tree.
                        User.CoursesView.ROADMAP -> roadmap
                        User.CoursesView.TREE -> courses
                    }
            }
        }

    }
}
