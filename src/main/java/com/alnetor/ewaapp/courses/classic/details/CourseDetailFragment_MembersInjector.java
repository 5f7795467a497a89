/*
 * Dagger members injector that fills two fields of an existing CourseDetailFragment. injectMembers
 * stores the presenter provider itself, and it stores the ad analytics helper resolved once from
 * its provider. The static inject methods assign the fields directly, so both fields must be
 * visible from this package.
 */
package com.alnetor.ewaapp.courses.classic.details;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public CourseDetailFragment_MembersInjector(Provider<CourseDetailPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<CourseDetailPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new CourseDetailFragment_MembersInjector(presenterProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    // The fragment receives the provider, not a presenter, so the fragment decides when to call
    // get.
    injectPresenterProvider(instance, presenterProvider);
    // The helper is fetched once, here, and the fragment keeps that single instance.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectPresenterProvider(CourseDetailFragment instance,
      Provider<CourseDetailPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdAnalyticsEventHelper(CourseDetailFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
