/*
 * Fills a LearningActivity's injected fields from five providers. injectMembers first sets the
 * three fields declared on BaseMvpActivity through that class's injector, then the pronunciation
 * player manager and the presenter declared in LearningActivity. Each injection takes a fresh
 * get() from every provider, so whether instances are shared depends on how the providers are
 * scoped. The static inject methods write one package-private field directly.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningActivity_MembersInjector<V extends LearningMvp.View, P extends LearningMvp.Presenter<V>>
    implements MembersInjector<LearningActivity<V, P>> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private final Provider<P> mPresenterProvider;

  public LearningActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider,
      Provider<P> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.pronunciationPlayerManagerProvider = pronunciationPlayerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor, with V and P inferred at the call site.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> MembersInjector<LearningActivity<V, P>> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider,
      Provider<P> mPresenterProvider) {
    return new LearningActivity_MembersInjector<V, P>(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, pronunciationPlayerManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningActivity<V, P> instance) {
    // Base-class fields are set before the subclass fields; all values come from their providers
    // at this moment.
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be called on its own to set only the pronunciation player manager.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> void injectPronunciationPlayerManager(
      LearningActivity<V, P> instance, PronunciationPlayerManager pronunciationPlayerManager) {
    instance.pronunciationPlayerManager = pronunciationPlayerManager;
  }

  /**
   * The presenter has to be in place before LearningActivity.onCreate, which calls setIsFromTutor
   * and then processWords or processMaterial on it.
   */
  public static <V extends LearningMvp.View, P extends LearningMvp.Presenter<V>> void injectMPresenter(
      LearningActivity<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
