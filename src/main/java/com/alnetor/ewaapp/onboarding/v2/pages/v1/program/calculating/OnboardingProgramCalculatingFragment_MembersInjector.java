/*
 * Sets the presenterProvider field of an OnboardingProgramCalculatingFragment for Dagger. Unlike
 * an injector that stores a ready presenter, injectMembers hands over the provider itself, so the
 * fragment decides when, and how many times, it obtains a presenter.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingProgramCalculatingFragment_MembersInjector implements MembersInjector<OnboardingProgramCalculatingFragment> {
  private final Provider<OnboardingProgramCalculatingPresenter> presenterProvider;

  public OnboardingProgramCalculatingFragment_MembersInjector(
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingProgramCalculatingFragment> create(
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    return new OnboardingProgramCalculatingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingProgramCalculatingFragment instance) {
    // No get call is made here; creating the presenter is deferred until the fragment asks the
    // provider.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramCalculatingFragment instance,
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
