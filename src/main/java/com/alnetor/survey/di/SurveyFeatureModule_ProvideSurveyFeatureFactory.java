/*
 * Supplies SurveyFeature by passing a repository from the provider to the module's static
 * provideSurveyFeature. This is the variant that DaggerSurveyFeatureComponent wires into its
 * cached feature provider.
 */
package com.alnetor.survey.di;

import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey_core.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyFeatureModule_ProvideSurveyFeatureFactory implements Factory<SurveyFeature> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  public SurveyFeatureModule_ProvideSurveyFeatureFactory(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  /**
   * Builds a new feature per call, and the component's DoubleCheck wrapper keeps the first one.
   */
  @Override
  public SurveyFeature get() {
    return provideSurveyFeature(surveyRepositoryProvider.get());
  }

  public static SurveyFeatureModule_ProvideSurveyFeatureFactory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyFeatureModule_ProvideSurveyFeatureFactory(surveyRepositoryProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException here instead of reaching
   * callers.
   */
  public static SurveyFeature provideSurveyFeature(SurveyRepository surveyRepository) {
    return Preconditions.checkNotNullFromProvides(SurveyFeatureModule.provideSurveyFeature(surveyRepository));
  }
}
