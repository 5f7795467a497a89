/*
 * Dagger factory that supplies the BaseUrlScheme returned by
 * DeeplinksModule.provideCourseLessonDeepLinkUrl. get calls the module again on each request, and
 * a null result throws instead of being injected.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_ProvideCourseLessonDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideCourseLessonDeepLinkUrl();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded.
   */
  public static DeeplinksModule_ProvideCourseLessonDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCourseLessonDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.provideCourseLessonDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_ProvideCourseLessonDeepLinkUrlFactory INSTANCE = new DeeplinksModule_ProvideCourseLessonDeepLinkUrlFactory();
  }
}
