/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideSettingsDeepLinkUrl. get calls the module again on each request, and a
 * null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideSettingsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideSettingsDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideSettingsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideSettingsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideSettingsDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideSettingsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideSettingsDeepLinkUrlFactory();
  }
}
