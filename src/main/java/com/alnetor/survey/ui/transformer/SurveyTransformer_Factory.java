/*
 * Builds SurveyTransformer objects for Dagger. Every get() pulls an L10nResourcesOverall from the
 * held provider and passes it through newInstance to the constructor, and create() only wraps that
 * provider.
 */
package com.alnetor.survey.ui.transformer;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyTransformer_Factory implements Factory<SurveyTransformer> {
  private final Provider<L10nResourcesOverall> l10ResourcesProvider;

  public SurveyTransformer_Factory(Provider<L10nResourcesOverall> l10ResourcesProvider) {
    this.l10ResourcesProvider = l10ResourcesProvider;
  }

  @Override
  public SurveyTransformer get() {
    // The provider is asked again on each call, so whether transformers share one resources object
    // depends on how that provider is scoped.
    return newInstance(l10ResourcesProvider.get());
  }

  public static SurveyTransformer_Factory create(
      Provider<L10nResourcesOverall> l10ResourcesProvider) {
    return new SurveyTransformer_Factory(l10ResourcesProvider);
  }

  public static SurveyTransformer newInstance(L10nResourcesOverall l10Resources) {
    return new SurveyTransformer(l10Resources);
  }
}
