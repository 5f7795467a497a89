/*
 * Supplies the words link kind in the same way: every get() goes through the static provide method
 * to DeeplinksModule.provideWordsDeepLinkUrl(), and create() returns one stateless shared
 * instance.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideWordsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideWordsDeepLinkUrl();
  }

  public static DeeplinksModule_ProvideWordsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideWordsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideWordsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideWordsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideWordsDeepLinkUrlFactory();
  }
}
