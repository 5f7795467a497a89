/*
 * Builds ExplainExercisePresenter instances for Dagger from three providers: share content, lesson
 * analytics and the hint share rule. get() resolves all three, and the static newInstance lets a
 * caller build a presenter straight from values.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise;

import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.share.ui.sharehint.HintShareRule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplainExercisePresenter_Factory implements Factory<ExplainExercisePresenter> {
  private final Provider<ShareContent> shareContentProvider;

  private final Provider<LessonAnalytics> analyticsProvider;

  private final Provider<HintShareRule> shareRuleProvider;

  public ExplainExercisePresenter_Factory(Provider<ShareContent> shareContentProvider,
      Provider<LessonAnalytics> analyticsProvider, Provider<HintShareRule> shareRuleProvider) {
    this.shareContentProvider = shareContentProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareRuleProvider = shareRuleProvider;
  }

  @Override
  public ExplainExercisePresenter get() {
    // Every call asks each provider for a value and constructs a new presenter. Whether those
    // values are shared depends on how the providers are bound.
    return newInstance(shareContentProvider.get(), analyticsProvider.get(), shareRuleProvider.get());
  }

  public static ExplainExercisePresenter_Factory create(
      Provider<ShareContent> shareContentProvider, Provider<LessonAnalytics> analyticsProvider,
      Provider<HintShareRule> shareRuleProvider) {
    return new ExplainExercisePresenter_Factory(shareContentProvider, analyticsProvider, shareRuleProvider);
  }

  /**
   * This passes the arguments to the constructor in the order shareContent, analytics, shareRule.
   */
  public static ExplainExercisePresenter newInstance(ShareContent shareContent,
      LessonAnalytics analytics, HintShareRule shareRule) {
    return new ExplainExercisePresenter(shareContent, analytics, shareRule);
  }
}
