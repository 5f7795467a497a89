/*
 * Assembles the object graph for one language-level lesson container. Factory.create takes the
 * external dependencies and a lesson id, and initialize wires every provider once, in an order
 * where each provider is assigned before it is passed on. Providers wrapped in DoubleCheck hand
 * out one instance for the lifetime of this component, unwrapped factories build a new object on
 * each get, and the nested dependency wrapper classes call through to the dependencies object on
 * every request. inject fills the container fragment's members from this graph, and
 * provideBlocksParser exposes the memoized BlocksParser to other callers.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import androidx.work.WorkManager;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.DefaultFragmentFactory_Factory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.domain.feature.LessonInteractorWrapperFeature;
import com.alnetor.ewaapp.languagelevel.domain.feature.LessonInteractorWrapperFeature_Factory;
import com.alnetor.ewaapp.languagelevel.ui.lesson.ExerciseInteractionListenerImpl;
import com.alnetor.ewaapp.languagelevel.ui.lesson.ExerciseInteractionListenerImpl_Factory;
import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerBindings;
import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerBindings_Factory;
import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerFragment;
import com.alnetor.ewaapp.languagelevel.ui.lesson.LanguageLevelLessonContainerFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalyticsImpl;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalyticsImpl_Factory;
import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;
import com.alnetor.ewaapp.presentation.lesson.domain.CompleteLessonDelegate;
import com.alnetor.ewaapp.presentation.lesson.domain.CompleteLessonDelegate_Factory;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.presentation.lesson.domain.LocalProgressDelegate;
import com.alnetor.ewaapp.presentation.lesson.domain.LocalProgressDelegate_Factory;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;
import com.alnetor.ewaapp.utils.InternetState;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

/**
 * The raw Provider cast in initialize, which widens the LessonAnalyticsImpl provider to
 * LessonAnalytics, needs the unchecked and rawtypes suppression.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLanguageLevelLessonContainerComponent implements LanguageLevelLessonContainerComponent {
  // Refers to this component. initialize wraps it in an InstanceFactory so that fragment builders
  // can receive the component itself as a dependency.
  private final DaggerLanguageLevelLessonContainerComponent languageLevelLessonContainerComponent = this;

  // The provider fields are written only by initialize, which the constructor calls once, and are
  // only read after that.
  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<String> lessonIdProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<IExerciseValidatorFactory> provideExerciseValidatorFactoryProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ExerciseConverter> provideExerciseConverterProvider;

  private Provider<SectionConverter> provideSectionConverterProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<LessonAnalyticsImpl> lessonAnalyticsImplProvider;

  private Provider<LessonAnalytics> provideLessonAnalyticsProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<WorkManager> getWorkManagerProvider;

  private Provider<CompleteLessonDelegate> completeLessonDelegateProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<CommonCoursesRepository> provideCoursesRepositoryProvider;

  private Provider<LocalProgressDelegate> localProgressDelegateProvider;

  private Provider<LessonInteractor> provideLessonInteractorProvider;

  private Provider<InternetState> provideInternetStateProvider;

  private Provider<LessonInteractorWrapperFeature> lessonInteractorWrapperFeatureProvider;

  private Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerImplProvider;

  private Provider<LanguageLevelLessonContainerBindings> languageLevelLessonContainerBindingsProvider;

  // This and the eleven other FragmentBuilder providers declared below are the twelve elements of
  // setOfFragmentBuilderProvider.
  private Provider<FragmentBuilder<?>> provideChooseByImageExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseByVideoExerciseFragmentBuilderProvider;

  private Provider<LanguageLevelLessonContainerComponent> languageLevelLessonContainerComponentProvider;

  private Provider<FragmentBuilder<?>> provideComposeWordSimpleExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseByTextExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeByTextExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeByVideoExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeWordComplexExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSpeechExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposePairsExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideListenWordExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider;

  private Provider<Set<FragmentBuilder<?>>> setOfFragmentBuilderProvider;

  private Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  private Provider<ExerciseFragmentFactory> provideLessonFragmentFactoryProvider;

  private Provider<BlocksParser> provideBlocksParserProvider;

  // Private, so instances come only through factory(), and both arguments arrive here already
  // null-checked.
  private DaggerLanguageLevelLessonContainerComponent(
      LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependenciesParam,
      String lessonIdParam) {
    initialize(languageLevelLessonContainerDependenciesParam, lessonIdParam);
  }

  // Returns a new stateless Factory on each call. Every create call builds a separate graph, so
  // scoped instances are never shared between components.
  public static LanguageLevelLessonContainerComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependenciesParam,
      final String lessonIdParam) {
    // A wrapper over the dependencies object. It is not memoized, so each get asks the
    // dependencies again.
    this.provideAndroidTimeCapsuleProvider = new ProvideAndroidTimeCapsuleProvider(languageLevelLessonContainerDependenciesParam);
    // InstanceFactory returns the same lessonId on every get, so the id is fixed for the life of
    // the component.
    this.lessonIdProvider = InstanceFactory.create(lessonIdParam);
    this.provideLessonRepositoryProvider = new ProvideLessonRepositoryProvider(languageLevelLessonContainerDependenciesParam);
    // DoubleCheck memoizes with double-checked locking. The first get builds the validator
    // factory, and later gets from any thread return that same object.
    this.provideExerciseValidatorFactoryProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideExerciseValidatorFactoryFactory.create());
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(languageLevelLessonContainerDependenciesParam);
    // Uses the two providers assigned just above. Assigning this field before them would pass a
    // null provider on, and the failure would show up only at the first get.
    this.provideExerciseConverterProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideExerciseConverterFactory.create(provideExerciseValidatorFactoryProvider, provideUserInteractorProvider));
    this.provideSectionConverterProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideSectionConverterFactory.create());
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(languageLevelLessonContainerDependenciesParam);
    this.lessonAnalyticsImplProvider = LessonAnalyticsImpl_Factory.create(provideEventsLoggerProvider);
    // LessonAnalyticsImpl_Factory alone builds a new object on each get. Wrapping it here makes
    // the LessonAnalytics binding one instance per component, and the raw cast lets the Impl
    // provider stand in for the interface type.
    this.provideLessonAnalyticsProvider = DoubleCheck.provider((Provider) lessonAnalyticsImplProvider);
    this.provideCourseProgressRepositoryProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideCourseProgressRepositoryFactory.create());
    this.getWorkManagerProvider = new GetWorkManagerProvider(languageLevelLessonContainerDependenciesParam);
    // Unscoped, but its only reader is the lesson interactor factory, whose result is memoized.
    this.completeLessonDelegateProvider = CompleteLessonDelegate_Factory.create(getWorkManagerProvider);
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(languageLevelLessonContainerDependenciesParam);
    this.provideCoursesRepositoryProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideCoursesRepositoryFactory.create());
    // Also unscoped and read only by the lesson interactor factory. It receives the same memoized
    // courses and progress repositories that the interactor receives.
    this.localProgressDelegateProvider = LocalProgressDelegate_Factory.create(provideCoursesRepositoryProvider, provideCourseProgressRepositoryProvider);
    // One LessonInteractor per component. The wrapper feature, the exercise listener and the
    // fragment's injected field all get this same instance.
    this.provideLessonInteractorProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideLessonInteractorFactory.create(provideLessonRepositoryProvider, provideExerciseConverterProvider, provideSectionConverterProvider, provideLessonAnalyticsProvider, provideCourseProgressRepositoryProvider, completeLessonDelegateProvider, provideErrorHandlerProvider, provideCoursesRepositoryProvider, localProgressDelegateProvider));
    this.provideInternetStateProvider = new ProvideInternetStateProvider(languageLevelLessonContainerDependenciesParam);
    // The wrapper feature combines the time capsule, the fixed lesson id, the shared interactor
    // and the internet state. It is memoized, so the bindings see a single feature.
    this.lessonInteractorWrapperFeatureProvider = DoubleCheck.provider(LessonInteractorWrapperFeature_Factory.create(provideAndroidTimeCapsuleProvider, lessonIdProvider, provideLessonInteractorProvider, provideInternetStateProvider));
    this.exerciseInteractionListenerImplProvider = DoubleCheck.provider(ExerciseInteractionListenerImpl_Factory.create(provideLessonInteractorProvider));
    // The bindings are memoized too, so every get on the provider handed to the fragment returns
    // the same bindings object.
    this.languageLevelLessonContainerBindingsProvider = DoubleCheck.provider(LanguageLevelLessonContainerBindings_Factory.create(lessonInteractorWrapperFeatureProvider, exerciseInteractionListenerImplProvider));
    this.provideChooseByImageExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory.create());
    this.provideChooseByVideoExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory.create());
    // Must be assigned before the builder providers below that take it. The cast only changes the
    // static type to the component interface.
    this.languageLevelLessonContainerComponentProvider = InstanceFactory.create((LanguageLevelLessonContainerComponent) languageLevelLessonContainerComponent);
    this.provideComposeWordSimpleExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideChooseByTextExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory.create());
    this.provideComposeByTextExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideComposeByVideoExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeByVideoExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideComposeWordComplexExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeWordComplexExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideSpeechExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory.create());
    this.provideComposePairsExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory.create());
    this.provideListenWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    this.provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory.create(languageLevelLessonContainerComponentProvider));
    // The builder is sized for twelve single-element providers and no set-valued ones, matching
    // the twelve addProvider calls. Each get builds a new set by asking all twelve providers.
    // Because each provider is memoized, the set holds the same builder objects every time, and
    // builders that compare equal would collapse into one element.
    this.setOfFragmentBuilderProvider = SetFactory.<FragmentBuilder<?>>builder(12, 0).addProvider(provideChooseByImageExerciseFragmentBuilderProvider).addProvider(provideChooseByVideoExerciseFragmentBuilderProvider).addProvider(provideComposeWordSimpleExerciseFragmentBuilderProvider).addProvider(provideChooseByTextExerciseFragmentBuilderProvider).addProvider(provideComposeByTextExerciseFragmentBuilderProvider).addProvider(provideComposeByVideoExerciseFragmentBuilderProvider).addProvider(provideComposeWordComplexExerciseFragmentBuilderProvider).addProvider(provideSpeechExerciseFragmentBuilderProvider).addProvider(provideComposePairsExerciseFragmentBuilderProvider).addProvider(provideListenWordExerciseFragmentBuilderProvider).addProvider(provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider).addProvider(provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider).build();
    // Not memoized, so each inject call gets its own DefaultFragmentFactory over the builder set.
    this.defaultFragmentFactoryProvider = DefaultFragmentFactory_Factory.create(setOfFragmentBuilderProvider);
    // Depends only on the user interactor, which is fetched from the dependencies when this
    // factory is first built.
    this.provideLessonFragmentFactoryProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideLessonFragmentFactoryFactory.create(provideUserInteractorProvider));
    this.provideBlocksParserProvider = DoubleCheck.provider(LanguageLevelLessonContainerModule_Companion_ProvideBlocksParserFactory.create());
  }

  @Override
  public void inject(LanguageLevelLessonContainerFragment fragment) {
    injectLanguageLevelLessonContainerFragment(fragment);
  }

  private LanguageLevelLessonContainerFragment injectLanguageLevelLessonContainerFragment(LanguageLevelLessonContainerFragment instance) {
    // The fragment receives the provider rather than the bindings, so it can resolve them later.
    // Because the provider is memoized, every resolution returns the same object.
    LanguageLevelLessonContainerFragment_MembersInjector.injectBindingsProvider(instance, languageLevelLessonContainerBindingsProvider);
    // Resolving the exercise listener builds the shared lesson interactor if it does not exist
    // yet. The lesson interactor injected a few calls later is that same instance.
    LanguageLevelLessonContainerFragment_MembersInjector.injectExerciseInteractionListener(instance, exerciseInteractionListenerImplProvider.get());
    // Each inject call creates a new fragment factory, while the exercise fragment factory and the
    // lesson interactor are the memoized ones.
    LanguageLevelLessonContainerFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactoryProvider.get());
    LanguageLevelLessonContainerFragment_MembersInjector.injectExerciseFragmentFactory(instance, provideLessonFragmentFactoryProvider.get());
    LanguageLevelLessonContainerFragment_MembersInjector.injectLessonInteractor(instance, provideLessonInteractorProvider.get());
    // The user interactor is not memoized here, so the fragment gets whatever the dependencies
    // object returns at injection time.
    LanguageLevelLessonContainerFragment_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
    return instance;
  }

  // Every call returns the parser built on the first call.
  @Override
  public BlocksParser provideBlocksParser() {
    return provideBlocksParserProvider.get();
  }

  // Stateless. It checks both arguments and builds a new component, so each lesson id gets its own
  // graph and its own scoped instances.
  private static final class Factory implements LanguageLevelLessonContainerComponent.Factory {
    @Override
    public LanguageLevelLessonContainerComponent create(
        LanguageLevelLessonContainerDependencies dependencies, String lessonId) {
      // checkNotNull throws NullPointerException here, before any provider is wired, rather than
      // later when a binding is first requested.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(lessonId);
      return new DaggerLanguageLevelLessonContainerComponent(dependencies, lessonId);
    }
  }

  // Like the six similar classes below, it keeps the dependencies object and forwards every get to
  // one of its methods without caching. checkNotNullFromComponent throws NullPointerException if
  // that method returns null, so a missing dependency fails on first use.
  private static final class ProvideAndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideAndroidTimeCapsuleProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class ProvideLessonRepositoryProvider implements Provider<LessonRepository> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideLessonRepositoryProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public LessonRepository get() {
      // Only the lesson interactor factory reads this, so the repository is fetched when that
      // interactor is built.
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideLessonRepository());
    }
  }

  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideUserInteractorProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public UserInteractor get() {
      // Read by the exercise converter, by the exercise fragment factory and directly by inject,
      // so the dependencies object can be asked more than once per component.
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideUserInteractor());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideEventsLoggerProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public EventsLogger get() {
      // Read by LessonAnalyticsImpl_Factory. Because LessonAnalytics is memoized, the logger is
      // fetched when that analytics object is first built.
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideEventsLogger());
    }
  }

  private static final class GetWorkManagerProvider implements Provider<WorkManager> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    GetWorkManagerProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public WorkManager get() {
      // WorkManager is taken from the dependencies on each get, and the complete-lesson delegate
      // is its only reader in this component.
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.getWorkManager());
    }
  }

  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideErrorHandlerProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideInternetStateProvider implements Provider<InternetState> {
    private final LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies;

    ProvideInternetStateProvider(LanguageLevelLessonContainerDependencies languageLevelLessonContainerDependencies) {
      this.languageLevelLessonContainerDependencies = languageLevelLessonContainerDependencies;
    }

    @Override
    public InternetState get() {
      // Read only by the wrapper feature factory, so the internet state is requested when that
      // memoized feature is built.
      return Preconditions.checkNotNullFromComponent(languageLevelLessonContainerDependencies.provideInternetState());
    }
  }
}
