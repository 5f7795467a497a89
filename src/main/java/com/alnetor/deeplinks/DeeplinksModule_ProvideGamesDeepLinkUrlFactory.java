/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideGamesDeepLinkUrl. get calls the module again on each request, and a null
 * result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideGamesDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideGamesDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideGamesDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideGamesDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideGamesDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideGamesDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideGamesDeepLinkUrlFactory();
  }
}
