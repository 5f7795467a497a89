/*
 * Builds UserBooksFeature objects from three providers: the library repository, a delegate for
 * removing user books and a delegate for uploading a book. get() reads each provider once, in that
 * order, and forwards the values to newInstance, which calls the feature constructor. create()
 * wraps the factory constructor, and no instance is kept, so each get() produces a separate
 * feature.
 */
package com.alnetor.library.domain.feature.userbooks;

import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.utils.delegates.RemoveUserBooksDelegate;
import com.alnetor.library.utils.delegates.UploadBookDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBooksFeature_Factory implements Factory<UserBooksFeature> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<RemoveUserBooksDelegate> removeUserBooksDelegateProvider;

  private final Provider<UploadBookDelegate> uploadBookDelegateProvider;

  public UserBooksFeature_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<RemoveUserBooksDelegate> removeUserBooksDelegateProvider,
      Provider<UploadBookDelegate> uploadBookDelegateProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.removeUserBooksDelegateProvider = removeUserBooksDelegateProvider;
    this.uploadBookDelegateProvider = uploadBookDelegateProvider;
  }

  @Override
  public UserBooksFeature get() {
    // The order here must match newInstance and the UserBooksFeature constructor; the three types
    // differ, so a mismatch fails to compile rather than silently swapping values.
    return newInstance(libraryRepositoryProvider.get(), removeUserBooksDelegateProvider.get(), uploadBookDelegateProvider.get());
  }

  public static UserBooksFeature_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<RemoveUserBooksDelegate> removeUserBooksDelegateProvider,
      Provider<UploadBookDelegate> uploadBookDelegateProvider) {
    return new UserBooksFeature_Factory(libraryRepositoryProvider, removeUserBooksDelegateProvider, uploadBookDelegateProvider);
  }

  /**
   * Static, so code that already holds the repository and both delegates can build a feature
   * without wrapping them in providers.
   */
  public static UserBooksFeature newInstance(LibraryRepository libraryRepository,
      RemoveUserBooksDelegate removeUserBooksDelegate, UploadBookDelegate uploadBookDelegate) {
    return new UserBooksFeature(libraryRepository, removeUserBooksDelegate, uploadBookDelegate);
  }
}
