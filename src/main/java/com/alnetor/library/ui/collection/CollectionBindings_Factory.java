/*
 * Builds CollectionBindings from four providers: the library feature, the collection transformer,
 * the collection feature and the recommendations feature. get() resolves each provider once and
 * passes the results to newInstance, which calls the CollectionBindings constructor. create()
 * wraps this factory's constructor. DaggerCollectionComponent wraps this factory in DoubleCheck,
 * so the component builds the bindings only once even though this class caches nothing.
 */
package com.alnetor.library.ui.collection;

import com.alnetor.library.domain.feature.collection.CollectionFeature;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.ui.collection.transformer.CollectionTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionBindings_Factory implements Factory<CollectionBindings> {
  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<CollectionTransformer> transformerProvider;

  private final Provider<CollectionFeature> collectionFeatureProvider;

  private final Provider<RecommendationsFeature> recommendationsFeatureProvider;

  public CollectionBindings_Factory(Provider<LibraryFeature> libraryFeatureProvider,
      Provider<CollectionTransformer> transformerProvider,
      Provider<CollectionFeature> collectionFeatureProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.collectionFeatureProvider = collectionFeatureProvider;
    this.recommendationsFeatureProvider = recommendationsFeatureProvider;
  }

  @Override
  public CollectionBindings get() {
    // Providers are resolved left to right. The transformer and collection feature providers
    // passed in by DaggerCollectionComponent are DoubleCheck-wrapped, so repeated calls reuse
    // those two objects, while the library and recommendations features are whatever
    // CollectionDependencies returns at that moment.
    return newInstance(libraryFeatureProvider.get(), transformerProvider.get(), collectionFeatureProvider.get(), recommendationsFeatureProvider.get());
  }

  public static CollectionBindings_Factory create(
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<CollectionTransformer> transformerProvider,
      Provider<CollectionFeature> collectionFeatureProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    return new CollectionBindings_Factory(libraryFeatureProvider, transformerProvider, collectionFeatureProvider, recommendationsFeatureProvider);
  }

  /**
   * get() goes through this static entry point. The four parameters have distinct types, so
   * reordering them breaks compilation instead of mixing values.
   */
  public static CollectionBindings newInstance(LibraryFeature libraryFeature,
      CollectionTransformer transformer, CollectionFeature collectionFeature,
      RecommendationsFeature recommendationsFeature) {
    return new CollectionBindings(libraryFeature, transformer, collectionFeature, recommendationsFeature);
  }
}
