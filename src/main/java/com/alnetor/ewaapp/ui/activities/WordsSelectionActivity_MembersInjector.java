/*
 * Fills the five injectable fields of WordsSelectionActivity from the providers it is built with.
 * injectMembers first sets the three fields declared in BaseMvpActivity through that class's
 * static injector helpers, then the presenter and the speaker through the static helpers below.
 * Providers are stored at construction and asked only inside injectMembers, one get per field per
 * call, so whether instances are shared depends on the providers' scoping.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsSelectionActivity_MembersInjector implements MembersInjector<WordsSelectionActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<WordSelectionMvp.Presenter> presenterProvider;

  private final Provider<Speaker> speakerProvider;

  /**
   * Only stores the five providers; none of them is asked for a value here.
   */
  public WordsSelectionActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.speakerProvider = speakerProvider;
  }

  /**
   * Same as calling the constructor, with the same argument order.
   */
  public static MembersInjector<WordsSelectionActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    return new WordsSelectionActivity_MembersInjector(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, presenterProvider, speakerProvider);
  }

  @Override
  public void injectMembers(WordsSelectionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // The screen's own fields come after the base ones, the presenter before the speaker.
    injectPresenter(instance, presenterProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * Assigns the field directly, which needs the activity's presenter field to stay non-private and
   * in this package.
   */
  public static void injectPresenter(WordsSelectionActivity instance,
      WordSelectionMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same rule as for the presenter: the speaker field must stay non-private and in this package.
   */
  public static void injectSpeaker(WordsSelectionActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
