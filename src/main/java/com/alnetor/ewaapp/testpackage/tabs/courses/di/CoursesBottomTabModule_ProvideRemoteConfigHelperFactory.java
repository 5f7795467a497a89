/*
 * Supplies a RemoteConfigHelper by taking one RemoteConfigUseCase and one UserInteractor from its
 * providers and passing both to CoursesBottomTabModule.provideRemoteConfigHelper. Each get() asks
 * both providers again and calls the module method again, so whether callers share one helper
 * depends on how the surrounding component wraps this factory.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public CoursesBottomTabModule_ProvideRemoteConfigHelperFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    // The use case is fetched before the user interactor, matching the parameter order of
    // provideRemoteConfigHelper.
    return provideRemoteConfigHelper(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static CoursesBottomTabModule_ProvideRemoteConfigHelperFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new CoursesBottomTabModule_ProvideRemoteConfigHelperFactory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  public static RemoteConfigHelper provideRemoteConfigHelper(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideRemoteConfigHelper(remoteConfigUseCase, userInteractor));
  }
}
