/*
 * Produces an OkHttp Interceptor from an EndpointProvider via
 * InterceptorModule.provideEndpointInterceptor. get() resolves the provider and delegates to the
 * static method, which can also be called directly with an EndpointProvider that is already
 * resolved.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideEndpointInterceptorFactory implements Factory<Interceptor> {
  private final Provider<EndpointProvider> endpointProvider;

  public InterceptorModule_ProvideEndpointInterceptorFactory(
      Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    // The module method is called again on each get(), so separate requests for this binding may
    // receive different Interceptor objects.
    return provideEndpointInterceptor(endpointProvider.get());
  }

  public static InterceptorModule_ProvideEndpointInterceptorFactory create(
      Provider<EndpointProvider> endpointProvider) {
    return new InterceptorModule_ProvideEndpointInterceptorFactory(endpointProvider);
  }

  public static Interceptor provideEndpointInterceptor(EndpointProvider endpointProvider) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.provideEndpointInterceptor(endpointProvider));
  }
}
