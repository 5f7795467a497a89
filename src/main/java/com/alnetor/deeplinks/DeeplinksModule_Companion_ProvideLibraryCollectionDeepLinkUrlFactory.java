/*
 * Supplies the library collection BaseUrlScheme via
 * DeeplinksModule.Companion.provideLibraryCollectionDeepLinkUrl.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksModule_Companion_ProvideLibraryCollectionDeepLinkUrlFactory implements Factory<BaseUrlScheme> {
  @Override
  public BaseUrlScheme get() {
    return provideLibraryCollectionDeepLinkUrl();
  }

  public static DeeplinksModule_Companion_ProvideLibraryCollectionDeepLinkUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callers that already hold no Provider can use this static method directly. It applies the same
   * null check that get applies.
   */
  public static BaseUrlScheme provideLibraryCollectionDeepLinkUrl() {
    return Preconditions.checkNotNullFromProvides(DeeplinksModule.Companion.provideLibraryCollectionDeepLinkUrl());
  }

  private static final class InstanceHolder {
    private static final DeeplinksModule_Companion_ProvideLibraryCollectionDeepLinkUrlFactory INSTANCE = new DeeplinksModule_Companion_ProvideLibraryCollectionDeepLinkUrlFactory();
  }
}
