/*
 * Gives a SurveyFragment its bindingsProvider field; injectMembers delegates to the static
 * injectBindingsProvider, which DaggerSurveyComponent also calls directly.
 */
package com.alnetor.survey.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  private final Provider<SurveyBindings> bindingsProvider;

  public SurveyFragment_MembersInjector(Provider<SurveyBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<SurveyFragment> create(
      Provider<SurveyBindings> bindingsProvider) {
    return new SurveyFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(SurveyFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  /**
   * Stores the provider, not a SurveyBindings, so no bindings are built at injection; the fragment
   * gets them only when it calls get() on the provider.
   */
  public static void injectBindingsProvider(SurveyFragment instance,
      Provider<SurveyBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}
