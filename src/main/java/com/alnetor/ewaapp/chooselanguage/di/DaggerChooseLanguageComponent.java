/*
 * Wires the choose-language screen: a component built from one ChooseLanguageDependencies object
 * turns each of its nine provide methods into a Provider, feeds those into the presenter factory,
 * and injects the resulting presenter into ChooseLanguageActivity. The presenter provider is
 * wrapped in DoubleCheck, so the first inject call builds the presenter and every later inject on
 * the same component receives that same instance. Dependencies are read lazily: nothing is asked
 * of ChooseLanguageDependencies until the presenter is first requested. A new component, made
 * through factory().create, starts with an empty cache.
 */
package com.alnetor.ewaapp.chooselanguage.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity_MembersInjector;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguagePresenter;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.memento.domain.MementoRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseLanguageComponent implements ChooseLanguageComponent {
  /**
   * Refers to this same object; it is set in the constructor before initialize runs.
   */
  private final DaggerChooseLanguageComponent chooseLanguageComponent;

  private Provider<LanguageInteractorFacade> provideLanguageInteractorFacadeProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<LessonWordsRepository> provideLessonWordsRepositoryProvider;

  private Provider<CoursesRepository> provideCoursesRepositoryProvider;

  /**
   * Holds the cached presenter provider; every inject call on this component goes through it.
   */
  private Provider<ChooseLanguagePresenter> provideChooseLanguagePresenterProvider;

  /**
   * Private, so components are made only through the nested Factory, which rejects a null
   * dependencies object first.
   */
  private DaggerChooseLanguageComponent(
      ChooseLanguageDependencies chooseLanguageDependenciesParam) {
    this.chooseLanguageComponent = this;
    initialize(chooseLanguageDependenciesParam);
  }

  public static ChooseLanguageComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each adapter keeps a reference to the dependencies object and calls its provide method only
   * when get() is called, so building the component does no dependency lookups.
   */
  private void initialize(final ChooseLanguageDependencies chooseLanguageDependenciesParam) {
    this.provideLanguageInteractorFacadeProvider = new LanguageInteractorFacadeProvider(chooseLanguageDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(chooseLanguageDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProviderProvider(chooseLanguageDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(chooseLanguageDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(chooseLanguageDependenciesParam);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(chooseLanguageDependenciesParam);
    this.provideMementoRepositoryProvider = new MementoRepositoryProvider(chooseLanguageDependenciesParam);
    this.provideLessonWordsRepositoryProvider = new LessonWordsRepositoryProvider(chooseLanguageDependenciesParam);
    this.provideCoursesRepositoryProvider = new CoursesRepositoryProvider(chooseLanguageDependenciesParam);
    // This line must come after the nine assignments above, because create stores the provider
    // objects it is given. Run earlier, it would capture null fields, and the first presenter
    // request would fail with a NullPointerException. DoubleCheck.provider memoizes the factory:
    // the first get() builds the presenter and later calls return the same object.
    this.provideChooseLanguagePresenterProvider = DoubleCheck.provider(ChooseLanguageModule_ProvideChooseLanguagePresenterFactory.create(provideLanguageInteractorFacadeProvider, provideUserInteractorProvider, provideL10nResourcesProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, provideCourseProgressRepositoryProvider, provideMementoRepositoryProvider, provideLessonWordsRepositoryProvider, provideCoursesRepositoryProvider));
  }

  @Override
  public void inject(ChooseLanguageActivity activity) {
    injectChooseLanguageActivity(activity);
  }

  /**
   * Only the presenter field is set. The method returns the instance, but inject does not use the
   * return value.
   */
  private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
    ChooseLanguageActivity_MembersInjector.injectPresenter(instance, provideChooseLanguagePresenterProvider.get());
    return instance;
  }

  /**
   * Entry point returned by factory(); each create call yields an independent component with its
   * own presenter cache.
   */
  private static final class Factory implements ChooseLanguageComponent.Factory {
    @Override
    public ChooseLanguageComponent create(ChooseLanguageDependencies chooseLanguageDependencies) {
      // A null dependencies object fails here with a NullPointerException at build time, rather
      // than later when an adapter first reads it.
      Preconditions.checkNotNull(chooseLanguageDependencies);
      return new DaggerChooseLanguageComponent(chooseLanguageDependencies);
    }
  }

  /**
   * Adapts one method of ChooseLanguageDependencies to the Provider interface; the other adapters
   * below follow the same pattern for their own types.
   */
  private static final class L10nResourcesProviderProvider implements Provider<L10nResourcesProvider> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    L10nResourcesProviderProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // checkNotNullFromComponent throws a NullPointerException if the dependencies object returns
      // null, so the presenter factory never receives null through these adapters.
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class LanguageInteractorFacadeProvider implements Provider<LanguageInteractorFacade> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    LanguageInteractorFacadeProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public LanguageInteractorFacade get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideLanguageInteractorFacade());
    }
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    UserInteractorProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideUserInteractor());
    }
  }

  private static final class CoursesRepositoryProvider implements Provider<CoursesRepository> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    CoursesRepositoryProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public CoursesRepository get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideCoursesRepository());
    }
  }

  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    CourseProgressRepositoryProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideCourseProgressRepository());
    }
  }

  private static final class LessonWordsRepositoryProvider implements Provider<LessonWordsRepository> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    LessonWordsRepositoryProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public LessonWordsRepository get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideLessonWordsRepository());
    }
  }

  private static final class MementoRepositoryProvider implements Provider<MementoRepository> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    MementoRepositoryProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public MementoRepository get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideMementoRepository());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    ErrorHandlerProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideErrorHandler());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final ChooseLanguageDependencies chooseLanguageDependencies;

    EventsLoggerProvider(ChooseLanguageDependencies chooseLanguageDependencies) {
      this.chooseLanguageDependencies = chooseLanguageDependencies;
    }

    @Override
    public EventsLogger get() {
      // Like every adapter here, this one calls the dependencies method on each get(). The
      // DoubleCheck around the presenter is what stops repeat calls once the presenter exists.
      return Preconditions.checkNotNullFromComponent(chooseLanguageDependencies.provideEventsLogger());
    }
  }
}
