/*
 * Supplies MaterialPreviewBindings objects built from the library feature, the preview feature, a
 * preview transformer and the rate feature. Providers are captured by create() or the constructor.
 * get() resolves all four at call time and hands them to newInstance, which runs the
 * MaterialPreviewBindings constructor. Nothing is cached here, so any sharing of bindings is
 * decided by whatever wraps this factory.
 */
package com.alnetor.library.ui.preview;

import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.preview.MaterialPreviewFeature;
import com.alnetor.library.ui.container.feature.LibraryRateFeature;
import com.alnetor.library.ui.preview.transformer.MaterialPreviewTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialPreviewBindings_Factory implements Factory<MaterialPreviewBindings> {
  /**
   * Kept as providers, so nothing is resolved until get() runs.
   */
  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<MaterialPreviewFeature> materialPreviewFeatureProvider;

  private final Provider<MaterialPreviewTransformer> transformerProvider;

  private final Provider<LibraryRateFeature> libraryRateFeatureProvider;

  public MaterialPreviewBindings_Factory(Provider<LibraryFeature> libraryFeatureProvider,
      Provider<MaterialPreviewFeature> materialPreviewFeatureProvider,
      Provider<MaterialPreviewTransformer> transformerProvider,
      Provider<LibraryRateFeature> libraryRateFeatureProvider) {
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.materialPreviewFeatureProvider = materialPreviewFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.libraryRateFeatureProvider = libraryRateFeatureProvider;
  }

  @Override
  public MaterialPreviewBindings get() {
    // Every call builds a new MaterialPreviewBindings. The providers are asked in parameter order,
    // so one that throws stops creation before the constructor runs and before the later providers
    // are asked.
    return newInstance(libraryFeatureProvider.get(), materialPreviewFeatureProvider.get(), transformerProvider.get(), libraryRateFeatureProvider.get());
  }

  public static MaterialPreviewBindings_Factory create(
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<MaterialPreviewFeature> materialPreviewFeatureProvider,
      Provider<MaterialPreviewTransformer> transformerProvider,
      Provider<LibraryRateFeature> libraryRateFeatureProvider) {
    // This only stores the providers, so building the factory is cheap and has no side effects on
    // the features.
    return new MaterialPreviewBindings_Factory(libraryFeatureProvider, materialPreviewFeatureProvider, transformerProvider, libraryRateFeatureProvider);
  }

  public static MaterialPreviewBindings newInstance(LibraryFeature libraryFeature,
      MaterialPreviewFeature materialPreviewFeature, MaterialPreviewTransformer transformer,
      LibraryRateFeature libraryRateFeature) {
    // Pass the arguments in this order, since the constructor receives them positionally.
    return new MaterialPreviewBindings(libraryFeature, materialPreviewFeature, transformer, libraryRateFeature);
  }
}
