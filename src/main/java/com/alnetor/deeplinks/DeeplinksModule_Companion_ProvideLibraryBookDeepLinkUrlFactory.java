/*
 * Supplies the library book BaseUrlScheme via
 * DeeplinksModule.Companion.provideLibraryBookDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideLibraryBookDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryBookDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideLibraryBookDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLibraryBookDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideLibraryBookDeepLinkUrl());
  }

  /**
   * The lazy holder creates the one factory instance on the first create call, with class
   * initialization making that creation one-time.
   */
  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideLibraryBookDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideLibraryBookDeepLinkUrlFactory();
  }
}
