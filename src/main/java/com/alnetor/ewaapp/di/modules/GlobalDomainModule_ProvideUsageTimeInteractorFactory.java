/*
 * Supplies a UsageTimeController by taking a PreferencesManager and an ApiService from their
 * providers and passing both to GlobalDomainModule.provideUsageTimeInteractor. The static create
 * method builds the factory, and get runs the whole chain again on every call.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUsageTimeInteractorFactory implements Factory<UsageTimeController> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GlobalDomainModule_ProvideUsageTimeInteractorFactory(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UsageTimeController get() {
    // Java evaluates arguments left to right, so the preferences provider is asked before the API
    // provider. If either one throws, the module method is never reached.
    return provideUsageTimeInteractor(preferencesManagerProvider.get(), apiServiceProvider.get());
  }

  public static GlobalDomainModule_ProvideUsageTimeInteractorFactory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GlobalDomainModule_ProvideUsageTimeInteractorFactory(preferencesManagerProvider, apiServiceProvider);
  }

  public static UsageTimeController provideUsageTimeInteractor(
      PreferencesManager preferencesManager, ApiService apiService) {
    // If the module method returns null, Dagger's check throws a NullPointerException, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideUsageTimeInteractor(preferencesManager, apiService));
  }
}
