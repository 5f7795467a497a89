/*
 * Assembles a LessonInteractor from nine dependencies by passing them to
 * LanguageLevelLessonContainerModule.Companion.provideLessonInteractor. The constructor and
 * create() only store one Provider per dependency; get() resolves all nine in a fixed order and
 * hands them to the static provide method, which rejects a null interactor. Several inputs, such
 * as the ExerciseConverter, CourseProgressRepository and CommonCoursesRepository, are also types
 * that other factories in this package produce.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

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

public final class LanguageLevelLessonContainerModule_Companion_ProvideLessonInteractorFactory implements Factory<LessonInteractor> {
  /**
   * One Provider field per companion parameter; none is called before get(), so constructing this
   * factory triggers no dependency creation.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<ExerciseConverter> exerciseConverterProvider;

  private final Provider<SectionConverter> sectionConverterProvider;

  private final Provider<LessonAnalytics> analyticsProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<CompleteLessonDelegate> completeLessonDelegateProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Separate from courseProgressRepositoryProvider: this one yields a CommonCoursesRepository.
   */
  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  private final Provider<LocalProgressDelegate> localProgressDelegateProvider;

  /**
   * Every parameter has a distinct type argument, so swapping two would fail to compile unless one
   * type is assignable to the other; the order still mirrors create(), get() and
   * provideLessonInteractor.
   */
  public LanguageLevelLessonContainerModule_Companion_ProvideLessonInteractorFactory(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<LessonAnalytics> analyticsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<LocalProgressDelegate> localProgressDelegateProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.exerciseConverterProvider = exerciseConverterProvider;
    this.sectionConverterProvider = sectionConverterProvider;
    this.analyticsProvider = analyticsProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.completeLessonDelegateProvider = completeLessonDelegateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.localProgressDelegateProvider = localProgressDelegateProvider;
  }

  @Override
  public LessonInteractor get() {
    // Arguments are evaluated left to right, so the lesson repository is resolved first and the
    // local progress delegate last; if any lookup throws, later ones are skipped and no interactor
    // is built. Each call repeats all nine lookups and the companion call.
    return provideLessonInteractor(lessonRepositoryProvider.get(), exerciseConverterProvider.get(), sectionConverterProvider.get(), analyticsProvider.get(), courseProgressRepositoryProvider.get(), completeLessonDelegateProvider.get(), errorHandlerProvider.get(), coursesRepositoryProvider.get(), localProgressDelegateProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list exactly and returns a new factory on each call, since
   * the nine Providers are per-instance state.
   */
  public static LanguageLevelLessonContainerModule_Companion_ProvideLessonInteractorFactory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<LessonAnalytics> analyticsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<LocalProgressDelegate> localProgressDelegateProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideLessonInteractorFactory(lessonRepositoryProvider, exerciseConverterProvider, sectionConverterProvider, analyticsProvider, courseProgressRepositoryProvider, completeLessonDelegateProvider, errorHandlerProvider, coursesRepositoryProvider, localProgressDelegateProvider);
  }

  /**
   * Callable directly with already resolved dependencies, skipping the Providers; the order must
   * match the companion method's signature.
   */
  public static LessonInteractor provideLessonInteractor(LessonRepository lessonRepository,
      ExerciseConverter exerciseConverter, SectionConverter sectionConverter,
      LessonAnalytics analytics, CourseProgressRepository courseProgressRepository,
      CompleteLessonDelegate completeLessonDelegate, ErrorHandler errorHandler,
      CommonCoursesRepository coursesRepository, LocalProgressDelegate localProgressDelegate) {
    // A null return from the companion becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideLessonInteractor(lessonRepository, exerciseConverter, sectionConverter, analytics, courseProgressRepository, completeLessonDelegate, errorHandler, coursesRepository, localProgressDelegate));
  }
}
