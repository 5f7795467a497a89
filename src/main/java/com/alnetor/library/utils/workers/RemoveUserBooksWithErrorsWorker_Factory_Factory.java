/*
 * Supplies RemoveUserBooksWithErrorsWorker.Factory objects, the nested Factory type of
 * RemoveUserBooksWithErrorsWorker, through Dagger. It holds providers for a LibraryRepository, a
 * LibraryNotificationsHelper and an EventLoggerOverall, and create wraps them in a new holder. Get
 * resolves the three and forwards them to newInstance, which runs the nested type's constructor.
 */
package com.alnetor.library.utils.workers;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.utils.LibraryNotificationsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveUserBooksWithErrorsWorker_Factory_Factory implements Factory<RemoveUserBooksWithErrorsWorker.Factory> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  /**
   * Providers are stored as given; none is resolved here, so building this holder does not yet
   * obtain the repository, helper or logger.
   */
  public RemoveUserBooksWithErrorsWorker_Factory_Factory(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.libraryNotificationsHelperProvider = libraryNotificationsHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public RemoveUserBooksWithErrorsWorker.Factory get() {
    // The repository, then the notifications helper, then the logger are fetched on every call,
    // and a new RemoveUserBooksWithErrorsWorker.Factory is built each time.
    return newInstance(libraryRepositoryProvider.get(), libraryNotificationsHelperProvider.get(), eventsLoggerProvider.get());
  }

  public static RemoveUserBooksWithErrorsWorker_Factory_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new RemoveUserBooksWithErrorsWorker_Factory_Factory(libraryRepositoryProvider, libraryNotificationsHelperProvider, eventsLoggerProvider);
  }

  /**
   * Callable without the graph when all three dependencies are already available; the argument
   * order follows the constructor.
   */
  public static RemoveUserBooksWithErrorsWorker.Factory newInstance(LibraryRepository libraryRepository,
      LibraryNotificationsHelper libraryNotificationsHelper, EventLoggerOverall eventsLogger) {
    return new RemoveUserBooksWithErrorsWorker.Factory(libraryRepository, libraryNotificationsHelper, eventsLogger);
  }
}
