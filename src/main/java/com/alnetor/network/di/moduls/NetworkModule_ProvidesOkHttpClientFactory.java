/*
 * Assembles the OkHttpClient from eight inputs: a Context, five Interceptors, a CertificatePinner
 * and an OkHttpTrustMaker. The five interceptors share one type, so each is told apart only by the
 * Provider field that supplies it and by its position in the argument list. get() reads every
 * provider and passes the values to the static providesOkHttpClient, which delegates to
 * NetworkModule and turns a null result into a NullPointerException. No value is cached here; each
 * get() makes exactly one call on every provider.
 */
package com.alnetor.network.di.moduls;

import android.content.Context;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  /**
   * All five interceptor providers have the same type, Provider<Interceptor>, so the compiler
   * cannot catch two of them being swapped. Their order in the constructor, in create(), in get()
   * and in providesOkHttpClient must stay aligned: flipper, endpoint, headers, logging, errors.
   */
  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<OkHttpTrustMaker> okHttpTrustMakerProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> okHttpTrustMakerProvider) {
    this.contextProvider = contextProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.okHttpTrustMakerProvider = okHttpTrustMakerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each provider's get() runs once per call, in field order. A provider that builds a new
    // object on each call therefore gives every new client its own interceptor instances.
    return providesOkHttpClient(
        contextProvider.get(),
        flipperInterceptorProvider.get(),
        endpointInterceptorProvider.get(),
        headersInterceptorProvider.get(),
        loggingInterceptorProvider.get(),
        errorsInterceptorProvider.get(),
        certificatePinnerProvider.get(),
        okHttpTrustMakerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> okHttpTrustMakerProvider) {
    // Forwards the eight providers in exactly the constructor's parameter order; no checks or
    // wrapping happen here.
    return new NetworkModule_ProvidesOkHttpClientFactory(contextProvider, flipperInterceptorProvider, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, certificatePinnerProvider, okHttpTrustMakerProvider);
  }

  public static OkHttpClient providesOkHttpClient(Context context,
      Interceptor flipperInterceptor, Interceptor endpointInterceptor,
      Interceptor headersInterceptor, Interceptor loggingInterceptor,
      Interceptor errorsInterceptor, CertificatePinner certificatePinner,
      OkHttpTrustMaker okHttpTrustMaker) {
    // Callers that already hold all eight values can build a client here without providers. A null
    // from NetworkModule is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.providesOkHttpClient(context, flipperInterceptor, endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, certificatePinner, okHttpTrustMaker));
  }
}
