/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideBooksDeepLinkUrl. get calls the module again on each request, and a null
 * result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideBooksDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideBooksDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideBooksDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideBooksDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideBooksDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideBooksDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideBooksDeepLinkUrlFactory();
  }
}
