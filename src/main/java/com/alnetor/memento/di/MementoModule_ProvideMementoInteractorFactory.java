/*
 * Supplies a MementoInteractor by pulling a repository, a dictionary interactor and user deps from
 * three providers and passing them to MementoModule.provideMementoInteractor. Each get() asks
 * every provider again and calls the module method again, so any single-instance behaviour has to
 * come from a caching wrapper around this factory. The static provideMementoInteractor lets a
 * caller that already holds the three objects skip the providers.
 */
package com.alnetor.memento.di;

import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor;
import com.alnetor.memento.di.userdeps.MementoUserDeps;
import com.alnetor.memento.domain.MementoInteractor;
import com.alnetor.memento.domain.MementoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoModule_ProvideMementoInteractorFactory implements Factory<MementoInteractor> {
  // Providers are stored rather than resolved here, so nothing upstream is built until get() runs.
  private final Provider<MementoRepository> repositoryProvider;

  private final Provider<MementoDictionaryInteractor> dictionaryInteractorProvider;

  private final Provider<MementoUserDeps> userInteractorProvider;

  public MementoModule_ProvideMementoInteractorFactory(
      Provider<MementoRepository> repositoryProvider,
      Provider<MementoDictionaryInteractor> dictionaryInteractorProvider,
      Provider<MementoUserDeps> userInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dictionaryInteractorProvider = dictionaryInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MementoInteractor get() {
    // Providers are resolved in argument order: repository, dictionary interactor, then user deps.
    // If one of them throws, the providers after it are never asked.
    return provideMementoInteractor(repositoryProvider.get(), dictionaryInteractorProvider.get(), userInteractorProvider.get());
  }

  public static MementoModule_ProvideMementoInteractorFactory create(
      Provider<MementoRepository> repositoryProvider,
      Provider<MementoDictionaryInteractor> dictionaryInteractorProvider,
      Provider<MementoUserDeps> userInteractorProvider) {
    return new MementoModule_ProvideMementoInteractorFactory(repositoryProvider, dictionaryInteractorProvider, userInteractorProvider);
  }

  public static MementoInteractor provideMementoInteractor(MementoRepository repository,
      MementoDictionaryInteractor dictionaryInteractor, MementoUserDeps userInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null interactor from this path.
    return Preconditions.checkNotNullFromProvides(MementoModule.provideMementoInteractor(repository, dictionaryInteractor, userInteractor));
  }
}
