/*
 * Assembles an OkHttpClient from five Interceptors, a CertificatePinner and an OkHttpTrustMaker by
 * handing all seven to NetModule.provideLearningOkHttpClient. The providers are fixed at
 * construction, and get() resolves each one in declaration order before delegating to the static
 * method. That method throws NullPointerException if the module returns null. Every get() makes a
 * new call to the module method, so any reuse of a single client has to happen outside this class.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory implements Factory<OkHttpClient> {
  /**
   * All five interceptor providers share the type Provider<Interceptor>, so only their position
   * tells them apart. Swapping two of them in the constructor or in create() would still compile
   * but would feed the wrong interceptor into a slot.
   */
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<OkHttpTrustMaker> trustMakerProvider;

  public NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory(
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
    // Resolution runs left to right in this order: endpoint, headers, logging, errors, Flipper,
    // pinner, trust maker. The resulting values go to the module method in that same order.
    return provideLearningOkHttpClient$app_ewaRelease(endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), flipperInterceptorProvider.get(), certificatePinnerProvider.get(), trustMakerProvider.get());
  }

  public static NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory create(
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    return new NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory(endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, flipperInterceptorProvider, certificatePinnerProvider, trustMakerProvider);
  }

  public static OkHttpClient provideLearningOkHttpClient$app_ewaRelease(
      Interceptor endpointInterceptor, Interceptor headersInterceptor,
      Interceptor loggingInterceptor, Interceptor errorsInterceptor,
      Interceptor flipperOkhttpInterceptor, CertificatePinner certificatePinner,
      OkHttpTrustMaker trustMaker) {
    // The static method's parameter order mirrors the fields, so direct callers must also pass the
    // interceptors in the order endpoint, headers, logging, errors, Flipper.
    return Preconditions.checkNotNullFromProvides(NetModule.provideLearningOkHttpClient$app_ewaRelease(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, flipperOkhttpInterceptor, certificatePinner, trustMaker));
  }
}
