/*
 * Creates FavoritesPageFeature instances. Five providers are stored at construction and nothing
 * else is held. Each get() reads every provider once, in a fixed order, and hands the values to
 * newInstance, which invokes the feature's constructor. No instance is cached, so each call yields
 * a distinct feature built from the providers' current values.
 */
package com.alnetor.library.domain.feature.favorites;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library_domain.BookType;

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
public final class FavoritesPageFeature_Factory implements Factory<FavoritesPageFeature> {
  private final Provider<BookType> typeProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  // userLang and activeProfile are both Provider<String>, so only their position tells them apart.
  // Swapping them in the constructor, create or get() would still compile but would hand the
  // language to the profile slot and the profile to the language slot.
  private final Provider<String> userLangProvider;

  private final Provider<String> activeProfileProvider;

  public FavoritesPageFeature_Factory(Provider<BookType> typeProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider,
      Provider<String> activeProfileProvider) {
    this.typeProvider = typeProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userLangProvider = userLangProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  // Read order is type, time capsule, repository, user language, active profile, the same order
  // newInstance declares. Unlike the history factory, type comes before the time capsule here.
  @Override
  public FavoritesPageFeature get() {
    return newInstance(typeProvider.get(), timeCapsuleProvider.get(), libraryRepositoryProvider.get(), userLangProvider.get(), activeProfileProvider.get());
  }

  public static FavoritesPageFeature_Factory create(Provider<BookType> typeProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider,
      Provider<String> activeProfileProvider) {
    return new FavoritesPageFeature_Factory(typeProvider, timeCapsuleProvider, libraryRepositoryProvider, userLangProvider, activeProfileProvider);
  }

  // Static builder that skips the providers; it passes its five arguments straight to the
  // constructor in the same order.
  public static FavoritesPageFeature newInstance(BookType type, AndroidTimeCapsule timeCapsule,
      LibraryRepository libraryRepository, String userLang, String activeProfile) {
    return new FavoritesPageFeature(type, timeCapsule, libraryRepository, userLang, activeProfile);
  }
}
