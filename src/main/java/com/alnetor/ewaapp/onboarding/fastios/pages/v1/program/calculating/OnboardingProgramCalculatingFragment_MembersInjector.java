/*
 * Sets the presenterProvider field on an OnboardingProgramCalculatingFragment. It passes the
 * Provider itself rather than a single presenter, so the fragment decides when to call get() and
 * how many times.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating;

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
    // No get() happens here, so a failing provider only surfaces when the fragment later asks it
    // for a presenter.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramCalculatingFragment instance,
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
