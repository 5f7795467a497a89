/*
 * Supplies an OkHttp Interceptor built by WordCraftModule.provideWordCraftEndpointInterceptor from
 * the EndpointProvider resolved on each get().
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class WordCraftModule_ProvideWordCraftEndpointInterceptorFactory implements Factory<Interceptor> {
  /**
   * Unlike the other fields in these factories, this one is named without a Provider suffix, yet
   * it still holds a javax.inject.Provider, not an EndpointProvider.
   */
  private final Provider<EndpointProvider> endpointProvider;

  public WordCraftModule_ProvideWordCraftEndpointInterceptorFactory(
      Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    return provideWordCraftEndpointInterceptor(endpointProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftEndpointInterceptorFactory create(
      Provider<EndpointProvider> endpointProvider) {
    return new WordCraftModule_ProvideWordCraftEndpointInterceptorFactory(endpointProvider);
  }

  public static Interceptor provideWordCraftEndpointInterceptor(EndpointProvider endpointProvider) {
    // A null interceptor from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideWordCraftEndpointInterceptor(endpointProvider));
  }
}
