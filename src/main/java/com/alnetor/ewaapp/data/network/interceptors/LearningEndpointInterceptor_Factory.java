/*
 * Creates a LearningEndpointInterceptor from a Provider of EndpointProvider. get() resolves that
 * provider on each call and passes the result to newInstance, so each call builds a new
 * interceptor.
 */
package com.alnetor.ewaapp.data.network.interceptors;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningEndpointInterceptor_Factory implements Factory<LearningEndpointInterceptor> {
  // The provider is stored rather than resolved here, so the EndpointProvider is looked up only
  // when get() runs.
  private final Provider<EndpointProvider> endpointProvider;

  public LearningEndpointInterceptor_Factory(Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public LearningEndpointInterceptor get() {
    return newInstance(endpointProvider.get());
  }

  public static LearningEndpointInterceptor_Factory create(
      Provider<EndpointProvider> endpointProvider) {
    return new LearningEndpointInterceptor_Factory(endpointProvider);
  }

  public static LearningEndpointInterceptor newInstance(EndpointProvider endpointProvider) {
    return new LearningEndpointInterceptor(endpointProvider);
  }
}
