/*
 * Supplies BookUploadingWorker.Factory objects, the nested Factory type of BookUploadingWorker,
 * through Dagger. It keeps providers for a LibraryRepository, a LibraryNotificationsHelper and an
 * EventLoggerOverall. Get resolves all three and passes them to newInstance, which calls the
 * nested type's constructor in that same order. None of the providers is touched until get runs.
 */
package com.alnetor.library.utils.workers;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.utils.LibraryNotificationsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookUploadingWorker_Factory_Factory implements Factory<BookUploadingWorker.Factory> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public BookUploadingWorker_Factory_Factory(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.libraryNotificationsHelperProvider = libraryNotificationsHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public BookUploadingWorker.Factory get() {
    // Arguments resolve left to right, repository then notifications helper then logger, and each
    // call yields a new BookUploadingWorker.Factory rather than reusing an earlier one.
    return newInstance(libraryRepositoryProvider.get(), libraryNotificationsHelperProvider.get(), eventsLoggerProvider.get());
  }

  public static BookUploadingWorker_Factory_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new BookUploadingWorker_Factory_Factory(libraryRepositoryProvider, libraryNotificationsHelperProvider, eventsLoggerProvider);
  }

  /**
   * Direct route for callers already holding the three dependencies; the parameter order must
   * match the nested type's constructor.
   */
  public static BookUploadingWorker.Factory newInstance(LibraryRepository libraryRepository,
      LibraryNotificationsHelper libraryNotificationsHelper, EventLoggerOverall eventsLogger) {
    return new BookUploadingWorker.Factory(libraryRepository, libraryNotificationsHelper, eventsLogger);
  }
}
