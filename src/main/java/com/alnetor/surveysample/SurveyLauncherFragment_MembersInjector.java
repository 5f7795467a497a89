/*
 * Fills three fields of a SurveyLauncherFragment: a SurveyManager, a RemoteConfigUseCase and a
 * Kotlin function that turns a SurveyInPlace into a Cicerone FragmentScreen. injectMembers
 * resolves each provider at injection time, not at construction, and passes the value to a static
 * setter. Because the setters are static, a component that already holds the values can call them
 * directly without building this injector, as DaggerSurveySampleComponent does. The setters assign
 * the fragment's fields directly, so those fields must be visible from this package.
 */
package com.alnetor.surveysample;

import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class SurveyLauncherFragment_MembersInjector implements MembersInjector<SurveyLauncherFragment> {
  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Yields the function the fragment uses to build a FragmentScreen for a given SurveyInPlace.
   */
  private final Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider;

  public SurveyLauncherFragment_MembersInjector(Provider<SurveyManager> surveyManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider) {
    this.surveyManagerProvider = surveyManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.surveyScreenFactoryProvider = surveyScreenFactoryProvider;
  }

  public static MembersInjector<SurveyLauncherFragment> create(
      Provider<SurveyManager> surveyManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<Function1<SurveyInPlace, FragmentScreen>> surveyScreenFactoryProvider) {
    return new SurveyLauncherFragment_MembersInjector(surveyManagerProvider, remoteConfigUseCaseProvider, surveyScreenFactoryProvider);
  }

  @Override
  public void injectMembers(SurveyLauncherFragment instance) {
    // Fields are set in a fixed order: manager, then config, then screen factory. Because each
    // provider is queried here, repeated injections may hand the fragment different objects.
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectSurveyScreenFactory(instance, surveyScreenFactoryProvider.get());
  }

  /**
   * Assigns exactly what it is given; any null check belongs to the caller, which is why the
   * component checks values before calling this.
   */
  public static void injectSurveyManager(SurveyLauncherFragment instance,
      SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectRemoteConfigUseCase(SurveyLauncherFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectSurveyScreenFactory(SurveyLauncherFragment instance,
      Function1<SurveyInPlace, FragmentScreen> surveyScreenFactory) {
    instance.surveyScreenFactory = surveyScreenFactory;
  }
}
