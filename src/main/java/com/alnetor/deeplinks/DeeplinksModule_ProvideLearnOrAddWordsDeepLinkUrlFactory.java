/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideLearnOrAddWordsDeepLinkUrl. get calls the module again on each request,
 * and a null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideLearnOrAddWordsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLearnOrAddWordsDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideLearnOrAddWordsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLearnOrAddWordsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideLearnOrAddWordsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideLearnOrAddWordsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideLearnOrAddWordsDeepLinkUrlFactory();
  }
}
