/*
 * Builds ReaderConfig instances for dependency injection from three providers: a remote-config use
 * case, a user interactor and the book reader repository. get() fetches a value from each provider
 * and passes them to newInstance, which calls the ReaderConfig constructor directly. create wraps
 * the given providers in a new factory.
 */
package com.alnetor.ewaapp.books_old.reader.domain;

import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderConfig_Factory implements Factory<ReaderConfig> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<BookReaderRepository> repositoryProvider;

  public ReaderConfig_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BookReaderRepository> repositoryProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReaderConfig get() {
    // Nothing is cached here, so every get builds a new ReaderConfig. A single shared instance can
    // only come from a scope applied where this factory is used.
    return newInstance(remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), repositoryProvider.get());
  }

  public static ReaderConfig_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BookReaderRepository> repositoryProvider) {
    return new ReaderConfig_Factory(remoteConfigUseCaseProvider, userInteractorProvider, repositoryProvider);
  }

  public static ReaderConfig newInstance(RemoteConfigUseCase remoteConfigUseCase,
      UserInteractor userInteractor, BookReaderRepository repository) {
    return new ReaderConfig(remoteConfigUseCase, userInteractor, repository);
  }
}
