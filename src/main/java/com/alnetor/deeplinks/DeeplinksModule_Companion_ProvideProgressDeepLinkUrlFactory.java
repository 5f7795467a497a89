/*
 * Supplies the progress BaseUrlScheme by calling
 * DeeplinksModule.Companion.provideProgressDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideProgressDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideProgressDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideProgressDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideProgressDeepLinkUrl() {
    // A null from the module method fails here with NullPointerException, so a missing scheme
    // shows up at the point it is provided.
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideProgressDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideProgressDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideProgressDeepLinkUrlFactory();
  }
}
