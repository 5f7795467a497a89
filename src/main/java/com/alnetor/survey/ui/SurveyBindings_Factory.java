/*
 * Assembles SurveyBindings from a SurveyTransformer, a SurveyFeature, a ConcreteSurveyFeature and
 * an analytics middleware factory. create keeps the four providers, and get() reads each one once
 * per call and passes the values to newInstance, which invokes the SurveyBindings constructor.
 */
package com.alnetor.survey.ui;

import com.alnetor.survey.analytics.SurveyAnalyticsMiddleware;
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature;
import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey.ui.transformer.SurveyTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyBindings_Factory implements Factory<SurveyBindings> {
  private final Provider<SurveyTransformer> transformerProvider;

  private final Provider<SurveyFeature> surveyFeatureProvider;

  private final Provider<ConcreteSurveyFeature> concreteSurveyFeatureProvider;

  /**
   * Supplies a SurveyAnalyticsMiddleware.Factory typed with Object for both parameters; in
   * DaggerSurveyComponent it comes from SurveyAnalyticsMiddleware_Factory_Impl wrapping the event
   * logger provider.
   */
  private final Provider<SurveyAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider;

  public SurveyBindings_Factory(Provider<SurveyTransformer> transformerProvider,
      Provider<SurveyFeature> surveyFeatureProvider,
      Provider<ConcreteSurveyFeature> concreteSurveyFeatureProvider,
      Provider<SurveyAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider) {
    this.transformerProvider = transformerProvider;
    this.surveyFeatureProvider = surveyFeatureProvider;
    this.concreteSurveyFeatureProvider = concreteSurveyFeatureProvider;
    this.middlewareFactoryProvider = middlewareFactoryProvider;
  }

  @Override
  public SurveyBindings get() {
    // Both a SurveyFeature and a ConcreteSurveyFeature are fetched; in DaggerSurveyComponent the
    // first comes from SurveyDependencies on each call, while the second is cached per component,
    // so the two come from different providers.
    return newInstance(transformerProvider.get(), surveyFeatureProvider.get(), concreteSurveyFeatureProvider.get(), middlewareFactoryProvider.get());
  }

  public static SurveyBindings_Factory create(Provider<SurveyTransformer> transformerProvider,
      Provider<SurveyFeature> surveyFeatureProvider,
      Provider<ConcreteSurveyFeature> concreteSurveyFeatureProvider,
      Provider<SurveyAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider) {
    return new SurveyBindings_Factory(transformerProvider, surveyFeatureProvider, concreteSurveyFeatureProvider, middlewareFactoryProvider);
  }

  /**
   * Lets callers with ready values skip the providers.
   */
  public static SurveyBindings newInstance(SurveyTransformer transformer,
      SurveyFeature surveyFeature, ConcreteSurveyFeature concreteSurveyFeature,
      SurveyAnalyticsMiddleware.Factory<Object, Object> middlewareFactory) {
    return new SurveyBindings(transformer, surveyFeature, concreteSurveyFeature, middlewareFactory);
  }
}
