/*
 * Supplies the subscriptions link kind for injection. Both get() and the static provide method
 * call DeeplinksModule.provideSubscriptionsDeepLinkUrl() again on every call. The factory holds no
 * state, so create() can hand out one shared instance.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideSubscriptionsDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideSubscriptionsDeepLinkUrl();
  }

  public static DeeplinksModule_ProvideSubscriptionsDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws instead of returning null when the module method gives back null.
   */
  public static BaseUrlScheme provideSubscriptionsDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideSubscriptionsDeepLinkUrl());
  }

  /**
   * The JVM initialises this holder on the first create(), once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideSubscriptionsDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideSubscriptionsDeepLinkUrlFactory();
  }
}
