/*
 * Supplies SubscriptionRepository by calling SubscriptionRootModule.provideSubscriptionRepository
 * with an ApiService and a FieldsHelper. The constructor and create only keep the two providers.
 * Each get() resolves both, the API service first, and passes them to the static
 * provideSubscriptionRepository, which calls the module method and rejects a null result.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  public SubscriptionRootModule_ProvideSubscriptionRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<FieldsHelper> fieldsHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Nothing is cached here: two get() calls run the module method twice, so a single shared
    // repository would have to come from a scope applied outside this class.
    return provideSubscriptionRepository(apiServiceProvider.get(), fieldsHelperProvider.get());
  }

  public static SubscriptionRootModule_ProvideSubscriptionRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<FieldsHelper> fieldsHelperProvider) {
    return new SubscriptionRootModule_ProvideSubscriptionRepositoryFactory(apiServiceProvider, fieldsHelperProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(ApiService apiService,
      FieldsHelper fieldsHelper) {
    return Preconditions.checkNotNullFromProvides(SubscriptionRootModule.provideSubscriptionRepository(apiService, fieldsHelper));
  }
}
