/*
 * Fills the injectable fields of SettingsNewPasswordActivity from four providers. injectMembers
 * first sets the three fields declared in BaseMvpActivity through that class's static injector
 * helpers, then the activity's own presenter field. Each provider's get is called once per
 * injectMembers call, so whether instances are shared depends on how the providers are scoped.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsNewPasswordActivity_MembersInjector implements MembersInjector<SettingsNewPasswordActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers.
   */
  public SettingsNewPasswordActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor, with the same argument order.
   */
  public static MembersInjector<SettingsNewPasswordActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider) {
    return new SettingsNewPasswordActivity_MembersInjector(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsNewPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // The activity injects before super.onCreate, so all four fields are set by the time the base
    // onCreate calls createPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs the activity's mPresenter to stay non-private and in
   * this package.
   */
  public static void injectMPresenter(SettingsNewPasswordActivity instance,
      SettingsNewPasswordMvp.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
