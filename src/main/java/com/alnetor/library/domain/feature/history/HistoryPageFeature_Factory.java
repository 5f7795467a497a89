/*
 * Creates HistoryPageFeature instances from four providers. The constructor stores them. Each
 * get() call reads them in the order time capsule, type, repository, user language and forwards
 * the values to newInstance, which invokes the feature's constructor, so no two calls share a
 * feature. Unlike the favorites page factory, the time capsule precedes the BookType here.
 */
package com.alnetor.library.domain.feature.history;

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
public final class HistoryPageFeature_Factory implements Factory<HistoryPageFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<BookType> typeProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  // This is the only String input, so there is no second same-typed provider for it to be confused
  // with, unlike the favorites factories.
  private final Provider<String> userLangProvider;

  public HistoryPageFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<BookType> typeProvider, Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<String> userLangProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.typeProvider = typeProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userLangProvider = userLangProvider;
  }

  // The read order must match newInstance's parameters; reordering the BookType and time-capsule
  // arguments would fail to compile because their types differ.
  @Override
  public HistoryPageFeature get() {
    return newInstance(timeCapsuleProvider.get(), typeProvider.get(), libraryRepositoryProvider.get(), userLangProvider.get());
  }

  public static HistoryPageFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<BookType> typeProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider) {
    return new HistoryPageFeature_Factory(timeCapsuleProvider, typeProvider, libraryRepositoryProvider, userLangProvider);
  }

  // Static builder for callers with ready values; it calls the constructor with the arguments in
  // the same order.
  public static HistoryPageFeature newInstance(AndroidTimeCapsule timeCapsule, BookType type,
      LibraryRepository libraryRepository, String userLang) {
    return new HistoryPageFeature(timeCapsule, type, libraryRepository, userLang);
  }
}
