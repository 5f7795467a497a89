/*
 * Supplies the learn-or-add-words BaseUrlScheme by calling
 * DeeplinksModule.Companion.provideLearnOrAddWordsDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideLearnOrAddWordsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  /**
   * get does not memoize. Each call runs the module method again and returns whatever object that
   * method yields.
   */
  @Override
  public BaseUrlScheme get() {
    return provideLearnOrAddWordsDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideLearnOrAddWordsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLearnOrAddWordsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideLearnOrAddWordsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideLearnOrAddWordsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideLearnOrAddWordsDeepLinkUrlFactory();
  }
}
