/*
 * Builds MaterialPreviewFeature objects from five providers: a time capsule, an id string, a
 * BookType, a source-page string and the library repository. get() reads every provider once, in
 * that order, and hands the values to newInstance, which calls the feature constructor directly.
 * create() wraps the factory constructor, and nothing is kept between calls, so each get() yields
 * a new feature.
 */
package com.alnetor.library.domain.feature.preview;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library_domain.BookType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialPreviewFeature_Factory implements Factory<MaterialPreviewFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  /**
   * idProvider and librarySourcePageProvider share the type Provider<String>, so only argument
   * position tells them apart; swapping them in the constructor, create() or newInstance still
   * compiles but passes the id as the source page and the reverse.
   */
  private final Provider<String> idProvider;

  private final Provider<BookType> typeProvider;

  private final Provider<String> librarySourcePageProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public MaterialPreviewFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<String> idProvider, Provider<BookType> typeProvider,
      Provider<String> librarySourcePageProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.idProvider = idProvider;
    this.typeProvider = typeProvider;
    this.librarySourcePageProvider = librarySourcePageProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public MaterialPreviewFeature get() {
    // The two String values must stay in the second and fourth positions to line up with the
    // MaterialPreviewFeature constructor parameters id and librarySourcePage.
    return newInstance(timeCapsuleProvider.get(), idProvider.get(), typeProvider.get(), librarySourcePageProvider.get(), libraryRepositoryProvider.get());
  }

  public static MaterialPreviewFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<String> idProvider,
      Provider<BookType> typeProvider, Provider<String> librarySourcePageProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new MaterialPreviewFeature_Factory(timeCapsuleProvider, idProvider, typeProvider, librarySourcePageProvider, libraryRepositoryProvider);
  }

  public static MaterialPreviewFeature newInstance(AndroidTimeCapsule timeCapsule, String id,
      BookType type, String librarySourcePage, LibraryRepository libraryRepository) {
    return new MaterialPreviewFeature(timeCapsule, id, type, librarySourcePage, libraryRepository);
  }
}
