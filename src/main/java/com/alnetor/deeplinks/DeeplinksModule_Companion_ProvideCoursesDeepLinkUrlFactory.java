/*
 * Supplies the courses BaseUrlScheme by delegating to
 * DeeplinksModule.Companion.provideCoursesDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideCoursesDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideCoursesDeepLinkUrl();
  }

  /**
   * The factory has no fields, so one shared instance from the holder serves every caller.
   */
  public static DeeplinksModule_Companion_ProvideCoursesDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideCoursesDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideCoursesDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideCoursesDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideCoursesDeepLinkUrlFactory();
  }
}
