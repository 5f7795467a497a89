/*
 * Builds LanguageUseCaseImpl for Dagger from a provider of LanguageRepository. Each get() fetches
 * a repository from that provider and constructs a new use case around it, while create() only
 * stores the provider.
 */
package com.alnetor.languages.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageUseCaseImpl_Factory implements Factory<LanguageUseCaseImpl> {
  private final Provider<LanguageRepository> repositoryProvider;

  public LanguageUseCaseImpl_Factory(Provider<LanguageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LanguageUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LanguageUseCaseImpl_Factory create(
      Provider<LanguageRepository> repositoryProvider) {
    return new LanguageUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository already in hand.
   */
  public static LanguageUseCaseImpl newInstance(LanguageRepository repository) {
    return new LanguageUseCaseImpl(repository);
  }
}
