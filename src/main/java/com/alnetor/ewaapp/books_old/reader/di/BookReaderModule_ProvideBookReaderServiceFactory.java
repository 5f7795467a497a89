/*
 * Turns the shared API service into the reader's network service through the module's static
 * method. The API service comes from a stored provider and is read on each get call.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.books_old.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvideBookReaderServiceFactory implements Factory<BookReaderService> {
  private final Provider<ApiService> apiServiceProvider;

  public BookReaderModule_ProvideBookReaderServiceFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BookReaderService get() {
    return provideBookReaderService(apiServiceProvider.get());
  }

  public static BookReaderModule_ProvideBookReaderServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new BookReaderModule_ProvideBookReaderServiceFactory(apiServiceProvider);
  }

  public static BookReaderService provideBookReaderService(ApiService apiService) {
    // The module's result is checked for null, and a NullPointerException is thrown rather than
    // returning null.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideBookReaderService(apiService));
  }
}
