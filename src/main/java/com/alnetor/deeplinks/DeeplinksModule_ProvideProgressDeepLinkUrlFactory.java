/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideProgressDeepLinkUrl. get calls the module again on each request, and a
 * null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideProgressDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideProgressDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideProgressDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideProgressDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideProgressDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideProgressDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideProgressDeepLinkUrlFactory();
  }
}
