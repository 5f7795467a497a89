/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideLibraryReadBookDeepLinkUrl. get calls the module again on each request,
 * and a null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideLibraryReadBookDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryReadBookDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideLibraryReadBookDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLibraryReadBookDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideLibraryReadBookDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideLibraryReadBookDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideLibraryReadBookDeepLinkUrlFactory();
  }
}
