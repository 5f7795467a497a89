/*
 * Supplies the repeat-words BaseUrlScheme by calling
 * DeeplinksModule.Companion.provideRepeatWordsDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideRepeatWordsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  /**
   * Each get calls the module method again with no caching here. One shared scheme requires a
   * caching wrapper such as DoubleCheck.
   */
  @Override
  public BaseUrlScheme get() {
    return provideRepeatWordsDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideRepeatWordsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideRepeatWordsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideRepeatWordsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideRepeatWordsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideRepeatWordsDeepLinkUrlFactory();
  }
}
