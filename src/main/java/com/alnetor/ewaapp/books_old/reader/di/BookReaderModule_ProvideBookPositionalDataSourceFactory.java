/*
 * Supplies the reader's positional data source by taking a repository from its provider and
 * passing it to the module's static method. Each get call fetches the repository again and calls
 * the module again. Whether the same instance comes back depends on the module and the provider,
 * not on this class.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.books_old.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvideBookPositionalDataSourceFactory implements Factory<BookPositionalDataSource> {
  private final Provider<BookReaderRepository> readerRepositoryProvider;

  public BookReaderModule_ProvideBookPositionalDataSourceFactory(
      Provider<BookReaderRepository> readerRepositoryProvider) {
    this.readerRepositoryProvider = readerRepositoryProvider;
  }

  @Override
  public BookPositionalDataSource get() {
    return provideBookPositionalDataSource(readerRepositoryProvider.get());
  }

  public static BookReaderModule_ProvideBookPositionalDataSourceFactory create(
      Provider<BookReaderRepository> readerRepositoryProvider) {
    return new BookReaderModule_ProvideBookPositionalDataSourceFactory(readerRepositoryProvider);
  }

  public static BookPositionalDataSource provideBookPositionalDataSource(
      BookReaderRepository readerRepository) {
    // A null from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideBookPositionalDataSource(readerRepository));
  }
}
