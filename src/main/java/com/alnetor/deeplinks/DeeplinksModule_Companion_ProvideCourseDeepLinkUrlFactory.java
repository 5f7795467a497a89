/*
 * Supplies the course BaseUrlScheme by calling DeeplinksModule.Companion.provideCourseDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideCourseDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideCourseDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideCourseDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCourseDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideCourseDeepLinkUrl());
  }

  /**
   * The holder defers creating the single stateless factory until create first runs. JVM class
   * initialization guarantees it is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideCourseDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideCourseDeepLinkUrlFactory();
  }
}
