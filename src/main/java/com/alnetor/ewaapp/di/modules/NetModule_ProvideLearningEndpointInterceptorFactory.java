/*
 * Produces an Interceptor from an EndpointProvider via
 * NetModule.provideLearningEndpointInterceptor. It has the same shape as
 * InterceptorModule_ProvideEndpointInterceptorFactory but calls a different module method.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideLearningEndpointInterceptorFactory implements Factory<Interceptor> {
  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideLearningEndpointInterceptorFactory(
      Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    // The EndpointProvider is resolved only when an Interceptor is requested, and each request
    // runs the module method again.
    return provideLearningEndpointInterceptor(endpointProvider.get());
  }

  public static NetModule_ProvideLearningEndpointInterceptorFactory create(
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideLearningEndpointInterceptorFactory(endpointProvider);
  }

  public static Interceptor provideLearningEndpointInterceptor(EndpointProvider endpointProvider) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetModule.provideLearningEndpointInterceptor(endpointProvider));
  }
}
