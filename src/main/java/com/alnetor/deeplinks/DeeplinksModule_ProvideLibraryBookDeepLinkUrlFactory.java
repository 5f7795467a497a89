/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideLibraryBookDeepLinkUrl. get calls the module again on each request, and a
 * null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideLibraryBookDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryBookDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideLibraryBookDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLibraryBookDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideLibraryBookDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideLibraryBookDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideLibraryBookDeepLinkUrlFactory();
  }
}
