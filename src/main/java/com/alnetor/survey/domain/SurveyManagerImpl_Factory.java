/*
 * Builds SurveyManagerImpl objects from four providers. get() pulls one value from each provider
 * on every call and hands them to newInstance, which calls the constructor. create only wraps the
 * providers, so nothing is fetched until get() runs, and each get() call yields a new
 * SurveyManagerImpl.
 */
package com.alnetor.survey.domain;

import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey.domain.repository.SurveyCooldownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyManagerImpl_Factory implements Factory<SurveyManagerImpl> {
  private final Provider<SurveyFeature> surveyFeatureProvider;

  /**
   * Yields a Boolean that get() unboxes to boolean, so a null from this provider would throw
   * NullPointerException at that point; the same holds for a null from the Long timestamp
   * provider.
   */
  private final Provider<Boolean> isUserPremiumProvider;

  private final Provider<SurveyCooldownRepository> surveyCooldownRepositoryProvider;

  private final Provider<Long> appInstallTimestampProvider;

  public SurveyManagerImpl_Factory(Provider<SurveyFeature> surveyFeatureProvider,
      Provider<Boolean> isUserPremiumProvider,
      Provider<SurveyCooldownRepository> surveyCooldownRepositoryProvider,
      Provider<Long> appInstallTimestampProvider) {
    this.surveyFeatureProvider = surveyFeatureProvider;
    this.isUserPremiumProvider = isUserPremiumProvider;
    this.surveyCooldownRepositoryProvider = surveyCooldownRepositoryProvider;
    this.appInstallTimestampProvider = appInstallTimestampProvider;
  }

  @Override
  public SurveyManagerImpl get() {
    return newInstance(surveyFeatureProvider.get(), isUserPremiumProvider.get(), surveyCooldownRepositoryProvider.get(), appInstallTimestampProvider.get());
  }

  public static SurveyManagerImpl_Factory create(Provider<SurveyFeature> surveyFeatureProvider,
      Provider<Boolean> isUserPremiumProvider,
      Provider<SurveyCooldownRepository> surveyCooldownRepositoryProvider,
      Provider<Long> appInstallTimestampProvider) {
    return new SurveyManagerImpl_Factory(surveyFeatureProvider, isUserPremiumProvider, surveyCooldownRepositoryProvider, appInstallTimestampProvider);
  }

  /**
   * Takes plain values rather than providers, so code that already holds them can build the
   * manager without going through get().
   */
  public static SurveyManagerImpl newInstance(SurveyFeature surveyFeature, boolean isUserPremium,
      SurveyCooldownRepository surveyCooldownRepository, long appInstallTimestamp) {
    return new SurveyManagerImpl(surveyFeature, isUserPremium, surveyCooldownRepository, appInstallTimestamp);
  }
}
