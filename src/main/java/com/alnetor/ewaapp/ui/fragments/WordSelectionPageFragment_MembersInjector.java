/*
 * A Dagger MembersInjector that fills the presenter and bus fields of WordSelectionPageFragment
 * from two providers. Each injectMembers call asks each provider once, so the fragment holds
 * whatever instances those providers hand out. The static inject methods assign one field each and
 * rely on the fields being package-visible.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordSelectionPageFragment_MembersInjector implements MembersInjector<WordSelectionPageFragment> {
  private final Provider<WordSelectionPagePresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public WordSelectionPageFragment_MembersInjector(
      Provider<WordSelectionPagePresenter> presenterProvider, Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WordSelectionPageFragment> create(
      Provider<WordSelectionPagePresenter> presenterProvider, Provider<RxBus> busProvider) {
    return new WordSelectionPageFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(WordSelectionPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Must run before the fragment's onCreate, which reads both fields.
   */
  public static void injectPresenter(WordSelectionPageFragment instance, WordSelectionPagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(WordSelectionPageFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
