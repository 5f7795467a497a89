/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideRepeatWordsDeepLinkUrl. get calls the module again on each request, and a
 * null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideRepeatWordsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideRepeatWordsDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideRepeatWordsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideRepeatWordsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideRepeatWordsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideRepeatWordsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideRepeatWordsDeepLinkUrlFactory();
  }
}
