/*
 * Supplies SurveyFeature through the module's Companion object. get() takes a repository from the
 * provider and passes it to Companion.provideSurveyFeature, and a null result is rejected. Each
 * call builds a new feature.
 */
package com.alnetor.survey.di;

import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey_core.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyFeatureModule_Companion_ProvideSurveyFeatureFactory implements Factory<SurveyFeature> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  public SurveyFeatureModule_Companion_ProvideSurveyFeatureFactory(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  /**
   * Caching, if wanted, has to come from a wrapper such as DoubleCheck around this factory.
   */
  @Override
  public SurveyFeature get() {
    return provideSurveyFeature(surveyRepositoryProvider.get());
  }

  public static SurveyFeatureModule_Companion_ProvideSurveyFeatureFactory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyFeatureModule_Companion_ProvideSurveyFeatureFactory(surveyRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module method into a
   * NullPointerException, so callers never receive null.
   */
  public static SurveyFeature provideSurveyFeature(SurveyRepository surveyRepository) {
    return Preconditions.checkNotNullFromProvides(SurveyFeatureModule.Companion.provideSurveyFeature(surveyRepository));
  }
}
