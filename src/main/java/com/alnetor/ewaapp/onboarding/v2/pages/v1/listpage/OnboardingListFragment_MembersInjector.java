/*
 * Sets the presenter field of an OnboardingListFragment for Dagger. injectMembers takes one
 * presenter from the stored provider and passes it to the static injectPresenter, which a
 * component can also call directly with a presenter it built itself.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingListFragment_MembersInjector implements MembersInjector<OnboardingListFragment> {
  private final Provider<OnboardingListPresenter> presenterProvider;

  public OnboardingListFragment_MembersInjector(Provider<OnboardingListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingListFragment> create(
      Provider<OnboardingListPresenter> presenterProvider) {
    return new OnboardingListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingListFragment instance) {
    // The provider is asked again on every call, so fragments share a presenter only if that
    // provider returns the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingListFragment instance,
      OnboardingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
