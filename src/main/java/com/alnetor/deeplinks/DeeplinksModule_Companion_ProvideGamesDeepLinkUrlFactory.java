/*
 * Supplies the games BaseUrlScheme through DeeplinksModule.Companion.provideGamesDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideGamesDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideGamesDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideGamesDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null, instead of passing null on to
   * whatever set or parser consumes it.
   */
  public static BaseUrlScheme provideGamesDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideGamesDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideGamesDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideGamesDeepLinkUrlFactory();
  }
}
