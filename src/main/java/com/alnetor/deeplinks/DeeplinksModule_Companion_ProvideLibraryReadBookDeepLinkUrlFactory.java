/*
 * Supplies the library read-book BaseUrlScheme via
 * DeeplinksModule.Companion.provideLibraryReadBookDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideLibraryReadBookDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryReadBookDeepLinkUrl();
  }

  /**
   * Returns the one shared, field-less instance rather than a new object, so identity comparisons
   * between results of create hold.
   */
  public static DeeplinksModule_Companion_ProvideLibraryReadBookDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlScheme provideLibraryReadBookDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideLibraryReadBookDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideLibraryReadBookDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideLibraryReadBookDeepLinkUrlFactory();
  }
}
