/*
 * Supplies the dependency graph with an OkHttpClient. It resolves a context, five interceptors, a
 * certificate pinner and a trust helper from their providers and hands them to
 * MementoNetworkModule.providesOkHttpClient. The providers are stored at construction, and nothing
 * is resolved until get() runs. The static providesOkHttpClient wraps the module call in a null
 * check, and get() goes through it too, so the graph path and direct callers share one guard.
 */
package com.alnetor.memento.di.network;

import android.content.Context;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoNetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // Each of the eight provider fields is held for the factory's lifetime. Whether repeated get()
  // calls see shared or fresh dependencies depends on how these providers are scoped, not on this
  // class.
  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<OkHttpTrustMaker> okHttpTrustMakerProvider;

  public MementoNetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider,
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
    // Resolves all eight providers in argument order on every call, so a provider that throws
    // stops the build before the module method runs. Nothing is cached here, and each call returns
    // whatever the module method returns for that set of dependencies.
    return providesOkHttpClient(contextProvider.get(), flipperInterceptorProvider.get(), endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), certificatePinnerProvider.get(), okHttpTrustMakerProvider.get());
  }

  // Static shortcut for the constructor, taking the same eight providers in the same order. Five
  // of them share the type Provider<Interceptor>, so swapping two of them still compiles but wires
  // those interceptors into the wrong parameters.
  public static MementoNetworkModule_ProvidesOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> okHttpTrustMakerProvider) {
    return new MementoNetworkModule_ProvidesOkHttpClientFactory(contextProvider, flipperInterceptorProvider, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, certificatePinnerProvider, okHttpTrustMakerProvider);
  }

  public static OkHttpClient providesOkHttpClient(Context context,
      Interceptor flipperInterceptor, Interceptor endpointInterceptor,
      Interceptor headersInterceptor, Interceptor loggingInterceptor,
      Interceptor errorsInterceptor, CertificatePinner certificatePinner,
      OkHttpTrustMaker okHttpTrustMaker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never gets a null client from this path.
    return Preconditions.checkNotNullFromProvides(MementoNetworkModule.providesOkHttpClient(context, flipperInterceptor, endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, certificatePinner, okHttpTrustMaker));
  }
}
