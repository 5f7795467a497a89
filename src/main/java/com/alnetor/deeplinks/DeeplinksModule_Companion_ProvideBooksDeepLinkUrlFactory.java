/*
 * Supplies the books BaseUrlScheme. get, create and the static method all lead to a single call of
 * DeeplinksModule.Companion.provideBooksDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideBooksDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideBooksDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideBooksDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideBooksDeepLinkUrl() {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // callers receive either a scheme or an exception.
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideBooksDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideBooksDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideBooksDeepLinkUrlFactory();
  }
}
