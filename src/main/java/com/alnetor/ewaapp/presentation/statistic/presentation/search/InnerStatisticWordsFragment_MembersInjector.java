/*
 * Fills the four injected fields of InnerStatisticWordsFragment: preference manager, search
 * presenter and speaker through the search-fragment injectors, plus its own RxBus. injectMembers
 * pulls one value from each Provider in turn. It hands the first three to the static setters of
 * BaseSearchFragment_MembersInjector and SearchWordsFragment_MembersInjector, so the field-writing
 * logic for those types stays in one place.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InnerStatisticWordsFragment_MembersInjector
    implements MembersInjector<InnerStatisticWordsFragment> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<SearchWordsMvp.Presenter> mPresenterProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<RxBus> rxBusProvider;

  public InnerStatisticWordsFragment_MembersInjector(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider,
      Provider<RxBus> rxBusProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.speakerProvider = speakerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<InnerStatisticWordsFragment> create(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider,
      Provider<RxBus> rxBusProvider) {
    return new InnerStatisticWordsFragment_MembersInjector(mPrefManagerProvider, mPresenterProvider, speakerProvider, rxBusProvider);
  }

  /**
   * The order is preferences, presenter, speaker, then bus. Each Provider.get() runs at this
   * moment, so a provider that throws stops injection and leaves the later fields unset.
   */
  @Override
  public void injectMembers(InnerStatisticWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, speakerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Only the bus field is written by this class; the other three go through the search-fragment
   * injectors' setters.
   */
  public static void injectRxBus(InnerStatisticWordsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
