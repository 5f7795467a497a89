/*
 * Creates HistoryPageBindings objects from three providers: a library feature, a history page
 * feature and a page transformer. create only stores the providers, get pulls one value from each
 * of them, and newInstance runs the constructor. Whether repeated get calls share objects depends
 * entirely on how the supplied providers are scoped.
 */
package com.alnetor.library.ui.history.page;

import com.alnetor.library.domain.feature.history.HistoryPageFeature;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.ui.history.page.transformer.HistoryPageTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HistoryPageBindings_Factory implements Factory<HistoryPageBindings> {
  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<HistoryPageFeature> historyPageFeatureProvider;

  private final Provider<HistoryPageTransformer> transformerProvider;

  public HistoryPageBindings_Factory(Provider<LibraryFeature> libraryFeatureProvider,
      Provider<HistoryPageFeature> historyPageFeatureProvider,
      Provider<HistoryPageTransformer> transformerProvider) {
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.historyPageFeatureProvider = historyPageFeatureProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public HistoryPageBindings get() {
    // Asks all three providers in argument order each time, so a provider that throws stops
    // construction before the later providers are asked.
    return newInstance(libraryFeatureProvider.get(), historyPageFeatureProvider.get(), transformerProvider.get());
  }

  // Stores the providers without calling them, so no dependency is resolved when the graph is
  // wired.
  public static HistoryPageBindings_Factory create(
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<HistoryPageFeature> historyPageFeatureProvider,
      Provider<HistoryPageTransformer> transformerProvider) {
    return new HistoryPageBindings_Factory(libraryFeatureProvider, historyPageFeatureProvider, transformerProvider);
  }

  // Lets callers that already hold the three objects build the bindings directly, with no
  // providers involved.
  public static HistoryPageBindings newInstance(LibraryFeature libraryFeature,
      HistoryPageFeature historyPageFeature, HistoryPageTransformer transformer) {
    return new HistoryPageBindings(libraryFeature, historyPageFeature, transformer);
  }
}
