/*
 * Builds a DictionaryInteractor on demand by pulling four dependencies from their providers and
 * handing them to InteractorsModule's provider method. The constructor or create() stores the
 * providers, and each get() resolves them and calls the static method, which rejects a null
 * result. No instance is cached here, so every get() call runs the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory implements Factory<DictionaryInteractor> {
  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory(
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public DictionaryInteractor get() {
    // The four providers are resolved left to right in this order on every call, so any work their
    // get() methods do is repeated each time a DictionaryInteractor is requested.
    return providesDictionaryInteractor$app_ewaRelease(dbProviderFactoryProvider.get(), apiClientProvider.get(), qdslHelperProvider.get(), userInteractorProvider.get());
  }

  public static InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory create(
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory(dbProviderFactoryProvider, apiClientProvider, qdslHelperProvider, userInteractorProvider);
  }

  public static DictionaryInteractor providesDictionaryInteractor$app_ewaRelease(
      DbProviderFactory dbProviderFactory, ApiClient apiClient, QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException when the module method returns null, so a null interactor fails here
    // rather than where it is used.
    return Preconditions.checkNotNullFromProvides(InteractorsModule.providesDictionaryInteractor$app_ewaRelease(dbProviderFactory, apiClient, qdslHelper, userInteractor));
  }
}
