/*
 * Fills the injectable fields of a BookReaderActivity from eight providers: presenter, background
 * executor, speaker, events logger, audiobook control, install-date storage helper, deeplink
 * manager and library source page store. injectMembers pulls a value from each provider in that
 * fixed order and assigns it through a matching static setter. The setters write straight into the
 * activity's fields, so those fields must be visible within this package.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.library_domain.LibrarySourcePageStore;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BookReaderActivity_MembersInjector implements MembersInjector<BookReaderActivity> {
  /**
   * Each provider field pairs with one activity field of the same type, and the injector keeps
   * every provider for its whole lifetime.
   */
  private final Provider<BookReaderPresenter> mPresenterProvider;

  private final Provider<Executor> mBackGroundExecutorProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<AudiobookControl> mAudiobookControlProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<LibrarySourcePageStore> librarySourcePageStoreProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public BookReaderActivity_MembersInjector(Provider<BookReaderPresenter> mPresenterProvider,
      Provider<Executor> mBackGroundExecutorProvider, Provider<Speaker> speakerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<AudiobookControl> mAudiobookControlProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LibrarySourcePageStore> librarySourcePageStoreProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBackGroundExecutorProvider = mBackGroundExecutorProvider;
    this.speakerProvider = speakerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.mAudiobookControlProvider = mAudiobookControlProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.librarySourcePageStoreProvider = librarySourcePageStoreProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers that only need to inject never depend
   * on the concrete class.
   */
  public static MembersInjector<BookReaderActivity> create(
      Provider<BookReaderPresenter> mPresenterProvider,
      Provider<Executor> mBackGroundExecutorProvider, Provider<Speaker> speakerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<AudiobookControl> mAudiobookControlProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LibrarySourcePageStore> librarySourcePageStoreProvider) {
    return new BookReaderActivity_MembersInjector(mPresenterProvider, mBackGroundExecutorProvider, speakerProvider, eventsLoggerProvider, mAudiobookControlProvider, installDateStorageHelperProvider, deeplinkManagerProvider, librarySourcePageStoreProvider);
  }

  @Override
  public void injectMembers(BookReaderActivity instance) {
    // Every injectMembers call asks each provider again, so injecting the same activity twice can
    // replace its fields with new instances when a binding is unscoped.
    injectMPresenter(instance, mPresenterProvider.get());
    // The field is typed as a plain Executor, and the binding, not this class, decides which
    // implementation arrives.
    injectMBackGroundExecutor(instance, mBackGroundExecutorProvider.get());
    injectSpeaker(instance, speakerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectMAudiobookControl(instance, mAudiobookControlProvider.get());
    injectInstallDateStorageHelper(instance, installDateStorageHelperProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectLibrarySourcePageStore(instance, librarySourcePageStoreProvider.get());
  }

  public static void injectMPresenter(BookReaderActivity instance,
      BookReaderPresenter mPresenter) {
    // This is a direct field write with no null check, so whatever the provider returns is stored
    // as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMBackGroundExecutor(BookReaderActivity instance,
      Executor mBackGroundExecutor) {
    instance.mBackGroundExecutor = mBackGroundExecutor;
  }

  public static void injectSpeaker(BookReaderActivity instance, Speaker speaker) {
    // Like the other setters, this touches only its own field, so fields can also be set one at a
    // time.
    instance.speaker = speaker;
  }

  public static void injectEventsLogger(BookReaderActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectMAudiobookControl(BookReaderActivity instance,
      AudiobookControl mAudiobookControl) {
    instance.mAudiobookControl = mAudiobookControl;
  }

  public static void injectInstallDateStorageHelper(BookReaderActivity instance,
      InstallDateStorageHelper installDateStorageHelper) {
    instance.installDateStorageHelper = installDateStorageHelper;
  }

  public static void injectDeeplinkManager(BookReaderActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectLibrarySourcePageStore(BookReaderActivity instance,
      LibrarySourcePageStore librarySourcePageStore) {
    instance.librarySourcePageStore = librarySourcePageStore;
  }
}
