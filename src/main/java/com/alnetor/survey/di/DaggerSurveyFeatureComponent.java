/*
 * Wires the survey feature's object graph from a single SurveyFeatureDependencies instance
 * supplied through the nested Factory. The constructor runs initialize, which chains providers:
 * small adapters read the repository, context, premium flag and install timestamp from the
 * dependencies, and these feed the survey feature, cooldown repository and survey manager. The
 * feature, cooldown repository and manager are wrapped with DoubleCheck, so each is built on first
 * request and then reused by this component. Localization resources, the event logger and the
 * screen factory are not cached and are fetched again on every call.
 */
package com.alnetor.survey.di;

import android.content.Context;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.survey.SurveyFeatureDependencies;
import com.alnetor.survey.data.SurveyCooldownRepositoryImpl;
import com.alnetor.survey.data.SurveyCooldownRepositoryImpl_Factory;
import com.alnetor.survey.domain.SurveyManagerImpl;
import com.alnetor.survey.domain.SurveyManagerImpl_Factory;
import com.alnetor.survey.domain.feature.SurveyFeature;
import com.alnetor.survey.domain.repository.SurveyCooldownRepository;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.alnetor.survey_core.repository.SurveyRepository;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class DaggerSurveyFeatureComponent implements SurveyFeatureComponent {
  private final DaggerSurveyFeatureComponent surveyFeatureComponent = this;

  /**
   * The provider fields are assigned only in initialize, and later code reads them without
   * reassigning.
   */
  private Provider<SurveyCooldownRepositoryImpl> surveyCooldownRepositoryImplProvider;

  private Provider<SurveyManagerImpl> surveyManagerImplProvider;

  private Provider<SurveyFeature> provideSurveyFeatureProvider;

  private Provider<SurveyRepository> getSurveyRepositoryProvider;

  private Provider<Context> getContextProvider;

  private Provider<SurveyCooldownRepository> provideSurveyCooldownRepositoryProvider;

  private Provider<Boolean> isUserPremiumProvider;

  private Provider<Long> getAppInstallTimestampProvider;

  private Provider<SurveyManager> provideSurveyManagerProvider;

  /**
   * Kept so that accessors outside the provider chain can read from the dependencies directly.
   */
  private final SurveyFeatureDependencies surveyFeatureDependencies;

  /**
   * Reachable only through factory(). initialize must finish here, because every accessor
   * dereferences the provider fields it sets.
   */
  private DaggerSurveyFeatureComponent(SurveyFeatureDependencies surveyFeatureDependenciesParam) {
    this.surveyFeatureDependencies = surveyFeatureDependenciesParam;
    initialize(surveyFeatureDependenciesParam);
  }

  public static SurveyFeatureComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters because each provider is passed by value into a factory built after it, so it
   * must be assigned first or that factory would capture null. The raw Provider casts that widen
   * the Impl providers to their interface types are why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SurveyFeatureDependencies surveyFeatureDependenciesParam) {
    this.getSurveyRepositoryProvider = new SurveyRepositoryProvider(surveyFeatureDependenciesParam);
    this.provideSurveyFeatureProvider = DoubleCheck.provider(SurveyFeatureModule_ProvideSurveyFeatureFactory.create(getSurveyRepositoryProvider));
    this.isUserPremiumProvider = new IsUserPremiumProvider(surveyFeatureDependenciesParam);
    this.getContextProvider = new ContextProvider(surveyFeatureDependenciesParam);
    this.surveyCooldownRepositoryImplProvider = SurveyCooldownRepositoryImpl_Factory.create(getContextProvider);
    // Caches the first repository built, so every consumer of the cooldown repository shares one
    // instance and one Context lookup.
    this.provideSurveyCooldownRepositoryProvider = DoubleCheck.provider((Provider) surveyCooldownRepositoryImplProvider);
    this.getAppInstallTimestampProvider = new AppInstallTimestampProvider(surveyFeatureDependenciesParam);
    // The manager receives the cached feature and cooldown repository together with the uncached
    // premium and timestamp adapters.
    this.surveyManagerImplProvider = SurveyManagerImpl_Factory.create(provideSurveyFeatureProvider, isUserPremiumProvider, provideSurveyCooldownRepositoryProvider, getAppInstallTimestampProvider);
    this.provideSurveyManagerProvider = DoubleCheck.provider((Provider) surveyManagerImplProvider);
  }

  /**
   * Calls the static module method on each call, so no function is held by the component.
   */
  @Override
  public Function1<SurveyInPlace, FragmentScreen> getSurveyScreenFactory() {
    return SurveyFeatureModule_ProvideSurveyFragmentFactory.provideSurveyFragment();
  }

  /**
   * The first call builds the feature from the repository; later calls return that same feature.
   */
  @Override
  public SurveyFeature getSurveyFeature() {
    return provideSurveyFeatureProvider.get();
  }

  /**
   * Reads the dependencies on each call, and a null return is turned into a NullPointerException.
   */
  @Override
  public L10nResourcesOverall getL10ResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(surveyFeatureDependencies.getL10ResourcesProvider());
  }

  @Override
  public EventLoggerOverall getEventLogger() {
    return Preconditions.checkNotNullFromComponent(surveyFeatureDependencies.getEventLogger());
  }

  /**
   * The first call builds the SurveyManagerImpl, and later calls return that same manager.
   */
  @Override
  public SurveyManager getSurveyManager() {
    return provideSurveyManagerProvider.get();
  }

  private static final class Factory implements SurveyFeatureComponent.Factory {
    @Override
    public SurveyFeatureComponent create(SurveyFeatureDependencies surveyFeatureDependencies) {
      // Rejects null dependencies up front, so the failure surfaces at creation rather than at a
      // later provider call.
      Preconditions.checkNotNull(surveyFeatureDependencies);
      return new DaggerSurveyFeatureComponent(surveyFeatureDependencies);
    }
  }

  /**
   * Adapts one dependencies getter into a Provider. Each get() calls through again and applies the
   * null check.
   */
  private static final class SurveyRepositoryProvider implements Provider<SurveyRepository> {
    private final SurveyFeatureDependencies surveyFeatureDependencies;

    SurveyRepositoryProvider(SurveyFeatureDependencies surveyFeatureDependencies) {
      this.surveyFeatureDependencies = surveyFeatureDependencies;
    }

    @Override
    public SurveyRepository get() {
      return Preconditions.checkNotNullFromComponent(surveyFeatureDependencies.getSurveyRepository());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final SurveyFeatureDependencies surveyFeatureDependencies;

    ContextProvider(SurveyFeatureDependencies surveyFeatureDependencies) {
      this.surveyFeatureDependencies = surveyFeatureDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(surveyFeatureDependencies.getContext());
    }
  }

  private static final class IsUserPremiumProvider implements Provider<Boolean> {
    private final SurveyFeatureDependencies surveyFeatureDependencies;

    IsUserPremiumProvider(SurveyFeatureDependencies surveyFeatureDependencies) {
      this.surveyFeatureDependencies = surveyFeatureDependencies;
    }

    /**
     * Queried afresh on every get(), since this adapter caches nothing.
     */
    @Override
    public Boolean get() {
      return surveyFeatureDependencies.isUserPremium();
    }
  }

  private static final class AppInstallTimestampProvider implements Provider<Long> {
    private final SurveyFeatureDependencies surveyFeatureDependencies;

    AppInstallTimestampProvider(SurveyFeatureDependencies surveyFeatureDependencies) {
      this.surveyFeatureDependencies = surveyFeatureDependencies;
    }

    /**
     * Like the premium adapter, this adapter reads the dependencies on each call.
     */
    @Override
    public Long get() {
      return surveyFeatureDependencies.getAppInstallTimestamp();
    }
  }
}
