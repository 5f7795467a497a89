/*
 * Builds SchemeParser objects for injection. The constructor keeps a provider of UrlSchemeFactory,
 * and every get() asks that provider for a factory before making a new parser.
 */
package com.alnetor.deeplinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchemeParser_Factory implements Factory<SchemeParser> {
  private final Provider<UrlSchemeFactory> urlSchemeFactoryProvider;

  public SchemeParser_Factory(Provider<UrlSchemeFactory> urlSchemeFactoryProvider) {
    this.urlSchemeFactoryProvider = urlSchemeFactoryProvider;
  }

  @Override
  public SchemeParser get() {
    return newInstance(urlSchemeFactoryProvider.get());
  }

  public static SchemeParser_Factory create(Provider<UrlSchemeFactory> urlSchemeFactoryProvider) {
    return new SchemeParser_Factory(urlSchemeFactoryProvider);
  }

  /**
   * Builds from a ready UrlSchemeFactory and bypasses the provider.
   */
  public static SchemeParser newInstance(UrlSchemeFactory urlSchemeFactory) {
    return new SchemeParser(urlSchemeFactory);
  }
}
