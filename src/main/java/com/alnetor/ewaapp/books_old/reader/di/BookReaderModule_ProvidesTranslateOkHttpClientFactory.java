/*
 * Supplies an OkHttpClient to the dependency graph by taking five Interceptor instances from their
 * providers and passing them to BookReaderModule.providesTranslateOkHttpClient. get() reads every
 * provider on each call, in a fixed order, and then calls the static helper. The helper rejects a
 * null result from the module method. The static create and providesTranslateOkHttpClient methods
 * let callers build the factory, or the client itself, without an existing instance.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class BookReaderModule_ProvidesTranslateOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  public BookReaderModule_ProvidesTranslateOkHttpClientFactory(
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider order must match the module method's parameters: endpoint, headers, logging,
    // errors, then flipper. Swapping two of them would still compile, because every parameter is
    // an Interceptor.
    return providesTranslateOkHttpClient(endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), flipperInterceptorProvider.get());
  }

  public static BookReaderModule_ProvidesTranslateOkHttpClientFactory create(
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    return new BookReaderModule_ProvidesTranslateOkHttpClientFactory(endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, flipperInterceptorProvider);
  }

  public static OkHttpClient providesTranslateOkHttpClient(Interceptor endpointInterceptor,
      Interceptor headersInterceptor, Interceptor loggingInterceptor,
      Interceptor errorsInterceptor, Interceptor flipperInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null client.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.providesTranslateOkHttpClient(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, flipperInterceptor));
  }
}
