/*
 * Builds a MaterialPreviewTransformer from three providers. The constructor and create only store
 * the providers, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider on every call and hands them to newInstance, so each call makes a new transformer
 * unless the providers return shared objects.
 */
package com.alnetor.library.ui.preview.transformer;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;
import com.alnetor.library_domain.interop.LibraryShareContent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialPreviewTransformer_Factory implements Factory<MaterialPreviewTransformer> {
  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  private final Provider<LanguageLevelStringResProvider> languageLevelStringResProvider;

  private final Provider<LibraryShareContent> libraryShareContentProvider;

  public MaterialPreviewTransformer_Factory(
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LanguageLevelStringResProvider> languageLevelStringResProvider,
      Provider<LibraryShareContent> libraryShareContentProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.languageLevelStringResProvider = languageLevelStringResProvider;
    this.libraryShareContentProvider = libraryShareContentProvider;
  }

  @Override
  public MaterialPreviewTransformer get() {
    // The providers are read in constructor-parameter order, and one that throws stops the build
    // before any transformer exists.
    return newInstance(l10nResourcesProvider.get(), languageLevelStringResProvider.get(), libraryShareContentProvider.get());
  }

  public static MaterialPreviewTransformer_Factory create(
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LanguageLevelStringResProvider> languageLevelStringResProvider,
      Provider<LibraryShareContent> libraryShareContentProvider) {
    return new MaterialPreviewTransformer_Factory(l10nResourcesProvider, languageLevelStringResProvider, libraryShareContentProvider);
  }

  /**
   * Static path for callers that already hold the three values, skipping the providers; the
   * argument order must match the transformer's constructor.
   */
  public static MaterialPreviewTransformer newInstance(L10nResourcesOverall l10nResourcesProvider,
      LanguageLevelStringResProvider languageLevelStringResProvider,
      LibraryShareContent libraryShareContent) {
    return new MaterialPreviewTransformer(l10nResourcesProvider, languageLevelStringResProvider, libraryShareContent);
  }
}
