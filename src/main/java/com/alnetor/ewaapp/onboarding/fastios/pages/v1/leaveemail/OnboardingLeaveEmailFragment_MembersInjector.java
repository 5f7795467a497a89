/*
 * Fills OnboardingLeaveEmailFragment's bindingsProvider field. The fragment receives a Provider
 * rather than a bindings object, so the bindings are built only when the fragment calls get() on
 * it.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail;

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
    // Delegates to the static method so the component can inject with its own provider without
    // creating this injector.
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(OnboardingLeaveEmailFragment instance,
      Provider<OnboardingLeaveEmailBindings> bindingsProvider) {
    // Direct field write, so the fragment's bindingsProvider field must be visible from this
    // package. Making that field private would stop this line from compiling.
    instance.bindingsProvider = bindingsProvider;
  }
}
