/*
 * Supplies the OkHttpClient used for wordcraft requests by passing five interceptors, a
 * CertificatePinner and an OkHttpTrustMaker to WordCraftModule.providesWordCraftOkHttpClient. The
 * endpoint, headers, logging, errors and flipper interceptors all share the type Interceptor, so
 * only their position in the constructor and create arguments tells them apart. get() then
 * resolves all seven providers left to right and hands them on in the same order.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class WordCraftModule_ProvidesWordCraftOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Five fields share the type Provider<Interceptor>, so the compiler cannot catch two of them
   * being swapped. Any change to the argument order must be made in the constructor, create and
   * get() together.
   */
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  /**
   * The pinner and the trust maker are resolved on every get(), like the interceptors, and how
   * they are applied to the client is up to the module method.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<OkHttpTrustMaker> trustMakerProvider;

  public WordCraftModule_ProvidesWordCraftOkHttpClientFactory(
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.trustMakerProvider = trustMakerProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesWordCraftOkHttpClient(endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), flipperInterceptorProvider.get(), certificatePinnerProvider.get(), trustMakerProvider.get());
  }

  public static WordCraftModule_ProvidesWordCraftOkHttpClientFactory create(
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    return new WordCraftModule_ProvidesWordCraftOkHttpClientFactory(endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, flipperInterceptorProvider, certificatePinnerProvider, trustMakerProvider);
  }

  public static OkHttpClient providesWordCraftOkHttpClient(Interceptor endpointInterceptor,
      Interceptor headersInterceptor, Interceptor loggingInterceptor, Interceptor errorsInterceptor,
      Interceptor flipperInterceptor, CertificatePinner certificatePinner,
      OkHttpTrustMaker trustMaker) {
    // A null client from the module method throws a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.providesWordCraftOkHttpClient(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, flipperInterceptor, certificatePinner, trustMaker));
  }
}
