/*
 * Builds DbProviderFactory objects for Dagger from three providers: a model converter, a
 * preferences manager and a user interactor. The providers are stored at construction. Each get
 * call asks all three providers for a value and passes the values to the DbProviderFactory
 * constructor, so every call makes a new object unless the providers themselves hand out shared
 * instances.
 */
package com.alnetor.ewaapp.data.database.realm;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbProviderFactory_Factory implements Factory<DbProviderFactory> {
  private final Provider<ModelConverter> modelConverterProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public DbProviderFactory_Factory(Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.modelConverterProvider = modelConverterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public DbProviderFactory get() {
    // The providers are read at each get call rather than at construction, in constructor argument
    // order, so dependencies are resolved lazily.
    return newInstance(modelConverterProvider.get(), mPreferencesManagerProvider.get(), userInteractorProvider.get());
  }

  public static DbProviderFactory_Factory create(Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new DbProviderFactory_Factory(modelConverterProvider, mPreferencesManagerProvider, userInteractorProvider);
  }

  /**
   * This is the static path for callers that already hold the three dependencies and need no
   * providers.
   */
  public static DbProviderFactory newInstance(ModelConverter modelConverter,
      PreferencesManager mPreferencesManager, UserInteractor userInteractor) {
    return new DbProviderFactory(modelConverter, mPreferencesManager, userInteractor);
  }
}
