/*
 * Sets the presenterProvider field on an OnboardingProgramReportFragment, storing the Provider
 * itself rather than one presenter, so the fragment chooses when and how often to call get().
 * create and the constructor only hold the provider until injectMembers runs.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report;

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
    // The provider field is passed unresolved, so no presenter is built during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramReportFragment instance,
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
