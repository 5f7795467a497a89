/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideCoursesDeepLinkUrl. get calls the module again on each request, and a
 * null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideCoursesDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideCoursesDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideCoursesDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCoursesDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideCoursesDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideCoursesDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideCoursesDeepLinkUrlFactory();
  }
}
