/*
 * Dagger MembersInjector for the generic BaseMvpActivity that fills its PreferencesManager,
 * EventsLogger and RxBus fields from providers. The type parameters only pass each activity's view
 * and presenter types through, so one injector shape fits every subclass; they do not change what
 * is injected. injectMembers takes one instance from each Provider per call and passes it to a
 * static setter, which can also be used alone.
 */
package com.alnetor.ewaapp.ui.base;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<BaseMvpActivity<V, P>> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  public BaseMvpActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBus> rxBusProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseMvpActivity<V, P>> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBus> rxBusProvider) {
    return new BaseMvpActivity_MembersInjector<V, P>(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<V, P> instance) {
    // BaseMvpActivity.onResume and onPause dereference mPreferencesManager, so this must run
    // before the activity first resumes.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectMPreferencesManager(
      BaseMvpActivity<V, P> instance, PreferencesManager mPreferencesManager) {
    // Assigns the package-private field directly, which works because this class shares
    // BaseMvpActivity's package; the protected eventsLogger and rxBus are reachable from that
    // package too.
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectEventsLogger(
      BaseMvpActivity<V, P> instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectRxBus(
      BaseMvpActivity<V, P> instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
