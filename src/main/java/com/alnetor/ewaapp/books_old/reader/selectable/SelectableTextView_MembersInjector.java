/*
 * Sets the two injectable fields of a SelectableTextView from stored providers. injectMembers asks
 * each provider for a value at call time and hands it to a static setter, which writes the field
 * directly, so the fields must stay reachable from this package. Each static setter can also be
 * called on its own to fill one field with a chosen value.
 */
package com.alnetor.ewaapp.books_old.reader.selectable;

import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectableTextView_MembersInjector implements MembersInjector<SelectableTextView> {
  private final Provider<SelectionController> selectionControllerProvider;

  private final Provider<ReaderConfig> readerConfigProvider;

  public SelectableTextView_MembersInjector(Provider<SelectionController> selectionControllerProvider,
      Provider<ReaderConfig> readerConfigProvider) {
    this.selectionControllerProvider = selectionControllerProvider;
    this.readerConfigProvider = readerConfigProvider;
  }

  public static MembersInjector<SelectableTextView> create(
      Provider<SelectionController> selectionControllerProvider,
      Provider<ReaderConfig> readerConfigProvider) {
    return new SelectableTextView_MembersInjector(selectionControllerProvider, readerConfigProvider);
  }

  @Override
  public void injectMembers(SelectableTextView instance) {
    injectSelectionController(instance, selectionControllerProvider.get());
    injectReaderConfig(instance, readerConfigProvider.get());
  }

  public static void injectSelectionController(SelectableTextView instance,
      SelectionController selectionController) {
    instance.selectionController = selectionController;
  }

  public static void injectReaderConfig(SelectableTextView instance, ReaderConfig readerConfig) {
    instance.readerConfig = readerConfig;
  }
}
