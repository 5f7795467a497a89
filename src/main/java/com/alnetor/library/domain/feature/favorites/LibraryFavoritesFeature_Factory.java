/*
 * Creates LibraryFavoritesFeature instances from four providers. The constructor stores them. Each
 * get() call reads them in the order time capsule, repository, user language, active profile and
 * passes those values to newInstance, which calls the feature's constructor, so every call returns
 * a fresh feature. Unlike FavoritesPageFeature_Factory, no BookType is involved.
 */
package com.alnetor.library.domain.feature.favorites;

import com.badoo.mvicore.android.AndroidTimeCapsule;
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
public final class LibraryFavoritesFeature_Factory implements Factory<LibraryFavoritesFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  // This provider and activeProfileProvider share the type Provider<String>, so only their
  // position keeps them distinct. If any of the constructor, create or get() reordered them, the
  // code would still compile but would pass the wrong string to each slot.
  private final Provider<String> userLangProvider;

  private final Provider<String> activeProfileProvider;

  public LibraryFavoritesFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider,
      Provider<String> activeProfileProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userLangProvider = userLangProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  // Providers are queried on every call, so changes in what they return appear in the next feature
  // built.
  @Override
  public LibraryFavoritesFeature get() {
    return newInstance(timeCapsuleProvider.get(), libraryRepositoryProvider.get(), userLangProvider.get(), activeProfileProvider.get());
  }

  public static LibraryFavoritesFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider,
      Provider<String> activeProfileProvider) {
    return new LibraryFavoritesFeature_Factory(timeCapsuleProvider, libraryRepositoryProvider, userLangProvider, activeProfileProvider);
  }

  // Static builder that takes ready values instead of providers and forwards them in constructor
  // order.
  public static LibraryFavoritesFeature newInstance(AndroidTimeCapsule timeCapsule,
      LibraryRepository libraryRepository, String userLang, String activeProfile) {
    return new LibraryFavoritesFeature(timeCapsule, libraryRepository, userLang, activeProfile);
  }
}
