/*
 * Supplies a LessonInteractor to Dagger by pulling nine dependencies from their providers and
 * passing them to LessonModule.provideLessonInteractor. Every get() asks each provider for its
 * value again and calls the module method again, because this class caches nothing. Any reuse of
 * instances has to come from scoping elsewhere in the graph. The static create and
 * provideLessonInteractor methods let a component either hold a factory instance or call the
 * module method directly with values it already has. The only state is the nine provider
 * references fixed at construction.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.lesson.domain.CompleteLessonDelegate;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.presentation.lesson.domain.LocalProgressDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets a component hand this object out wherever a
 * Provider<LessonInteractor> is expected.
 */
public final class LessonModule_ProvideLessonInteractorFactory implements Factory<LessonInteractor> {
  /**
   * The providers stay unresolved until get() runs. Their order matches the parameter order of the
   * module method.
   */
  private final Provider<LessonRepository> repositoryProvider;

  private final Provider<ExerciseConverter> exerciseConverterProvider;

  private final Provider<SectionConverter> sectionConverterProvider;

  private final Provider<LessonAnalytics> lessonAnalyticsProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CompleteLessonDelegate> completeLessonDelegateProvider;

  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  private final Provider<LocalProgressDelegate> localProgressDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies yet.
   */
  public LessonModule_ProvideLessonInteractorFactory(
      Provider<LessonRepository> repositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<LocalProgressDelegate> localProgressDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.exerciseConverterProvider = exerciseConverterProvider;
    this.sectionConverterProvider = sectionConverterProvider;
    this.lessonAnalyticsProvider = lessonAnalyticsProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.completeLessonDelegateProvider = completeLessonDelegateProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.localProgressDelegateProvider = localProgressDelegateProvider;
  }

  @Override
  public LessonInteractor get() {
    // Arguments are evaluated left to right, so repositoryProvider is asked first and
    // localProgressDelegateProvider last. If any provider throws, no interactor is built.
    return provideLessonInteractor(repositoryProvider.get(), exerciseConverterProvider.get(), sectionConverterProvider.get(), lessonAnalyticsProvider.get(), courseProgressRepositoryProvider.get(), errorHandlerProvider.get(), completeLessonDelegateProvider.get(), coursesRepositoryProvider.get(), localProgressDelegateProvider.get());
  }

  /**
   * Static equivalent of the constructor, used when wiring the graph.
   */
  public static LessonModule_ProvideLessonInteractorFactory create(
      Provider<LessonRepository> repositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<LocalProgressDelegate> localProgressDelegateProvider) {
    return new LessonModule_ProvideLessonInteractorFactory(repositoryProvider, exerciseConverterProvider, sectionConverterProvider, lessonAnalyticsProvider, courseProgressRepositoryProvider, errorHandlerProvider, completeLessonDelegateProvider, coursesRepositoryProvider, localProgressDelegateProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds all nine values.
   */
  public static LessonInteractor provideLessonInteractor(LessonRepository repository,
      ExerciseConverter exerciseConverter, SectionConverter sectionConverter,
      LessonAnalytics lessonAnalytics, CourseProgressRepository courseProgressRepository,
      ErrorHandler errorHandler, CompleteLessonDelegate completeLessonDelegate,
      CommonCoursesRepository coursesRepository, LocalProgressDelegate localProgressDelegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideLessonInteractor(repository, exerciseConverter, sectionConverter, lessonAnalytics, courseProgressRepository, errorHandler, completeLessonDelegate, coursesRepository, localProgressDelegate));
  }
}
