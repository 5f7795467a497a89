/*
 * Fills the fields of a ChooserFragment with its presenter source and an analytics logger. The
 * presenter is handed over as the Provider itself, so the fragment decides when to obtain a
 * presenter. The logger is resolved once during injectMembers and stored as an object.
 */
package com.alnetor.memento.presentation.chooser;

import com.alnetor.commonanalytic.EventLoggerOverall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooserFragment_MembersInjector implements MembersInjector<ChooserFragment> {
  private final Provider<ChooserPresenter> presenterProvider;

  private final Provider<EventLoggerOverall> eventLoggerOverallProvider;

  public ChooserFragment_MembersInjector(Provider<ChooserPresenter> presenterProvider,
      Provider<EventLoggerOverall> eventLoggerOverallProvider) {
    this.presenterProvider = presenterProvider;
    this.eventLoggerOverallProvider = eventLoggerOverallProvider;
  }

  public static MembersInjector<ChooserFragment> create(
      Provider<ChooserPresenter> presenterProvider,
      Provider<EventLoggerOverall> eventLoggerOverallProvider) {
    return new ChooserFragment_MembersInjector(presenterProvider, eventLoggerOverallProvider);
  }

  @Override
  public void injectMembers(ChooserFragment instance) {
    // The presenter provider is stored without calling get(), so no presenter exists yet when
    // injection finishes.
    injectPresenterProvider(instance, presenterProvider);
    injectEventLoggerOverall(instance, eventLoggerOverallProvider.get());
  }

  public static void injectPresenterProvider(ChooserFragment instance,
      Provider<ChooserPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventLoggerOverall(ChooserFragment instance,
      EventLoggerOverall eventLoggerOverall) {
    // Writes straight into the fragment's field, which must therefore be visible from this
    // package.
    instance.eventLoggerOverall = eventLoggerOverall;
  }
}
