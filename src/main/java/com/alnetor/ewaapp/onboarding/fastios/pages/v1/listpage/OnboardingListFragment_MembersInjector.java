/*
 * Sets the presenter field on an OnboardingListFragment. injectMembers takes one presenter from
 * the provider on each call and hands it to the static injectPresenter. A component can also call
 * injectPresenter directly with a presenter it built itself.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage;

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
    // The provider's get() runs once per injection, so whether two fragments share a presenter
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingListFragment instance,
      OnboardingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
