/*
 * Supplies a Boolean to Dagger by resolving a UserInteractor and a RemoteConfigUseCase and passing
 * both to CoursesModule.provideIsShowCustomErrorPopUpParams. Each get() recomputes the value, so
 * it is read at each injection rather than fixed when this factory is built.
 */
package com.alnetor.ewaapp.courses.classic.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory implements Factory<Boolean> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result from the static method is boxed to Boolean here to satisfy
    // Factory<Boolean>.
    return provideIsShowCustomErrorPopUpParams(userInteractorProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory(userInteractorProvider, remoteConfigUseCaseProvider);
  }

  /**
   * This returns a primitive boolean, so unlike the object-returning factories it needs no null
   * check on the module result.
   */
  public static boolean provideIsShowCustomErrorPopUpParams(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase) {
    return CoursesModule.provideIsShowCustomErrorPopUpParams(userInteractor, remoteConfigUseCase);
  }
}
