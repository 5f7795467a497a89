/*
 * Builds the book reader presenter from ten dependencies, each reached through its own provider.
 * The constructor only stores the providers; nothing is resolved until get. get pulls one value
 * from every provider in a fixed order and hands them to the module's static method. The static
 * create and provideBookReaderPresenter methods let a caller build the factory, or call the module
 * directly with values it already holds. A null presenter from the module fails at the null check
 * instead of reaching the injection site.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.books_old.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderPresenter;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvideBookReaderPresenterFactory implements Factory<BookReaderPresenter> {
  /**
   * Providers are held instead of values, so no dependency is created when the factory is built,
   * only when get runs.
   */
  private final Provider<BookReaderRepository> readerRepositoryProvider;

  private final Provider<BookPositionalDataSource> dataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<AudiobookRepository> audiobookRepositoryProvider;

  private final Provider<ReaderConfig> readerConfigProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<SelectionController> selectionControllerProvider;

  /**
   * Every parameter has a distinct type, so a misordered argument fails to compile instead of
   * wiring the wrong dependency.
   */
  public BookReaderModule_ProvideBookReaderPresenterFactory(
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPositionalDataSource> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<ReaderConfig> readerConfigProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<SelectionController> selectionControllerProvider) {
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.audiobookControlProvider = audiobookControlProvider;
    this.audiobookRepositoryProvider = audiobookRepositoryProvider;
    this.readerConfigProvider = readerConfigProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.selectionControllerProvider = selectionControllerProvider;
  }

  @Override
  public BookReaderPresenter get() {
    // Every provider is queried on each call, so each presenter costs ten lookups. The module
    // receives the values in the same order as its parameter list.
    return provideBookReaderPresenter(readerRepositoryProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get(), audiobookControlProvider.get(), audiobookRepositoryProvider.get(), readerConfigProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), saleInteractorProvider.get(), selectionControllerProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static BookReaderModule_ProvideBookReaderPresenterFactory create(
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPositionalDataSource> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<ReaderConfig> readerConfigProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<SelectionController> selectionControllerProvider) {
    return new BookReaderModule_ProvideBookReaderPresenterFactory(readerRepositoryProvider, dataSourceProvider, errorHandlerProvider, audiobookControlProvider, audiobookRepositoryProvider, readerConfigProvider, preferencesManagerProvider, eventsLoggerProvider, saleInteractorProvider, selectionControllerProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds the ten values can build the presenter
   * directly; the same null check applies.
   */
  public static BookReaderPresenter provideBookReaderPresenter(
      BookReaderRepository readerRepository, BookPositionalDataSource dataSource,
      ErrorHandler errorHandler, AudiobookControl audiobookControl,
      AudiobookRepository audiobookRepository, ReaderConfig readerConfig,
      PreferencesManager preferencesManager, EventsLogger eventsLogger,
      SaleInteractor saleInteractor, SelectionController selectionController) {
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideBookReaderPresenter(readerRepository, dataSource, errorHandler, audiobookControl, audiobookRepository, readerConfig, preferencesManager, eventsLogger, saleInteractor, selectionController));
  }
}
