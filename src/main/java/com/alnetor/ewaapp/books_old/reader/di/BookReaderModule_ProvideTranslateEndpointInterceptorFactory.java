/*
 * Produces an OkHttp Interceptor by passing an EndpointProvider, fetched from its injected
 * provider on each get, to the module's static method.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BookReaderModule_ProvideTranslateEndpointInterceptorFactory implements Factory<Interceptor> {
  /**
   * This field holds a Dagger provider of EndpointProvider, not an EndpointProvider itself; get
   * unwraps it before the call.
   */
  private final Provider<EndpointProvider> endpointProvider;

  public BookReaderModule_ProvideTranslateEndpointInterceptorFactory(
      Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    return provideTranslateEndpointInterceptor(endpointProvider.get());
  }

  public static BookReaderModule_ProvideTranslateEndpointInterceptorFactory create(
      Provider<EndpointProvider> endpointProvider) {
    return new BookReaderModule_ProvideTranslateEndpointInterceptorFactory(endpointProvider);
  }

  public static Interceptor provideTranslateEndpointInterceptor(EndpointProvider endpointProvider) {
    // A null interceptor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideTranslateEndpointInterceptor(endpointProvider));
  }
}
