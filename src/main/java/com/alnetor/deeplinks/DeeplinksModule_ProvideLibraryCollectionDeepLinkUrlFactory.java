/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideLibraryCollectionDeepLinkUrl. get calls the module again on each request,
 * and a null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideLibraryCollectionDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryCollectionDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideLibraryCollectionDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLibraryCollectionDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideLibraryCollectionDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideLibraryCollectionDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideLibraryCollectionDeepLinkUrlFactory();
  }
}
