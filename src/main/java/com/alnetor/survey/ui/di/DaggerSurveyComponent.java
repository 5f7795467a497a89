/*
 * Wires the survey objects from a SurveyDependencies, a SurveyInPlace and an AndroidTimeCapsule
 * given to factory().create, which rejects nulls before construction. initialize then builds each
 * provider once, each after the providers it takes, and inject hands a SurveyFragment the provider
 * for SurveyBindings. SurveyTransformer, ConcreteSurveyFeature and SurveyBindings are cached per
 * component through DoubleCheck. SurveyFeature, SurveyManager, the localisation resources and the
 * event logger are asked of SurveyDependencies on every get(), and a null answer raises
 * NullPointerException.
 */
package com.alnetor.survey.ui.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.survey.analytics.SurveyAnalyticsMiddleware;
import com.alnetor.survey.analytics.SurveyAnalyticsMiddleware_Factory;
import com.alnetor.survey.analytics.SurveyAnalyticsMiddleware_Factory_Impl;
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature;
import com.alnetor.survey.domain.feature.ConcreteSurveyFeature_Factory;
import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey.ui.SurveyBindings;
import com.alnetor.survey.ui.SurveyBindings_Factory;
import com.alnetor.survey.ui.SurveyFragment;
import com.alnetor.survey.ui.SurveyFragment_MembersInjector;
import com.alnetor.survey.ui.transformer.SurveyTransformer;
import com.alnetor.survey.ui.transformer.SurveyTransformer_Factory;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSurveyComponent implements SurveyComponent {
  private final DaggerSurveyComponent surveyComponent = this;

  private Provider<L10nResourcesOverall> l10nResourcesProvider;

  private Provider<SurveyTransformer> surveyTransformerProvider;

  private Provider<SurveyFeature> surveyFeatureProvider;

  private Provider<SurveyInPlace> surveyInPlaceProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<SurveyManager> surveyManagerProvider;

  private Provider<ConcreteSurveyFeature> concreteSurveyFeatureProvider;

  private Provider<EventLoggerOverall> eventLoggerProvider;

  private SurveyAnalyticsMiddleware_Factory<Object, Object> surveyAnalyticsMiddlewareFactory;

  private Provider<SurveyAnalyticsMiddleware.Factory<Object, Object>> middlewareFactoryProvider;

  private Provider<SurveyBindings> surveyBindingsProvider;

  /**
   * Private, so instances come only from the nested Factory after its null checks; all provider
   * fields are set in initialize before the constructor returns.
   */
  private DaggerSurveyComponent(SurveyDependencies surveyDependenciesParam,
      SurveyInPlace surveyInPlaceParam, AndroidTimeCapsule timeCapsuleParam) {
    initialize(surveyDependenciesParam, surveyInPlaceParam, timeCapsuleParam);
  }

  public static SurveyComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: each provider field is assigned before the line that passes it on, because the
   * factories store the field's value at that moment, and moving a line below its user would hand
   * a null provider onward.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SurveyDependencies surveyDependenciesParam,
      final SurveyInPlace surveyInPlaceParam, final AndroidTimeCapsule timeCapsuleParam) {
    this.l10nResourcesProvider = new L10nResourcesProvider(surveyDependenciesParam);
    // DoubleCheck builds the transformer on the first get() and returns that same instance
    // afterwards.
    this.surveyTransformerProvider = DoubleCheck.provider(SurveyTransformer_Factory.create(l10nResourcesProvider));
    // Not cached: each get() asks SurveyDependencies afresh.
    this.surveyFeatureProvider = new SurveyFeatureProvider(surveyDependenciesParam);
    // InstanceFactory returns the object given to create on every get().
    this.surveyInPlaceProvider = InstanceFactory.create(surveyInPlaceParam);
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.surveyManagerProvider = new SurveyManagerProvider(surveyDependenciesParam);
    // Built once per component from the place, the time capsule and a manager fetched from
    // SurveyDependencies at that first build.
    this.concreteSurveyFeatureProvider = DoubleCheck.provider(ConcreteSurveyFeature_Factory.create(surveyInPlaceProvider, timeCapsuleProvider, surveyManagerProvider));
    this.eventLoggerProvider = new EventLoggerProvider(surveyDependenciesParam);
    this.surveyAnalyticsMiddlewareFactory = SurveyAnalyticsMiddleware_Factory.create(eventLoggerProvider);
    // The middleware factory, bound to the event logger provider, is adapted into the
    // SurveyAnalyticsMiddleware.Factory provider that SurveyBindings needs.
    this.middlewareFactoryProvider = SurveyAnalyticsMiddleware_Factory_Impl.create(surveyAnalyticsMiddlewareFactory);
    // Cached, so every get() on the provider handed to SurveyFragment returns the same
    // SurveyBindings for this component's lifetime, and its inputs are resolved only on that first
    // call.
    this.surveyBindingsProvider = DoubleCheck.provider(SurveyBindings_Factory.create(surveyTransformerProvider, surveyFeatureProvider, concreteSurveyFeatureProvider, middlewareFactoryProvider));
  }

  @Override
  public void inject(SurveyFragment fragment) {
    injectSurveyFragment(fragment);
  }

  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    // Passing the provider keeps injection cheap, since nothing in the graph is built until the
    // fragment calls get().
    SurveyFragment_MembersInjector.injectBindingsProvider(instance, surveyBindingsProvider);
    return instance;
  }

  private static final class Factory implements SurveyComponent.Factory {
    @Override
    public SurveyComponent create(SurveyDependencies surveyDependencies,
        SurveyInPlace surveyInPlace, AndroidTimeCapsule timeCapsule) {
      // Checking here surfaces a null argument at creation instead of at some later get().
      Preconditions.checkNotNull(surveyDependencies);
      Preconditions.checkNotNull(surveyInPlace);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerSurveyComponent(surveyDependencies, surveyInPlace, timeCapsule);
    }
  }

  /**
   * Each of the four adapter classes calls one SurveyDependencies getter per get(), and
   * checkNotNullFromComponent throws NullPointerException if that getter returns null.
   */
  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final SurveyDependencies surveyDependencies;

    L10nResourcesProvider(SurveyDependencies surveyDependencies) {
      this.surveyDependencies = surveyDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(surveyDependencies.getL10ResourcesProvider());
    }
  }

  private static final class SurveyFeatureProvider implements Provider<SurveyFeature> {
    private final SurveyDependencies surveyDependencies;

    SurveyFeatureProvider(SurveyDependencies surveyDependencies) {
      this.surveyDependencies = surveyDependencies;
    }

    @Override
    public SurveyFeature get() {
      return Preconditions.checkNotNullFromComponent(surveyDependencies.getSurveyFeature());
    }
  }

  private static final class SurveyManagerProvider implements Provider<SurveyManager> {
    private final SurveyDependencies surveyDependencies;

    SurveyManagerProvider(SurveyDependencies surveyDependencies) {
      this.surveyDependencies = surveyDependencies;
    }

    @Override
    public SurveyManager get() {
      return Preconditions.checkNotNullFromComponent(surveyDependencies.getSurveyManager());
    }
  }

  private static final class EventLoggerProvider implements Provider<EventLoggerOverall> {
    private final SurveyDependencies surveyDependencies;

    EventLoggerProvider(SurveyDependencies surveyDependencies) {
      this.surveyDependencies = surveyDependencies;
    }

    @Override
    public EventLoggerOverall get() {
      return Preconditions.checkNotNullFromComponent(surveyDependencies.getEventLogger());
    }
  }
}
