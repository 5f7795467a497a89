/*
 * Supplies the LoginRepository from an ApiService and a QdslHelper. get() resolves both from their
 * providers and delegates construction to GlobalDomainModule.provideLoginRepository, so the
 * repository is built from whatever instances those providers hand out at that moment.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public GlobalDomainModule_ProvideLoginRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(apiServiceProvider.get(), qdslHelperProvider.get());
  }

  public static GlobalDomainModule_ProvideLoginRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new GlobalDomainModule_ProvideLoginRepositoryFactory(apiServiceProvider, qdslHelperProvider);
  }

  public static LoginRepository provideLoginRepository(ApiService apiService,
      QdslHelper qdslHelper) {
    // Static, so other code can build the repository from instances it already holds.
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideLoginRepository(apiService, qdslHelper));
  }
}
