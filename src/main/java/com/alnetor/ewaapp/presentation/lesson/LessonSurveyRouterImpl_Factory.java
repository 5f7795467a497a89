/*
 * Creates LessonSurveyRouterImpl objects by resolving a rate-app controller, a survey manager and
 * a screen factory function from providers and handing them to the router constructor. The
 * providers are stored once and queried again on each get. The static newInstance lets a caller
 * build the router from ready values instead.
 */
package com.alnetor.ewaapp.presentation.lesson;

import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class LessonSurveyRouterImpl_Factory implements Factory<LessonSurveyRouterImpl> {
  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  /**
   * Resolves to a function that maps a SurveyInPlace to a FragmentScreen; the wildcards accept a
   * function taking a supertype of SurveyInPlace or returning a subtype of FragmentScreen.
   */
  private final Provider<Function1<? super SurveyInPlace, ? extends FragmentScreen>> surveyScreenFactoryProvider;

  public LessonSurveyRouterImpl_Factory(Provider<RateAppController> rateAppControllerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<Function1<? super SurveyInPlace, ? extends FragmentScreen>> surveyScreenFactoryProvider) {
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.surveyScreenFactoryProvider = surveyScreenFactoryProvider;
  }

  @Override
  public LessonSurveyRouterImpl get() {
    // All three providers are read, in argument order, on every call, so each router gets whatever
    // the providers hand out at that moment.
    return newInstance(rateAppControllerProvider.get(), surveyManagerProvider.get(), surveyScreenFactoryProvider.get());
  }

  public static LessonSurveyRouterImpl_Factory create(
      Provider<RateAppController> rateAppControllerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<Function1<? super SurveyInPlace, ? extends FragmentScreen>> surveyScreenFactoryProvider) {
    return new LessonSurveyRouterImpl_Factory(rateAppControllerProvider, surveyManagerProvider, surveyScreenFactoryProvider);
  }

  public static LessonSurveyRouterImpl newInstance(RateAppController rateAppController,
      SurveyManager surveyManager,
      Function1<? super SurveyInPlace, ? extends FragmentScreen> surveyScreenFactory) {
    return new LessonSurveyRouterImpl(rateAppController, surveyManager, surveyScreenFactory);
  }
}
