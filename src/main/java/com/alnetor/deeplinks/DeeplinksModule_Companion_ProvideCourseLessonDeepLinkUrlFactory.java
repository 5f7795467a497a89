/*
 * Supplies the course-lesson BaseUrlScheme through
 * DeeplinksModule.Companion.provideCourseLessonDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideCourseLessonDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  /**
   * Nothing is cached here, so each get calls the module method again. Sharing one scheme object
   * needs a wrapper such as DoubleCheck around this factory.
   */
  @Override
  public BaseUrlScheme get() {
    return provideCourseLessonDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideCourseLessonDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCourseLessonDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideCourseLessonDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideCourseLessonDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideCourseLessonDeepLinkUrlFactory();
  }
}
