/*
 * Builds RemoteConfigUploadingWorker.Factory from a UserRepository and a RemoteConfigUseCase. Both
 * come from providers kept by this factory and are fetched only inside get, the repository first
 * and then the use case. Each get hands back a new worker factory.
 */
package com.alnetor.ewaapp.utils.workmanager.workers;

import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigUploadingWorker_Factory_Factory implements Factory<RemoteConfigUploadingWorker.Factory> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public RemoteConfigUploadingWorker_Factory_Factory(Provider<UserRepository> repositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public RemoteConfigUploadingWorker.Factory get() {
    // Anything thrown by either provider propagates out of get before a worker factory is built.
    return newInstance(repositoryProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static RemoteConfigUploadingWorker_Factory_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new RemoteConfigUploadingWorker_Factory_Factory(repositoryProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Takes the two dependencies already resolved, for callers that skip the providers.
   */
  public static RemoteConfigUploadingWorker.Factory newInstance(UserRepository repository,
      RemoteConfigUseCase remoteConfigUseCase) {
    return new RemoteConfigUploadingWorker.Factory(repository, remoteConfigUseCase);
  }
}
