/*
 * Builds RecommendationsFeature objects from a single LibraryRepository provider: get() fetches
 * the repository and passes it to newInstance, which calls the feature constructor. create() is a
 * static wrapper around the factory constructor, and since nothing is cached each get() returns a
 * new feature.
 */
package com.alnetor.library.domain.feature.recommendations;

import com.alnetor.library.domain.repository.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsFeature_Factory implements Factory<RecommendationsFeature> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public RecommendationsFeature_Factory(
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public RecommendationsFeature get() {
    // The repository is fetched on every call, so whether features share one repository depends on
    // the provider, not on this factory.
    return newInstance(libraryRepositoryProvider.get());
  }

  public static RecommendationsFeature_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new RecommendationsFeature_Factory(libraryRepositoryProvider);
  }

  public static RecommendationsFeature newInstance(LibraryRepository libraryRepository) {
    return new RecommendationsFeature(libraryRepository);
  }
}
