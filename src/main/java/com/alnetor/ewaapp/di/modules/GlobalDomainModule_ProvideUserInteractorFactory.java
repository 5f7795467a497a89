/*
 * Supplies a UserInteractor by taking a UserRepository and a PreferencesManager from their
 * providers and handing them to GlobalDomainModule.provideUserInteractor. The factory keeps no
 * built instance, so each get call asks both providers and the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The providers are stored as given, with no null check, so a null provider fails only when get
   * runs.
   */
  public GlobalDomainModule_ProvideUserInteractorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserInteractor get() {
    // The repository provider is asked first and the preferences provider second, following the
    // argument order.
    return provideUserInteractor(userRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static GlobalDomainModule_ProvideUserInteractorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GlobalDomainModule_ProvideUserInteractorFactory(userRepositoryProvider, preferencesManagerProvider);
  }

  public static UserInteractor provideUserInteractor(UserRepository userRepository,
      PreferencesManager preferencesManager) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideUserInteractor(userRepository, preferencesManager));
  }
}
