/*
 * Fills a word-search fragment's own fields and its inherited preferences field from three
 * providers. injectMembers sets the inherited field through the base fragment's static helper,
 * then the presenter, then the speaker, each taken from its provider once per fragment. The static
 * injectMPresenter and injectSpeaker write the package-visible fields directly and can be used
 * alone.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchWordsFragment_MembersInjector implements MembersInjector<SearchWordsFragment> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<SearchWordsMvp.Presenter> mPresenterProvider;

  private final Provider<Speaker> speakerProvider;

  public SearchWordsFragment_MembersInjector(Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<SearchWordsFragment> create(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider) {
    return new SearchWordsFragment_MembersInjector(mPrefManagerProvider, mPresenterProvider, speakerProvider);
  }

  @Override
  public void injectMembers(SearchWordsFragment instance) {
    // The base injector's helper sets the field declared in BaseSearchFragment, which this class
    // does not declare.
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  public static void injectMPresenter(SearchWordsFragment instance,
      SearchWordsMvp.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectSpeaker(SearchWordsFragment instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
