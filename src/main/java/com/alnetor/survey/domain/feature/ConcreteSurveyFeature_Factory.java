/*
 * Creates ConcreteSurveyFeature from providers of a SurveyInPlace, an AndroidTimeCapsule and a
 * SurveyManager. create stores the providers, and each get() reads all three and passes them to
 * newInstance, which calls the constructor.
 */
package com.alnetor.survey.domain.feature;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConcreteSurveyFeature_Factory implements Factory<ConcreteSurveyFeature> {
  private final Provider<SurveyInPlace> surveyInPlaceProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  public ConcreteSurveyFeature_Factory(Provider<SurveyInPlace> surveyInPlaceProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    this.surveyInPlaceProvider = surveyInPlaceProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  @Override
  public ConcreteSurveyFeature get() {
    // Providers are read in constructor-argument order and a new feature is built per call;
    // DaggerSurveyComponent wraps this factory in DoubleCheck, so there the constructor runs once
    // per component.
    return newInstance(surveyInPlaceProvider.get(), timeCapsuleProvider.get(), surveyManagerProvider.get());
  }

  public static ConcreteSurveyFeature_Factory create(
      Provider<SurveyInPlace> surveyInPlaceProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    return new ConcreteSurveyFeature_Factory(surveyInPlaceProvider, timeCapsuleProvider, surveyManagerProvider);
  }

  /**
   * Direct path that skips the providers entirely.
   */
  public static ConcreteSurveyFeature newInstance(SurveyInPlace surveyInPlace,
      AndroidTimeCapsule timeCapsule, SurveyManager surveyManager) {
    return new ConcreteSurveyFeature(surveyInPlace, timeCapsule, surveyManager);
  }
}
