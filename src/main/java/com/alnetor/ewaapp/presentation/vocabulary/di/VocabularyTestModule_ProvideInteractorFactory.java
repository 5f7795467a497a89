/*
 * Produces the VocabularyTestInteractor by passing a repository and a remote-config use case to
 * VocabularyTestModule.provideInteractor. get() resolves both providers on each call and delegates
 * to the static provideInteractor, which also serves callers holding ready values. This factory
 * caches nothing; in DaggerVocabularyTestComponent it is wrapped in DoubleCheck.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di;

import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VocabularyTestModule_ProvideInteractorFactory implements Factory<VocabularyTestInteractor> {
  private final Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public VocabularyTestModule_ProvideInteractorFactory(
      Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.vocabularyTestRepositoryProvider = vocabularyTestRepositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  /**
   * The repository is resolved before remote config; if the repository provider is cached,
   * repeated calls reuse it while still building a new interactor.
   */
  @Override
  public VocabularyTestInteractor get() {
    return provideInteractor(vocabularyTestRepositoryProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static VocabularyTestModule_ProvideInteractorFactory create(
      Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new VocabularyTestModule_ProvideInteractorFactory(vocabularyTestRepositoryProvider, remoteConfigUseCaseProvider);
  }

  public static VocabularyTestInteractor provideInteractor(
      VocabularyTestRepository vocabularyTestRepository,
      RemoteConfigUseCase remoteConfigUseCase) {
    // A null return from the module method throws NullPointerException here instead of letting
    // null reach an injected field.
    return Preconditions.checkNotNullFromProvides(VocabularyTestModule.provideInteractor(vocabularyTestRepository, remoteConfigUseCase));
  }
}
