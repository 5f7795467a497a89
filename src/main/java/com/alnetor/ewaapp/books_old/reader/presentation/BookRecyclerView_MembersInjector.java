/*
 * Sets three injectable fields of a BookRecyclerView: a ReaderConfig, a SelectionController and a
 * TranslatePopupHandler. injectMembers resolves each provider in that order and writes the result
 * through a static setter that assigns the field directly, so the fields must be visible within
 * this package. Neither the constructor nor create resolves anything, and providers are read only
 * when injection runs.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController;
import com.alnetor.ewaapp.books_old.reader.selectable.TranslatePopupHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRecyclerView_MembersInjector implements MembersInjector<BookRecyclerView> {
  private final Provider<ReaderConfig> readerConfigProvider;

  private final Provider<SelectionController> selectionControllerProvider;

  private final Provider<TranslatePopupHandler> translatePopupHandlerProvider;

  public BookRecyclerView_MembersInjector(Provider<ReaderConfig> readerConfigProvider,
      Provider<SelectionController> selectionControllerProvider,
      Provider<TranslatePopupHandler> translatePopupHandlerProvider) {
    this.readerConfigProvider = readerConfigProvider;
    this.selectionControllerProvider = selectionControllerProvider;
    this.translatePopupHandlerProvider = translatePopupHandlerProvider;
  }

  public static MembersInjector<BookRecyclerView> create(
      Provider<ReaderConfig> readerConfigProvider,
      Provider<SelectionController> selectionControllerProvider,
      Provider<TranslatePopupHandler> translatePopupHandlerProvider) {
    return new BookRecyclerView_MembersInjector(readerConfigProvider, selectionControllerProvider, translatePopupHandlerProvider);
  }

  @Override
  public void injectMembers(BookRecyclerView instance) {
    // Providers are read on every call, so injecting the same view twice may swap in different
    // instances unless the bindings are scoped.
    injectReaderConfig(instance, readerConfigProvider.get());
    injectSelectionController(instance, selectionControllerProvider.get());
    injectTranslatePopupHandler(instance, translatePopupHandlerProvider.get());
  }

  public static void injectReaderConfig(BookRecyclerView instance, ReaderConfig readerConfig) {
    instance.readerConfig = readerConfig;
  }

  public static void injectSelectionController(BookRecyclerView instance,
      SelectionController selectionController) {
    instance.selectionController = selectionController;
  }

  public static void injectTranslatePopupHandler(BookRecyclerView instance,
      TranslatePopupHandler translatePopupHandler) {
    // This is the last of the three writes. Once it returns, all three fields hold the provider
    // values exactly as supplied, with no null check.
    instance.translatePopupHandler = translatePopupHandler;
  }
}
