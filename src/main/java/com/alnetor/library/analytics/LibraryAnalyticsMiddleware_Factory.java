/*
 * Holds the injectable dependencies of LibraryAnalyticsMiddleware and leaves the output Consumer
 * to the caller, so each middleware combines values from the graph with an argument given at run
 * time. get(output) resolves the event logger and share content providers when it is called. It
 * then passes all three values to newInstance, which is the only place the constructor is called.
 */
package com.alnetor.library.analytics;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.library_domain.interop.LibraryShareContent;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class LibraryAnalyticsMiddleware_Factory<Out, In extends Object> {
  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  private final Provider<LibraryShareContent> libraryShareContentProvider;

  public LibraryAnalyticsMiddleware_Factory(Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LibraryShareContent> libraryShareContentProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.libraryShareContentProvider = libraryShareContentProvider;
  }

  /**
   * Each call resolves both providers again and returns a new middleware; output is passed through
   * as given, with no null check here.
   */
  public LibraryAnalyticsMiddleware<Out, In> get(Consumer<In> output) {
    return newInstance(output, this.eventsLoggerProvider.get(), this.libraryShareContentProvider.get());
  }

  /**
   * The caller picks the type parameters; Out appears only in the result type and is never
   * constrained here.
   */
  public static <Out, In extends Object> LibraryAnalyticsMiddleware_Factory<Out, In> create(
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LibraryShareContent> libraryShareContentProvider) {
    return new LibraryAnalyticsMiddleware_Factory<Out, In>(eventsLoggerProvider, libraryShareContentProvider);
  }

  public static <Out, In extends Object> LibraryAnalyticsMiddleware<Out, In> newInstance(
      Consumer<In> output, EventLoggerOverall eventsLogger,
      LibraryShareContent libraryShareContent) {
    return new LibraryAnalyticsMiddleware<Out, In>(output, eventsLogger, libraryShareContent);
  }
}
