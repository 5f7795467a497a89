/*
 * Sets the presenter and RxBus fields of a UserStatisticsFragment by pulling one value from each
 * Provider held since construction and writing it straight into the fragment's fields.
 * injectMembers drives the two static setters, which can also be called alone with values a caller
 * already holds.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserStatisticsFragment_MembersInjector
    implements MembersInjector<UserStatisticsFragment> {
  private final Provider<UserStatisticsPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public UserStatisticsFragment_MembersInjector(
      Provider<UserStatisticsPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<UserStatisticsFragment> create(
      Provider<UserStatisticsPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new UserStatisticsFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(UserStatisticsFragment instance) {
    // The presenter is assigned before the bus, and each provider is asked only at this moment, so
    // what the fragment gets depends on the binding behind that provider.
    injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectPresenter(UserStatisticsFragment instance,
      UserStatisticsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBus(UserStatisticsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
