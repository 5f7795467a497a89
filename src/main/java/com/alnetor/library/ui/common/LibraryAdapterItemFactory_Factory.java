/*
 * Dagger Factory for LibraryAdapterItemFactory, holding three providers: language-level strings,
 * localized resources and the library feature. get() resolves them in that order and hands the
 * results to newInstance, which calls the constructor. create wraps the same three providers in a
 * new factory.
 */
package com.alnetor.library.ui.common;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryAdapterItemFactory_Factory implements Factory<LibraryAdapterItemFactory> {
  private final Provider<LanguageLevelStringResProvider> languageLevelStringResProvider;

  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  private final Provider<LibraryFeature> featureProvider;

  public LibraryAdapterItemFactory_Factory(
      Provider<LanguageLevelStringResProvider> languageLevelStringResProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryFeature> featureProvider) {
    this.languageLevelStringResProvider = languageLevelStringResProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public LibraryAdapterItemFactory get() {
    // The providers are read in constructor order, and a new LibraryAdapterItemFactory is built on
    // every call, with no caching in this class.
    return newInstance(languageLevelStringResProvider.get(), l10nResourcesProvider.get(), featureProvider.get());
  }

  public static LibraryAdapterItemFactory_Factory create(
      Provider<LanguageLevelStringResProvider> languageLevelStringResProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryFeature> featureProvider) {
    return new LibraryAdapterItemFactory_Factory(languageLevelStringResProvider, l10nResourcesProvider, featureProvider);
  }

  /**
   * The second parameter receives the L10nResourcesOverall instance itself, not a Provider;
   * argument order must match the LibraryAdapterItemFactory constructor.
   */
  public static LibraryAdapterItemFactory newInstance(
      LanguageLevelStringResProvider languageLevelStringResProvider,
      L10nResourcesOverall l10nResourcesProvider, LibraryFeature feature) {
    return new LibraryAdapterItemFactory(languageLevelStringResProvider, l10nResourcesProvider, feature);
  }
}
