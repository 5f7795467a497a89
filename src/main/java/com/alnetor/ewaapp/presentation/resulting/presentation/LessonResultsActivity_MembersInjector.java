/*
 * Dagger members injector for LessonResultsActivity. It holds one provider for each injected
 * field. injectMembers asks each provider for a value and assigns it directly to the matching
 * package-visible field on the activity. The activity calls this through its lesson component at
 * the start of onCreate, before super.onCreate, so every field is set before any lifecycle work
 * uses it.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.presentation.lesson.LessonSurveyRouter;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonResultsActivity_MembersInjector implements MembersInjector<LessonResultsActivity> {
  /**
   * Each provider is asked once per injectMembers call; whether that gives a new or shared
   * instance depends on how the component scopes the binding.
   */
  private final Provider<LessonResultsPresenter> mPresenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<LessonSurveyRouter> lessonSurveyRouterProvider;

  private final Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  public LessonResultsActivity_MembersInjector(
      Provider<LessonResultsPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LessonSurveyRouter> lessonSurveyRouterProvider,
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.lessonSurveyRouterProvider = lessonSurveyRouterProvider;
    this.defaultFragmentFactoryProvider = defaultFragmentFactoryProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returning the injector as its
   * MembersInjector interface.
   */
  public static MembersInjector<LessonResultsActivity> create(
      Provider<LessonResultsPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LessonSurveyRouter> lessonSurveyRouterProvider,
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider) {
    return new LessonResultsActivity_MembersInjector(mPresenterProvider, adAnalyticsEventHelperProvider, deeplinkManagerProvider, lessonSurveyRouterProvider, defaultFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(LessonResultsActivity instance) {
    // The presenter is assigned first, followed by the analytics helper, deeplink manager, survey
    // router and fragment factory, each from a single get call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectLessonSurveyRouter(instance, lessonSurveyRouterProvider.get());
    injectDefaultFragmentFactory(instance, defaultFragmentFactoryProvider.get());
  }

  /**
   * Each static setter writes one field. Assigning from another class works only because the
   * activity's injected fields are not private.
   */
  public static void injectMPresenter(LessonResultsActivity instance,
      LessonResultsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdAnalyticsEventHelper(LessonResultsActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectDeeplinkManager(LessonResultsActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectLessonSurveyRouter(LessonResultsActivity instance,
      LessonSurveyRouter lessonSurveyRouter) {
    instance.lessonSurveyRouter = lessonSurveyRouter;
  }

  public static void injectDefaultFragmentFactory(LessonResultsActivity instance,
      DefaultFragmentFactory defaultFragmentFactory) {
    instance.defaultFragmentFactory = defaultFragmentFactory;
  }
}
