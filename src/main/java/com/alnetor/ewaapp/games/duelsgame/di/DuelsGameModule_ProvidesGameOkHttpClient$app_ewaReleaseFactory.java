/*
 * Supplies the OkHttpClient for the duel game by passing three interceptors, a CertificatePinner
 * and an OkHttpTrustMaker to the DuelsGameModule method of the same name. create() stores the five
 * providers, and get() resolves them on each call in the order headers, logging, flipper, pinner,
 * trust maker. A null result from the module throws a NullPointerException at resolution.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DuelsGameModule_ProvidesGameOkHttpClient$app_ewaReleaseFactory implements Factory<OkHttpClient> {
  /**
   * The three interceptor providers share the type Provider<Interceptor>, so only their position
   * in the constructor and in create() tells them apart. Passing them in a different order still
   * compiles but hands the wrong interceptor to each parameter.
   */
  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  /**
   * The pinner and trust maker are passed to the module method unchanged, and how the client's TLS
   * is set up depends on that method.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<OkHttpTrustMaker> trustMakerProvider;

  public DuelsGameModule_ProvidesGameOkHttpClient$app_ewaReleaseFactory(
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.trustMakerProvider = trustMakerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five providers and builds a new client. OkHttp clients hold their own
    // connection pools, so repeated calls without scoping produce clients that share no
    // connections.
    return providesGameOkHttpClient$app_ewaRelease(headersInterceptorProvider.get(), loggingInterceptorProvider.get(), flipperInterceptorProvider.get(), certificatePinnerProvider.get(), trustMakerProvider.get());
  }

  public static DuelsGameModule_ProvidesGameOkHttpClient$app_ewaReleaseFactory create(
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    return new DuelsGameModule_ProvidesGameOkHttpClient$app_ewaReleaseFactory(headersInterceptorProvider, loggingInterceptorProvider, flipperInterceptorProvider, certificatePinnerProvider, trustMakerProvider);
  }

  public static OkHttpClient providesGameOkHttpClient$app_ewaRelease(Interceptor headersInterceptor,
      Interceptor loggingInterceptor, Interceptor flipperInterceptor,
      CertificatePinner certificatePinner, OkHttpTrustMaker trustMaker) {
    // The argument order must match the module method's parameters one for one, because the three
    // interceptors cannot be checked by type.
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.providesGameOkHttpClient$app_ewaRelease(headersInterceptor, loggingInterceptor, flipperInterceptor, certificatePinner, trustMaker));
  }
}
