/*
 * Creates the book reader repository by resolving the network service and the query-field helper
 * from their providers and passing both to the module's static method. The providers are stored at
 * construction and read on each get, so the repository is built from whatever they return at that
 * moment.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books_old.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvideBookReaderRepositoryFactory implements Factory<BookReaderRepository> {
  /**
   * Resolved in get, not in the constructor.
   */
  private final Provider<BookReaderService> serviceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public BookReaderModule_ProvideBookReaderRepositoryFactory(
      Provider<BookReaderService> serviceProvider, Provider<QdslHelper> qdslHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public BookReaderRepository get() {
    return provideBookReaderRepository(serviceProvider.get(), qdslHelperProvider.get());
  }

  public static BookReaderModule_ProvideBookReaderRepositoryFactory create(
      Provider<BookReaderService> serviceProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new BookReaderModule_ProvideBookReaderRepositoryFactory(serviceProvider, qdslHelperProvider);
  }

  public static BookReaderRepository provideBookReaderRepository(BookReaderService service,
      QdslHelper qdslHelper) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideBookReaderRepository(service, qdslHelper));
  }
}
