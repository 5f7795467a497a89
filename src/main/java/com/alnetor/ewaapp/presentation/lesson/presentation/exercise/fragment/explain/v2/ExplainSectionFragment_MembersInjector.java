/*
 * Injects the lesson analytics object into ExplainSectionFragment's package-visible analytics
 * field.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2;

import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplainSectionFragment_MembersInjector implements MembersInjector<ExplainSectionFragment> {
  private final Provider<LessonAnalytics> analyticsProvider;

  public ExplainSectionFragment_MembersInjector(Provider<LessonAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ExplainSectionFragment> create(
      Provider<LessonAnalytics> analyticsProvider) {
    return new ExplainSectionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ExplainSectionFragment instance) {
    // The provider is queried on each injectMembers call, and the fragment gets the resolved
    // value, not the Provider.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ExplainSectionFragment instance, LessonAnalytics analytics) {
    instance.analytics = analytics;
  }
}
