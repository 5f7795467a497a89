/*
 * Fills the PreferencesManager field of a search fragment from a provider. The static
 * injectMPrefManager writes the field directly, so injectors of subclasses call it to set the
 * inherited field.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>>
    implements MembersInjector<BaseSearchFragment<V, P>> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  public BaseSearchFragment_MembersInjector(Provider<PreferencesManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseSearchFragment<V, P>> create(
      Provider<PreferencesManager> mPrefManagerProvider) {
    return new BaseSearchFragment_MembersInjector<V, P>(mPrefManagerProvider);
  }

  @Override
  public void injectMembers(BaseSearchFragment<V, P> instance) {
    // Calls get on the provider once for each fragment injected.
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectMPrefManager(
      BaseSearchFragment<V, P> instance, PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
