/*
 * Creates the translation API client from a Retrofit instance supplied by a provider, passing it
 * to the module's static method. The Retrofit instance is fetched only when get runs.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookReaderModule_ProvideTranslateApiServiceFactory implements Factory<TranslateApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BookReaderModule_ProvideTranslateApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TranslateApi get() {
    return provideTranslateApiService(retrofitProvider.get());
  }

  public static BookReaderModule_ProvideTranslateApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BookReaderModule_ProvideTranslateApiServiceFactory(retrofitProvider);
  }

  public static TranslateApi provideTranslateApiService(Retrofit retrofit) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideTranslateApiService(retrofit));
  }
}
