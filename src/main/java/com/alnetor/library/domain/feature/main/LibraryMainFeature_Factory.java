/*
 * Builds LibraryMainFeature objects from a time capsule provider and a repository provider. Each
 * get() pulls one value from each provider and passes both to newInstance, which calls the feature
 * constructor. create() is a static alternative to the factory constructor, and newInstance lets
 * callers that already hold both values skip the providers.
 */
package com.alnetor.library.domain.feature.main;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.repository.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryMainFeature_Factory implements Factory<LibraryMainFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public LibraryMainFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public LibraryMainFeature get() {
    // Providers are read in constructor-argument order and nothing is cached here, so each call
    // builds a fresh feature; sharing happens only if the providers themselves return shared
    // objects.
    return newInstance(timeCapsuleProvider.get(), libraryRepositoryProvider.get());
  }

  public static LibraryMainFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new LibraryMainFeature_Factory(timeCapsuleProvider, libraryRepositoryProvider);
  }

  public static LibraryMainFeature newInstance(AndroidTimeCapsule timeCapsule,
      LibraryRepository libraryRepository) {
    return new LibraryMainFeature(timeCapsule, libraryRepository);
  }
}
