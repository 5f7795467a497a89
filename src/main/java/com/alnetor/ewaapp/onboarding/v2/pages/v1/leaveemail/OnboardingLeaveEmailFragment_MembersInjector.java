/*
 * Injects the fragment's bindingsProvider field, handing it the provider itself rather than a
 * resolved bindings object. The fragment therefore decides when the bindings are created by
 * calling get().
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLeaveEmailFragment_MembersInjector implements MembersInjector<OnboardingLeaveEmailFragment> {
  private final Provider<OnboardingLeaveEmailBindings> bindingsProvider;

  public OnboardingLeaveEmailFragment_MembersInjector(
      Provider<OnboardingLeaveEmailBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<OnboardingLeaveEmailFragment> create(
      Provider<OnboardingLeaveEmailBindings> bindingsProvider) {
    return new OnboardingLeaveEmailFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(OnboardingLeaveEmailFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  /**
   * Static so the component can set the field directly; the assignment only compiles while the
   * field stays visible from this package.
   */
  public static void injectBindingsProvider(OnboardingLeaveEmailFragment instance,
      Provider<OnboardingLeaveEmailBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}
