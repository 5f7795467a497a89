/*
 * Fills the presenter and bus fields of the word-state fragment from two providers. injectMembers
 * takes one value from each provider per fragment and assigns the presenter first, then the bus;
 * the static helpers write the package-visible fields directly and can be used alone.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseWordStateFragment_MembersInjector implements MembersInjector<ChooseWordStateFragment> {
  private final Provider<ChooseWordStateMvp.Presenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public ChooseWordStateFragment_MembersInjector(Provider<ChooseWordStateMvp.Presenter> presenterProvider,
      Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChooseWordStateFragment> create(
      Provider<ChooseWordStateMvp.Presenter> presenterProvider, Provider<RxBus> busProvider) {
    return new ChooseWordStateFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ChooseWordStateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenter(ChooseWordStateFragment instance,
      ChooseWordStateMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(ChooseWordStateFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
