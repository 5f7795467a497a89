/*
 * Supplies a ChooseLanguagePresenter by collecting nine dependencies from providers and passing
 * them to the static ChooseLanguageModule.provideChooseLanguagePresenter method, which decides how
 * the presenter is built. The constructor and create only store the providers. get() queries all
 * nine in a fixed order each time it runs and then calls the static provide method, which wraps
 * the module's result in a non-null check. Callers that want one presenter per scope wrap this
 * factory in a caching provider, as DaggerChooseLanguageComponent does with DoubleCheck.
 */
package com.alnetor.ewaapp.chooselanguage.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguagePresenter;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.memento.domain.MementoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseLanguageModule_ProvideChooseLanguagePresenterFactory implements Factory<ChooseLanguagePresenter> {
  /**
   * Each provider field is read only in get(). None of them is called while the factory is being
   * built, so a dependency that is costly or not yet available is not touched until a presenter is
   * requested.
   */
  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<MementoRepository> mementoRepositoryProvider;

  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  public ChooseLanguageModule_ProvideChooseLanguagePresenterFactory(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    this.languageInteractorProvider = languageInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.mementoRepositoryProvider = mementoRepositoryProvider;
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  @Override
  public ChooseLanguagePresenter get() {
    // Argument order here must match the parameter order of provideChooseLanguagePresenter. Every
    // parameter has a distinct type, so a swapped argument would not compile. The order of the
    // get() calls also sets the order in which the providers run, from the language facade to the
    // courses repository.
    return provideChooseLanguagePresenter(languageInteractorProvider.get(), userInteractorProvider.get(), l10nResourcesProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), courseProgressRepositoryProvider.get(), mementoRepositoryProvider.get(), lessonWordsRepositoryProvider.get(), coursesRepositoryProvider.get());
  }

  public static ChooseLanguageModule_ProvideChooseLanguagePresenterFactory create(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    return new ChooseLanguageModule_ProvideChooseLanguagePresenterFactory(languageInteractorProvider, userInteractorProvider, l10nResourcesProvider, errorHandlerProvider, eventsLoggerProvider, courseProgressRepositoryProvider, mementoRepositoryProvider, lessonWordsRepositoryProvider, coursesRepositoryProvider);
  }

  /**
   * Static entry point that callers with ready-made dependencies can use directly. If the module
   * method returns null, checkNotNullFromProvides throws a NullPointerException instead of handing
   * null to the caller.
   */
  public static ChooseLanguagePresenter provideChooseLanguagePresenter(
      LanguageInteractorFacade languageInteractor, UserInteractor userInteractor,
      L10nResourcesProvider l10nResourcesProvider, ErrorHandler errorHandler,
      EventsLogger eventsLogger, CourseProgressRepository courseProgressRepository,
      MementoRepository mementoRepository, LessonWordsRepository lessonWordsRepository,
      CoursesRepository coursesRepository) {
    return Preconditions.checkNotNullFromProvides(ChooseLanguageModule.provideChooseLanguagePresenter(languageInteractor, userInteractor, l10nResourcesProvider, errorHandler, eventsLogger, courseProgressRepository, mementoRepository, lessonWordsRepository, coursesRepository));
  }
}
