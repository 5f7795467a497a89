/*
 * Supplies a WordCardParametersProvider to Dagger by resolving a RemoteConfigUseCase and a
 * UserInteractor from their providers on each get(). It then passes both to
 * LessonModule.provideWordCardParametersProvider. Nothing is cached, so each get() calls the
 * module method anew.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.WordCardParametersProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideWordCardParametersProviderFactory implements Factory<WordCardParametersProvider> {
  /**
   * The providers are kept unresolved until get(), and their order matches the module method's
   * parameters.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_ProvideWordCardParametersProviderFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WordCardParametersProvider get() {
    // The remote config provider is asked before the user interactor provider because arguments
    // are evaluated left to right.
    return provideWordCardParametersProvider(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static LessonModule_ProvideWordCardParametersProviderFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LessonModule_ProvideWordCardParametersProviderFactory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  public static WordCardParametersProvider provideWordCardParametersProvider(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideWordCardParametersProvider(remoteConfigUseCase, userInteractor));
  }
}
