/*
 * Supplies a WordCardParametersProvider by taking a RemoteConfigUseCase and a UserInteractor from
 * their providers and passing both to LessonModule.Companion.provideWordCardParametersProvider.
 * The providers are stored at construction and only resolved inside get(). No result is cached
 * here, so each get() resolves both dependencies again and calls the module method again.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.WordCardParametersProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideWordCardParametersProviderFactory implements Factory<WordCardParametersProvider> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_Companion_ProvideWordCardParametersProviderFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WordCardParametersProvider get() {
    // Arguments are evaluated left to right, so the remote config use case is resolved before the
    // user interactor. An exception from either provider leaves get() before the module method is
    // reached.
    return provideWordCardParametersProvider(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static LessonModule_Companion_ProvideWordCardParametersProviderFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LessonModule_Companion_ProvideWordCardParametersProviderFactory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  public static WordCardParametersProvider provideWordCardParametersProvider(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null parameters provider is never injected.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideWordCardParametersProvider(remoteConfigUseCase, userInteractor));
  }
}
