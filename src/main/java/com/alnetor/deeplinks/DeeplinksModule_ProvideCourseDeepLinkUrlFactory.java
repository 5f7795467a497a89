/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideCourseDeepLinkUrl. get calls the module again on each request, and a null
 * result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideCourseDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideCourseDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideCourseDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCourseDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideCourseDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideCourseDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideCourseDeepLinkUrlFactory();
  }
}
