/*
 * Assembles a LessonInteractor from nine collaborators, each held behind its own provider. get
 * resolves all nine and forwards them through the static provideLessonInteractor to
 * LessonModule.Companion.provideLessonInteractor, which is also where a null result is rejected.
 * The constructor and create only store providers, so no dependency is built until get is called.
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

public final class LessonModule_Companion_ProvideLessonInteractorFactory implements Factory<LessonInteractor> {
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
   * Parameter order here, in create and in provideLessonInteractor is the same, and get passes
   * values by position. When adding a dependency, keep all three lists aligned so that each value
   * reaches the parameter meant for it.
   */
  public LessonModule_Companion_ProvideLessonInteractorFactory(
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
    // Arguments are evaluated left to right, so the nine providers are asked in declaration order,
    // the repository first and the local progress delegate last. If one provider throws, the later
    // ones are never called and no interactor is built. Nothing is cached, so each call repeats
    // all nine lookups.
    return provideLessonInteractor(repositoryProvider.get(), exerciseConverterProvider.get(), sectionConverterProvider.get(), lessonAnalyticsProvider.get(), courseProgressRepositoryProvider.get(), errorHandlerProvider.get(), completeLessonDelegateProvider.get(), coursesRepositoryProvider.get(), localProgressDelegateProvider.get());
  }

  /**
   * This is the static counterpart of the constructor. It returns a fresh factory on each call,
   * unlike the no-argument factories in this package, which hand out one shared instance.
   */
  public static LessonModule_Companion_ProvideLessonInteractorFactory create(
      Provider<LessonRepository> repositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<LocalProgressDelegate> localProgressDelegateProvider) {
    return new LessonModule_Companion_ProvideLessonInteractorFactory(repositoryProvider, exerciseConverterProvider, sectionConverterProvider, lessonAnalyticsProvider, courseProgressRepositoryProvider, errorHandlerProvider, completeLessonDelegateProvider, coursesRepositoryProvider, localProgressDelegateProvider);
  }

  /**
   * This can be used without providers when the caller already holds all nine instances; the
   * result is whatever LessonModule.Companion.provideLessonInteractor builds from them.
   */
  public static LessonInteractor provideLessonInteractor(LessonRepository repository,
      ExerciseConverter exerciseConverter, SectionConverter sectionConverter,
      LessonAnalytics lessonAnalytics, CourseProgressRepository courseProgressRepository,
      ErrorHandler errorHandler, CompleteLessonDelegate completeLessonDelegate,
      CommonCoursesRepository coursesRepository, LocalProgressDelegate localProgressDelegate) {
    // A null from the module method is turned into a NullPointerException, so a LessonInteractor
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideLessonInteractor(repository, exerciseConverter, sectionConverter, lessonAnalytics, courseProgressRepository, errorHandler, completeLessonDelegate, coursesRepository, localProgressDelegate));
  }
}
