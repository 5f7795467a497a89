/*
 * Builds UrlSchemeFactory objects from a provider of the set of link kinds. Each get() reads the
 * set from the provider and constructs a new UrlSchemeFactory around it.
 */
package com.alnetor.deeplinks;

import com.alnetor.deeplinks_domain.BaseUrlScheme;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class UrlSchemeFactory_Factory implements Factory<UrlSchemeFactory> {
  /**
   * UrlSchemeFactory matches links only against this set, so any kind absent from it comes back as
   * UnsupportedUrl.
   */
  private final Provider<Set<BaseUrlScheme>> urlSchemesProvider;

  public UrlSchemeFactory_Factory(Provider<Set<BaseUrlScheme>> urlSchemesProvider) {
    this.urlSchemesProvider = urlSchemesProvider;
  }

  @Override
  public UrlSchemeFactory get() {
    return newInstance(urlSchemesProvider.get());
  }

  public static UrlSchemeFactory_Factory create(Provider<Set<BaseUrlScheme>> urlSchemesProvider) {
    return new UrlSchemeFactory_Factory(urlSchemesProvider);
  }

  public static UrlSchemeFactory newInstance(Set<BaseUrlScheme> urlSchemes) {
    return new UrlSchemeFactory(urlSchemes);
  }
}
