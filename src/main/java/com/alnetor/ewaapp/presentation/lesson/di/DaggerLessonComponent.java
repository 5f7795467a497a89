/*
 * Wires the lesson feature's object graph. The static factory checks three inputs and builds the
 * component, whose constructor runs initialize once to assemble the Provider fields from
 * LessonDependencies and the module factories. Bindings wrapped in DoubleCheck are built on first
 * request and then reused for the life of this component instance. The small nested Provider
 * classes forward each get() to LessonDependencies and reject null results. The inject methods
 * pull from those providers to fill the fields of two activities and three fragments, and the
 * other public methods expose selected bindings to code that holds the component.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouter;
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouterImpl;
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouterImpl_Factory;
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
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity;
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivityPresenter;
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExercisePresenter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExercisePresenter_Factory;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2.ExplainSectionFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2.ExplainSectionFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.ExplainWordExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.ExplainWordExerciseFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.WordCardParametersProvider;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProviderImpl;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProviderImpl_Factory;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultPresenterFactory;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultPresenterFactory_Factory;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsPresenter;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.ShowRateRepository_Factory;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.alnetor.share.ui.sharehint.HintShareRule;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLessonComponent implements LessonComponent {
  // Read on every call by the helpers, public getters and inject methods that skip the Provider
  // fields, so those values come from LessonDependencies each time rather than from a cache here.
  private final LessonDependencies lessonDependencies;

  // Self-reference set by a field initializer, which Java runs before the constructor body, so it
  // is already non-null when initialize wraps it in lessonComponentProvider.
  private final DaggerLessonComponent lessonComponent = this;

  private Provider<WorkManager> getWorkManagerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<CommonCoursesRepository> provideCommonCoursesRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<CompleteLessonDelegate> completeLessonDelegateProvider;

  private Provider<LocalProgressDelegate> localProgressDelegateProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<IExerciseValidatorFactory> provideExerciseValidatorFactoryProvider;

  private Provider<ExerciseConverter> provideExerciseConverterProvider;

  private Provider<SectionConverter> provideSectionConverterProvider;

  private Provider<LessonInteractor> provideLessonInteractorProvider;

  // Builds a new LessonAnalyticsImpl on each get(). It is read only through
  // provideLessonAnalyticsProvider, which caches one instance, so consumers see a single analytics
  // object per component.
  private Provider<LessonAnalyticsImpl> lessonAnalyticsImplProvider;

  private Provider<LessonAnalytics> provideLessonAnalyticsProvider;

  private Provider<LessonActivityPresenter> provideLessonActivityPresenterProvider;

  private Provider<FragmentBuilder<?>> provideChooseByImageExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseByTextExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseByVideoExerciseFragmentBuilderProvider;

  // Hands this component itself to the fragment and dialog builders that take it; the
  // InstanceFactory returns that same object on every get().
  private Provider<LessonComponent> lessonComponentProvider;

  private Provider<FragmentBuilder<?>> provideComposeByTextExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeByVideoExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposePairsExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeWordComplexExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideComposeWordSimpleExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideListenWordExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSpeechExerciseFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideShareDialogBuilderProvider;

  private Provider<FragmentBuilder<?>> provideRateDialogBuilderProvider;

  private Provider<FragmentBuilder<?>> providePleaseRateDialogBuilderProvider;

  private Provider<ExerciseFragmentFactory> provideLessonFragmentFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigProvider;

  private Provider<Context> provideContextProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<ShowRateRepository> showRateRepositoryProvider;

  private Provider<TimeToShowRate> provideTimeToShowRateProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<RateAppController> provideRateAppControllerProvider;

  private Provider<BlocksParser> provideBlocksParserProvider;

  private Provider<LessonResultPresenterFactory> lessonResultPresenterFactoryProvider;

  private Provider<SurveyManager> surveyManagerProvider;

  // Caller-supplied function from a SurveyInPlace to a FragmentScreen, held unchanged and passed
  // to LessonSurveyRouterImpl.
  private Provider<Function1<? super SurveyInPlace, ? extends FragmentScreen>> surveyScreenFactoryProvider;

  private Provider<LessonSurveyRouterImpl> lessonSurveyRouterImplProvider;

  private Provider<LessonSurveyRouter> provideLessonSurveyRouterProvider;

  private Provider<ShareContent> provideShareContentProvider;

  private Provider<HintShareRule> provideShareHintRuleProvider;

  // Left unscoped because ExplainExerciseFragment receives the Provider itself, not an instance,
  // so each get() it makes builds a new presenter, while the analytics and share-hint rule passed
  // into that presenter are the cached ones.
  private Provider<ExplainExercisePresenter> explainExercisePresenterProvider;

  private Provider<WordCardParametersProvider> provideWordCardParametersProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<LessonWordsRepository> provideLessonWordsRepositoryProvider;

  private Provider<InternetState> provideInternetStateProvider;

  private Provider<NextLessonProviderImpl> nextLessonProviderImplProvider;

  private Provider<NextLessonProvider> provideNextLessonProvider;

  private Provider<LessonResultsPresenter> provideLessonResultsPresenterProvider;

  // Private, so construction goes through Factory, which null-checks all three arguments first.
  private DaggerLessonComponent(LessonDependencies lessonDependenciesParam,
      SurveyManager surveyManagerParam,
      Function1<? super SurveyInPlace, ? extends FragmentScreen> surveyScreenFactoryParam) {
    // Stored before initialize runs because the helper and getter methods read this field;
    // initialize itself works only from its parameter.
    this.lessonDependencies = lessonDependenciesParam;
    initialize(lessonDependenciesParam, surveyManagerParam, surveyScreenFactoryParam);
  }

  // Returns a new stateless Factory; each create call on it yields a separate component with its
  // own set of cached instances.
  public static LessonComponent.Factory factory() {
    return new Factory();
  }

  // Built anew on every call and never cached, so LessonActivity and LessonResultsActivity each
  // receive their own helper; throws NullPointerException if LessonDependencies returns no
  // EventsLogger.
  private AdAnalyticsEventHelper adAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(Preconditions.checkNotNullFromComponent(lessonDependencies.provideEventsLogger()));
  }

  // Collects the fifteen builders in declaration order. Each builder Provider is
  // DoubleCheck-wrapped, so repeated calls return new sets holding the same builder objects.
  @SuppressWarnings("unchecked")
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    // Guava's ImmutableSet.of keeps insertion order, silently drops duplicate elements and throws
    // NullPointerException if any builder is null.
    return ImmutableSet.<FragmentBuilder<?>>of(provideChooseByImageExerciseFragmentBuilderProvider.get(), provideChooseByTextExerciseFragmentBuilderProvider.get(), provideChooseByVideoExerciseFragmentBuilderProvider.get(), provideComposeByTextExerciseFragmentBuilderProvider.get(), provideComposeByVideoExerciseFragmentBuilderProvider.get(), provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider.get(), provideComposePairsExerciseFragmentBuilderProvider.get(), provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider.get(), provideComposeWordComplexExerciseFragmentBuilderProvider.get(), provideComposeWordSimpleExerciseFragmentBuilderProvider.get(), provideListenWordExerciseFragmentBuilderProvider.get(), provideSpeechExerciseFragmentBuilderProvider.get(), provideShareDialogBuilderProvider.get(), provideRateDialogBuilderProvider.get(), providePleaseRateDialogBuilderProvider.get());
  }

  // A new DefaultFragmentFactory per call, so each injected activity gets its own factory over the
  // shared builder instances.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  // Runs once from the constructor. The lines follow dependency order: Java passes a field's
  // current value, so a provider read as an argument before its own assignment would hand null to
  // the factory. A new binding must go after every provider it takes.
  @SuppressWarnings("unchecked")
  private void initialize(final LessonDependencies lessonDependenciesParam,
      final SurveyManager surveyManagerParam,
      final Function1<? super SurveyInPlace, ? extends FragmentScreen> surveyScreenFactoryParam) {
    // DoubleCheck.provider defers creation to the first get() and returns that same instance
    // afterwards for the life of this component, using double-checked locking so concurrent first
    // calls still build one object.
    this.provideBlocksParserProvider = DoubleCheck.provider(LessonModule_ProvideBlocksParserFactory.create());
    this.provideUserInteractorProvider = new UserInteractorProvider(lessonDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(lessonDependenciesParam);
    this.provideRemoteConfigProvider = new RemoteConfigProvider(lessonDependenciesParam);
    this.provideContextProvider = new ContextProvider(lessonDependenciesParam);
    // Unscoped, but its only consumer is the cached TimeToShowRate binding on the next lines but
    // one.
    this.showRateRepositoryProvider = ShowRateRepository_Factory.create(provideContextProvider, provideRemoteConfigProvider);
    this.provideInstallDateStorageHelperProvider = new InstallDateStorageHelperProvider(lessonDependenciesParam);
    this.provideTimeToShowRateProvider = DoubleCheck.provider(LessonModule_ProvideTimeToShowRateFactory.create(showRateRepositoryProvider, provideInstallDateStorageHelperProvider));
    // RateAppController is cached and shared: both provideRateVersionRouter and
    // getRateAppController return it, and LessonSurveyRouterImpl receives it.
    this.provideRateAppControllerProvider = DoubleCheck.provider(LessonModule_ProvideRateAppControllerFactory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideRemoteConfigProvider, provideTimeToShowRateProvider));
    this.provideLessonRepositoryProvider = new LessonRepositoryProvider(lessonDependenciesParam);
    this.provideExerciseValidatorFactoryProvider = DoubleCheck.provider(LessonModule_ProvideExerciseValidatorFactoryFactory.create());
    this.provideExerciseConverterProvider = DoubleCheck.provider(LessonModule_ProvideExerciseConverterFactory.create(provideExerciseValidatorFactoryProvider, provideUserInteractorProvider));
    this.provideSectionConverterProvider = DoubleCheck.provider(LessonModule_ProvideSectionConverterFactory.create());
    this.provideEventsLoggerProvider = new EventsLoggerProvider(lessonDependenciesParam);
    this.lessonAnalyticsImplProvider = LessonAnalyticsImpl_Factory.create(provideEventsLoggerProvider);
    // The raw cast lets the Provider of the concrete LessonAnalyticsImpl serve where a
    // Provider<LessonAnalytics> is expected; the same pattern recurs for NextLessonProvider and
    // LessonSurveyRouter.
    this.provideLessonAnalyticsProvider = DoubleCheck.provider((Provider) lessonAnalyticsImplProvider);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(lessonDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(lessonDependenciesParam);
    this.getWorkManagerProvider = new WorkManagerProvider(lessonDependenciesParam);
    // CompleteLessonDelegate and LocalProgressDelegate stay unscoped; they are passed only to the
    // cached LessonInteractor binding.
    this.completeLessonDelegateProvider = CompleteLessonDelegate_Factory.create(getWorkManagerProvider);
    this.provideCommonCoursesRepositoryProvider = new CommonCoursesRepositoryProvider(lessonDependenciesParam);
    this.localProgressDelegateProvider = LocalProgressDelegate_Factory.create(provideCommonCoursesRepositoryProvider, provideCourseProgressRepositoryProvider);
    // LessonInteractor takes nine providers. Because it is cached, LessonActivityPresenter and
    // LessonActivity's own lessonInteractor field receive the same interactor.
    this.provideLessonInteractorProvider = DoubleCheck.provider(LessonModule_ProvideLessonInteractorFactory.create(provideLessonRepositoryProvider, provideExerciseConverterProvider, provideSectionConverterProvider, provideLessonAnalyticsProvider, provideCourseProgressRepositoryProvider, provideErrorHandlerProvider, completeLessonDelegateProvider, provideCommonCoursesRepositoryProvider, localProgressDelegateProvider));
    // Cached per component, so two LessonActivity instances injected from one component share one
    // presenter.
    this.provideLessonActivityPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonActivityPresenterFactory.create(provideLessonInteractorProvider, provideLessonAnalyticsProvider, provideErrorHandlerProvider, providePreferencesManagerProvider));
    this.provideChooseByImageExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideChooseByImageExerciseFragmentBuilderFactory.create());
    this.provideChooseByTextExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideChooseByTextExerciseFragmentBuilderFactory.create());
    this.provideChooseByVideoExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideChooseByVideoExerciseFragmentBuilderFactory.create());
    // Must come before the builder lines that take it; the three choose-by builders, ComposePairs
    // and Speech take no arguments and do not use it.
    this.lessonComponentProvider = InstanceFactory.create(lessonComponent);
    this.provideComposeByTextExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeByTextExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideComposeByVideoExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeByVideoExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideComposeComplexNonEnglishWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideComposePairsExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposePairsExerciseFragmentBuilderFactory.create());
    this.provideComposeSimpleNonEnglishWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideComposeWordComplexExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeWordComplexExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideComposeWordSimpleExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideComposeWordSimpleExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideListenWordExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideListenWordExerciseFragmentBuilderFactory.create(lessonComponentProvider));
    this.provideSpeechExerciseFragmentBuilderProvider = DoubleCheck.provider(LessonModule_ProvideSpeechExerciseFragmentBuilderFactory.create());
    this.provideShareDialogBuilderProvider = DoubleCheck.provider(LessonModule_ProvideShareDialogBuilderFactory.create(lessonComponentProvider));
    this.provideRateDialogBuilderProvider = DoubleCheck.provider(LessonModule_ProvideRateDialogBuilderFactory.create(lessonComponentProvider));
    this.providePleaseRateDialogBuilderProvider = DoubleCheck.provider(LessonModule_ProvidePleaseRateDialogBuilderFactory.create(lessonComponentProvider));
    // ExerciseFragmentFactory is separate from the DefaultFragmentFactory built over the builder
    // set, and it depends only on UserInteractor.
    this.provideLessonFragmentFactoryProvider = DoubleCheck.provider(LessonModule_ProvideLessonFragmentFactoryFactory.create(provideUserInteractorProvider));
    this.provideSaleInteractorProvider = new SaleInteractorProvider(lessonDependenciesParam);
    this.provideLessonWordsRepositoryProvider = new LessonWordsRepositoryProvider(lessonDependenciesParam);
    this.provideInternetStateProvider = new InternetStateProvider(lessonDependenciesParam);
    this.nextLessonProviderImplProvider = NextLessonProviderImpl_Factory.create(provideCommonCoursesRepositoryProvider);
    this.provideNextLessonProvider = DoubleCheck.provider((Provider) nextLessonProviderImplProvider);
    // The presenter factory stays unscoped and is read only by the cached LessonResultsPresenter
    // binding below, so results activities injected from one component share one presenter.
    this.lessonResultPresenterFactoryProvider = LessonResultPresenterFactory_Factory.create(provideUserInteractorProvider, provideCommonCoursesRepositoryProvider, provideSaleInteractorProvider, provideLessonAnalyticsProvider, provideLessonWordsRepositoryProvider, provideInternetStateProvider, provideNextLessonProvider, provideCourseProgressRepositoryProvider);
    this.provideLessonResultsPresenterProvider = DoubleCheck.provider(LessonModule_ProvideLessonResultsPresenterFactory.create(lessonResultPresenterFactoryProvider));
    // Returns the caller's object on every get(); Factory.create has already rejected a null
    // value.
    this.surveyManagerProvider = InstanceFactory.create(surveyManagerParam);
    this.surveyScreenFactoryProvider = InstanceFactory.create(surveyScreenFactoryParam);
    // Combines the cached RateAppController with the two survey inputs; the raw-cast DoubleCheck
    // on the next line makes it one LessonSurveyRouter per component.
    this.lessonSurveyRouterImplProvider = LessonSurveyRouterImpl_Factory.create(provideRateAppControllerProvider, surveyManagerProvider, surveyScreenFactoryProvider);
    this.provideLessonSurveyRouterProvider = DoubleCheck.provider((Provider) lessonSurveyRouterImplProvider);
    this.provideShareContentProvider = new ShareContentProvider(lessonDependenciesParam);
    // HintShareRule needs only Context. It is cached, so every ExplainExercisePresenter built from
    // the unscoped provider below receives the same rule.
    this.provideShareHintRuleProvider = DoubleCheck.provider(LessonModule_ProvideShareHintRuleFactory.create(provideContextProvider));
    this.explainExercisePresenterProvider = ExplainExercisePresenter_Factory.create(provideShareContentProvider, provideLessonAnalyticsProvider, provideShareHintRuleProvider);
    // Cached and built from the RemoteConfigUseCase and UserInteractor providers, so all
    // ExplainWordExerciseFragment injections from this component get the same object.
    this.provideWordCardParametersProvider = DoubleCheck.provider(LessonModule_ProvideWordCardParametersProviderFactory.create(provideRemoteConfigProvider, provideUserInteractorProvider));
  }

  // Returns the cached BlocksParser; repeated calls give one instance.
  @Override
  public BlocksParser provideBlocksParser() {
    return provideBlocksParserProvider.get();
  }

  // Skips provideContextProvider and asks LessonDependencies on every call; a null result raises
  // NullPointerException.
  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(lessonDependencies.provideContext());
  }

  // Same cached controller as getRateAppController; both names resolve to one binding.
  @Override
  public RateAppController provideRateVersionRouter() {
    return provideRateAppControllerProvider.get();
  }

  @Override
  public RateAppController getRateAppController() {
    return provideRateAppControllerProvider.get();
  }

  // Read straight from LessonDependencies on each call rather than through a cached provider; a
  // null result raises NullPointerException.
  @Override
  public RemoteConfigUseCase getRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(lessonDependencies.provideRemoteConfig());
  }

  // Bypasses provideEventsLoggerProvider and fetches the logger from LessonDependencies on each
  // call.
  @Override
  public EventsLogger getEventsLogger() {
    return Preconditions.checkNotNullFromComponent(lessonDependencies.provideEventsLogger());
  }

  // Each public inject overload delegates to a private helper that fills fields and returns the
  // instance; the return value is dropped here.
  @Override
  public void inject(LessonActivity target) {
    injectLessonActivity(target);
  }

  @Override
  public void inject(LessonResultsActivity target) {
    injectLessonResultsActivity(target);
  }

  @Override
  public void inject(ExplainExerciseFragment target) {
    injectExplainExerciseFragment(target);
  }

  @Override
  public void inject(ExplainSectionFragment target) {
    injectExplainSectionFragment(target);
  }

  @Override
  public void inject(ExplainWordExerciseFragment target) {
    injectExplainWordExerciseFragment(target);
  }

  // Fields are set one at a time in this order. The presenter, LessonInteractor, LessonAnalytics
  // and ExerciseFragmentFactory come from cached providers, so the interactor and analytics fields
  // hold the same instances the presenter binding was built from. AdAnalyticsEventHelper and
  // DefaultFragmentFactory are new per injection, and InstallDateStorageHelper, UserInteractor and
  // DeeplinkManager are fetched from LessonDependencies each time.
  private LessonActivity injectLessonActivity(LessonActivity instance) {
    LessonActivity_MembersInjector.injectMPresenter(instance, provideLessonActivityPresenterProvider.get());
    LessonActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelper());
    LessonActivity_MembersInjector.injectInstallDateStorageHelper(instance, Preconditions.checkNotNullFromComponent(lessonDependencies.provideInstallDateStorageHelper()));
    LessonActivity_MembersInjector.injectUserInteractor(instance, Preconditions.checkNotNullFromComponent(lessonDependencies.provideUserInteractor()));
    LessonActivity_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    LessonActivity_MembersInjector.injectExerciseFragmentFactory(instance, provideLessonFragmentFactoryProvider.get());
    LessonActivity_MembersInjector.injectDeeplinkManager(instance, Preconditions.checkNotNullFromComponent(lessonDependencies.provideDeeplinkManager()));
    LessonActivity_MembersInjector.injectAnalytics(instance, provideLessonAnalyticsProvider.get());
    LessonActivity_MembersInjector.injectLessonInteractor(instance, provideLessonInteractorProvider.get());
    return instance;
  }

  // The results presenter and survey router are cached per component, the helper and fragment
  // factory are fresh, and DeeplinkManager is fetched from LessonDependencies at injection time.
  private LessonResultsActivity injectLessonResultsActivity(LessonResultsActivity instance) {
    LessonResultsActivity_MembersInjector.injectMPresenter(instance, provideLessonResultsPresenterProvider.get());
    LessonResultsActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelper());
    LessonResultsActivity_MembersInjector.injectDeeplinkManager(instance, Preconditions.checkNotNullFromComponent(lessonDependencies.provideDeeplinkManager()));
    LessonResultsActivity_MembersInjector.injectLessonSurveyRouter(instance, provideLessonSurveyRouterProvider.get());
    LessonResultsActivity_MembersInjector.injectDefaultFragmentFactory(instance, defaultFragmentFactory());
    return instance;
  }

  // Passes the presenter Provider rather than an instance, so the fragment decides when and how
  // often a presenter is built; the courses repository is fetched from LessonDependencies once per
  // injection.
  private ExplainExerciseFragment injectExplainExerciseFragment(ExplainExerciseFragment instance) {
    ExplainExerciseFragment_MembersInjector.injectPresenterProvider(instance, explainExercisePresenterProvider);
    ExplainExerciseFragment_MembersInjector.injectCoursesRepository(instance, provideCommonCoursesRepositoryProvider.get());
    return instance;
  }

  // Only the cached LessonAnalytics is injected, the same object LessonActivity receives from this
  // component.
  private ExplainSectionFragment injectExplainSectionFragment(ExplainSectionFragment instance) {
    ExplainSectionFragment_MembersInjector.injectAnalytics(instance, provideLessonAnalyticsProvider.get());
    return instance;
  }

  // Receives the cached WordCardParametersProvider shared by all injections from this component.
  private ExplainWordExerciseFragment injectExplainWordExerciseFragment(ExplainWordExerciseFragment instance) {
    ExplainWordExerciseFragment_MembersInjector.injectWordCardParametersProvider(instance, provideWordCardParametersProvider.get());
    return instance;
  }

  // Stateless factory whose create throws NullPointerException on any null argument before
  // construction. The constructor is private and only this class calls it, so the component and
  // its InstanceFactory bindings never hold null inputs.
  private static final class Factory implements LessonComponent.Factory {
    @Override
    public LessonComponent create(LessonDependencies lessonDependencies,
        SurveyManager surveyManager,
        Function1<? super SurveyInPlace, ? extends FragmentScreen> surveyScreenFactory) {
      Preconditions.checkNotNull(lessonDependencies);
      Preconditions.checkNotNull(surveyManager);
      Preconditions.checkNotNull(surveyScreenFactory);
      return new DaggerLessonComponent(lessonDependencies, surveyManager, surveyScreenFactory);
    }
  }

  // Adapts LessonDependencies.getWorkManager to a Provider for CompleteLessonDelegate. Like the
  // other nested adapters below, it keeps no cache, so caching comes only from the DoubleCheck
  // wrapper of whichever binding consumes it.
  private static final class WorkManagerProvider implements Provider<WorkManager> {
    private final LessonDependencies lessonDependencies;

    WorkManagerProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public WorkManager get() {
      // checkNotNullFromComponent throws NullPointerException when the dependency returns null, so
      // the failure surfaces at this get() rather than later inside a consumer.
      return Preconditions.checkNotNullFromComponent(lessonDependencies.getWorkManager());
    }
  }

  // Feeds only LessonAnalyticsImpl; adAnalyticsEventHelper and getEventsLogger go to
  // LessonDependencies directly instead.
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final LessonDependencies lessonDependencies;

    EventsLoggerProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideEventsLogger());
    }
  }

  // Consumed by LocalProgressDelegate, LessonInteractor, NextLessonProviderImpl and
  // LessonResultPresenterFactory, and read once per ExplainExerciseFragment injection.
  private static final class CommonCoursesRepositoryProvider implements Provider<CommonCoursesRepository> {
    private final LessonDependencies lessonDependencies;

    CommonCoursesRepositoryProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public CommonCoursesRepository get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideCommonCoursesRepository());
    }
  }

  // Consumed by LocalProgressDelegate, LessonInteractor and LessonResultPresenterFactory.
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final LessonDependencies lessonDependencies;

    CourseProgressRepositoryProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideCourseProgressRepository());
    }
  }

  // Consumed by the cached LessonInteractor and LessonActivityPresenter bindings.
  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final LessonDependencies lessonDependencies;

    ErrorHandlerProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideErrorHandler());
    }
  }

  // Its only consumer is the cached LessonInteractor binding.
  private static final class LessonRepositoryProvider implements Provider<LessonRepository> {
    private final LessonDependencies lessonDependencies;

    LessonRepositoryProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public LessonRepository get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideLessonRepository());
    }
  }

  // Consumed by ShowRateRepository, RateAppController and WordCardParametersProvider;
  // getRemoteConfigUseCase bypasses it.
  private static final class RemoteConfigProvider implements Provider<RemoteConfigUseCase> {
    private final LessonDependencies lessonDependencies;

    RemoteConfigProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideRemoteConfig());
    }
  }

  // Consumed by ShowRateRepository and HintShareRule; provideContext bypasses it and calls
  // LessonDependencies itself.
  private static final class ContextProvider implements Provider<Context> {
    private final LessonDependencies lessonDependencies;

    ContextProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideContext());
    }
  }

  // Feeds TimeToShowRate; LessonActivity's installDateStorageHelper field is filled from
  // LessonDependencies directly instead.
  private static final class InstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final LessonDependencies lessonDependencies;

    InstallDateStorageHelperProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideInstallDateStorageHelper());
    }
  }

  // Consumed by RateAppController, ExerciseConverter, ExerciseFragmentFactory,
  // LessonResultPresenterFactory and WordCardParametersProvider; LessonActivity's userInteractor
  // field bypasses it.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final LessonDependencies lessonDependencies;

    UserInteractorProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideUserInteractor());
    }
  }

  // Consumed by RateAppController and LessonActivityPresenter.
  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final LessonDependencies lessonDependencies;

    PreferencesManagerProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.providePreferencesManager());
    }
  }

  // Its only consumer is the unscoped ExplainExercisePresenter provider.
  private static final class ShareContentProvider implements Provider<ShareContent> {
    private final LessonDependencies lessonDependencies;

    ShareContentProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public ShareContent get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideShareContent());
    }
  }

  // Feeds LessonResultPresenterFactory, reached only when the cached results presenter is first
  // built.
  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final LessonDependencies lessonDependencies;

    SaleInteractorProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideSaleInteractor());
    }
  }

  // Feeds LessonResultPresenterFactory alongside the sale, internet-state and next-lesson
  // providers.
  private static final class LessonWordsRepositoryProvider implements Provider<LessonWordsRepository> {
    private final LessonDependencies lessonDependencies;

    LessonWordsRepositoryProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public LessonWordsRepository get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideLessonWordsRepository());
    }
  }

  // Its only consumer is LessonResultPresenterFactory, like the two adapters above it.
  private static final class InternetStateProvider implements Provider<InternetState> {
    private final LessonDependencies lessonDependencies;

    InternetStateProvider(LessonDependencies lessonDependencies) {
      this.lessonDependencies = lessonDependencies;
    }

    @Override
    public InternetState get() {
      return Preconditions.checkNotNullFromComponent(lessonDependencies.provideInternetState());
    }
  }
}
