/*
 * Creates FiltersFeature instances. Three providers are stored when the factory is built. Each
 * get() call reads the time capsule, the FilterType and the repository, in that order, and passes
 * them to newInstance. newInstance calls the feature's constructor directly, so every get() yields
 * a separate feature.
 */
package com.alnetor.library.domain.feature.filters;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.entity.FilterType;
import com.alnetor.library.domain.repository.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FiltersFeature_Factory implements Factory<FiltersFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  // The FilterType passed to each new feature is whatever this provider returns at the time get()
  // runs, so features built at different moments can receive different types.
  private final Provider<FilterType> typeProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public FiltersFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FilterType> typeProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.typeProvider = typeProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public FiltersFeature get() {
    return newInstance(timeCapsuleProvider.get(), typeProvider.get(), libraryRepositoryProvider.get());
  }

  public static FiltersFeature_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FilterType> typeProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    return new FiltersFeature_Factory(timeCapsuleProvider, typeProvider, libraryRepositoryProvider);
  }

  // Static builder that skips the providers. Its parameter order (time capsule, type, repository)
  // must match FiltersFeature's constructor.
  public static FiltersFeature newInstance(AndroidTimeCapsule timeCapsule, FilterType type,
      LibraryRepository libraryRepository) {
    return new FiltersFeature(timeCapsule, type, libraryRepository);
  }
}
