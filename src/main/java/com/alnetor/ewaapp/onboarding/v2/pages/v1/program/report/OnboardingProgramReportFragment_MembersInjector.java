/*
 * Sets the presenterProvider field of an OnboardingProgramReportFragment for Dagger. injectMembers
 * passes the stored provider unchanged through the static injectPresenterProvider, leaving the
 * fragment to call get when it needs a presenter. The static method also lets a component inject a
 * provider of its own.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingProgramReportFragment_MembersInjector implements MembersInjector<OnboardingProgramReportFragment> {
  private final Provider<OnboardingProgramReportPresenter> presenterProvider;

  public OnboardingProgramReportFragment_MembersInjector(
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingProgramReportFragment> create(
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    return new OnboardingProgramReportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingProgramReportFragment instance) {
    // The provider is not resolved here.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramReportFragment instance,
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
