/*
 * Produces a LeaveEmailRepository by passing an ApiService to
 * LeaveEmailModule.provideLeaveEmailRepository. get resolves the service from its provider on each
 * call and delegates to the static method. That method turns a null result from the module into an
 * exception. Each call builds a new repository; the component adds caching by wrapping this
 * factory in DoubleCheck.
 */
package com.alnetor.ewaapp.leaveemail.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaveEmailModule_ProvideLeaveEmailRepositoryFactory implements Factory<LeaveEmailRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LeaveEmailModule_ProvideLeaveEmailRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeaveEmailRepository get() {
    return provideLeaveEmailRepository(apiServiceProvider.get());
  }

  public static LeaveEmailModule_ProvideLeaveEmailRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new LeaveEmailModule_ProvideLeaveEmailRepositoryFactory(apiServiceProvider);
  }

  public static LeaveEmailRepository provideLeaveEmailRepository(ApiService apiService) {
    // The check fails here, so a null repository never reaches the presenter.
    return Preconditions.checkNotNullFromProvides(LeaveEmailModule.provideLeaveEmailRepository(apiService));
  }
}
