/*
 * Supplies LibraryMainBindings for Dagger from seven providers, one per constructor argument.
 * create wraps the providers in a new factory, get resolves every provider once, and newInstance
 * passes the results by position to the LibraryMainBindings constructor. This class keeps no built
 * instance, so whether get returns a shared object depends on how the caller wraps the factory, as
 * the component does with DoubleCheck.
 */
package com.alnetor.library.ui.main;

import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.main.LibraryMainFeature;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature;
import com.alnetor.library.ui.container.feature.BookChooserFeature;
import com.alnetor.library.ui.main.adapter.ScrollStateFeature;
import com.alnetor.library.ui.main.transformer.LibraryMainTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryMainBindings_Factory implements Factory<LibraryMainBindings> {
  /**
   * Providers are stored unresolved, so building the factory creates no feature; nothing is
   * fetched until get runs.
   */
  private final Provider<BookChooserFeature> bookChooserFeatureProvider;

  private final Provider<LibraryMainFeature> libraryMainFeatureProvider;

  private final Provider<LibraryMainTransformer> transformerProvider;

  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<ScrollStateFeature> scrollStateFeatureProvider;

  private final Provider<UserBooksFeature> userBooksFeatureProvider;

  private final Provider<RecommendationsFeature> recommendationsFeatureProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * rather than silently mixing features.
   */
  public LibraryMainBindings_Factory(Provider<BookChooserFeature> bookChooserFeatureProvider,
      Provider<LibraryMainFeature> libraryMainFeatureProvider,
      Provider<LibraryMainTransformer> transformerProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<ScrollStateFeature> scrollStateFeatureProvider,
      Provider<UserBooksFeature> userBooksFeatureProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    this.bookChooserFeatureProvider = bookChooserFeatureProvider;
    this.libraryMainFeatureProvider = libraryMainFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.scrollStateFeatureProvider = scrollStateFeatureProvider;
    this.userBooksFeatureProvider = userBooksFeatureProvider;
    this.recommendationsFeatureProvider = recommendationsFeatureProvider;
  }

  @Override
  public LibraryMainBindings get() {
    // Java evaluates arguments left to right, so each get calls the providers exactly once in this
    // order: book chooser, main feature, transformer, library feature, scroll state, user books,
    // recommendations.
    return newInstance(bookChooserFeatureProvider.get(), libraryMainFeatureProvider.get(), transformerProvider.get(), libraryFeatureProvider.get(), scrollStateFeatureProvider.get(), userBooksFeatureProvider.get(), recommendationsFeatureProvider.get());
  }

  public static LibraryMainBindings_Factory create(Provider<BookChooserFeature> bookChooserFeatureProvider,
      Provider<LibraryMainFeature> libraryMainFeatureProvider,
      Provider<LibraryMainTransformer> transformerProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<ScrollStateFeature> scrollStateFeatureProvider,
      Provider<UserBooksFeature> userBooksFeatureProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    return new LibraryMainBindings_Factory(bookChooserFeatureProvider, libraryMainFeatureProvider, transformerProvider, libraryFeatureProvider, scrollStateFeatureProvider, userBooksFeatureProvider, recommendationsFeatureProvider);
  }

  /**
   * Used when the caller already has resolved dependencies; the argument order here must stay the
   * same as the constructor's.
   */
  public static LibraryMainBindings newInstance(BookChooserFeature bookChooserFeature,
      LibraryMainFeature libraryMainFeature, LibraryMainTransformer transformer,
      LibraryFeature libraryFeature, ScrollStateFeature scrollStateFeature,
      UserBooksFeature userBooksFeature, RecommendationsFeature recommendationsFeature) {
    return new LibraryMainBindings(bookChooserFeature, libraryMainFeature, transformer, libraryFeature, scrollStateFeature, userBooksFeature, recommendationsFeature);
  }
}
