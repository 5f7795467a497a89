/*
 * Assembles the SessionController from eighteen collaborators covering login, preferences, event
 * logging, database providers, device info, the network API, user and language logic, usage time,
 * course progress, Memento, lesson words, courses, deeplinks, onboarding versions, the roadmap,
 * library cleanup and language-level testing. The constructor stores one Provider per
 * collaborator. get() resolves every one of them in declaration order and passes the instances to
 * GlobalDomainModule.provideSessionController$app_ewaRelease, checking the result for null before
 * returning it. Keeping the constructor, create(), get() and the static provide method aligned in
 * order is the main rule when adding or removing a dependency.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.library_domain.LibraryCleaner;
import com.alnetor.memento.domain.MementoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an injector obtains a SessionController by calling get().
 * Nothing in this class keeps the built instance between calls.
 */
public final class GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory implements Factory<SessionController> {
  /**
   * Each field holds a Provider rather than an instance, so no collaborator is requested until
   * get() runs.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<MementoRepository> mementoRepositoryProvider;

  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  /**
   * Unlike its neighbours, this field's name lacks the Provider suffix. It still holds a
   * Provider<OnboardingVersionProvider> and is resolved with get() like the others.
   */
  private final Provider<OnboardingVersionProvider> onboardingVersionProvider;

  private final Provider<RoadmapRepository> roadmapRepositoryProvider;

  private final Provider<LibraryCleaner> libraryCleanerProvider;

  private final Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider;

  /**
   * Parameters arrive in the same order as the fields and as the module method's arguments. The
   * constructor only stores them and never calls get(), so building the factory triggers no
   * construction of any collaborator.
   */
  public GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<LibraryCleaner> libraryCleanerProvider,
      Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.mementoRepositoryProvider = mementoRepositoryProvider;
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.onboardingVersionProvider = onboardingVersionProvider;
    this.roadmapRepositoryProvider = roadmapRepositoryProvider;
    this.libraryCleanerProvider = libraryCleanerProvider;
    this.languageLevelTestHelperProvider = languageLevelTestHelperProvider;
  }

  @Override
  public SessionController get() {
    // All eighteen providers are resolved left to right before the module method runs. An
    // exception from any provider aborts the rest: for example, a failure in
    // dbProviderFactoryProvider, the fourth, means deviceInfoUseCaseProvider and every later
    // provider is never asked.
    return provideSessionController$app_ewaRelease(loginRepositoryProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), dbProviderFactoryProvider.get(), deviceInfoUseCaseProvider.get(), apiServiceProvider.get(), userInteractorProvider.get(), languageUseCaseProvider.get(), usageTimeControllerProvider.get(), courseProgressRepositoryProvider.get(), mementoRepositoryProvider.get(), lessonWordsRepositoryProvider.get(), coursesRepositoryProvider.get(), deeplinkManagerProvider.get(), onboardingVersionProvider.get(), roadmapRepositoryProvider.get(), libraryCleanerProvider.get(), languageLevelTestHelperProvider.get());
  }

  /**
   * Its parameter list mirrors the constructor exactly, so both must change together when a
   * dependency is added or removed.
   */
  public static GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<RoadmapRepository> roadmapRepositoryProvider,
      Provider<LibraryCleaner> libraryCleanerProvider,
      Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider) {
    return new GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory(loginRepositoryProvider, preferencesManagerProvider, eventsLoggerProvider, dbProviderFactoryProvider, deviceInfoUseCaseProvider, apiServiceProvider, userInteractorProvider, languageUseCaseProvider, usageTimeControllerProvider, courseProgressRepositoryProvider, mementoRepositoryProvider, lessonWordsRepositoryProvider, coursesRepositoryProvider, deeplinkManagerProvider, onboardingVersionProvider, roadmapRepositoryProvider, libraryCleanerProvider, languageLevelTestHelperProvider);
  }

  /**
   * Static form that takes ready instances, so code can build a SessionController without
   * providers. Its parameter order defines the order in which get() must pass its resolved values.
   */
  public static SessionController provideSessionController$app_ewaRelease(
      LoginRepository loginRepository, PreferencesManager preferencesManager,
      EventsLogger eventsLogger, DbProviderFactory dbProviderFactory,
      DeviceInfoUseCase deviceInfoUseCase, ApiService apiService, UserInteractor userInteractor,
      LanguageUseCase languageUseCase, UsageTimeController usageTimeController,
      CourseProgressRepository courseProgressRepository, MementoRepository mementoRepository,
      LessonWordsRepository lessonWordsRepository, CoursesRepository coursesRepository,
      DeeplinkManager deeplinkManager, OnboardingVersionProvider onboardingVersionProvider,
      RoadmapRepository roadmapRepository, LibraryCleaner libraryCleaner,
      LanguageLevelTestHelper languageLevelTestHelper) {
    // Every argument keeps the position in which it was received. A null result from
    // GlobalDomainModule becomes a NullPointerException here, so a SessionController returned by
    // get() is never null.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideSessionController$app_ewaRelease(loginRepository, preferencesManager, eventsLogger, dbProviderFactory, deviceInfoUseCase, apiService, userInteractor, languageUseCase, usageTimeController, courseProgressRepository, mementoRepository, lessonWordsRepository, coursesRepository, deeplinkManager, onboardingVersionProvider, roadmapRepository, libraryCleaner, languageLevelTestHelper));
  }
}
