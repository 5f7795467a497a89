/*
 * Fills the injected fields of a WordCraftActivity. injectMembers stores the presenter as a
 * Provider and resolves the ad analytics helper, the default fragment factory, the install-date
 * helper and the rate app controller at once, assigning each to a field of the activity. The
 * static inject methods set one field each, so a component can fill fields singly. They write the
 * fields directly, which requires those fields to be visible from this package.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordCraftActivity_MembersInjector implements MembersInjector<WordCraftActivity> {
  private final Provider<WordCraftPresenter> presenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  public WordCraftActivity_MembersInjector(Provider<WordCraftPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<RateAppController> rateAppControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.defaultFragmentFactoryProvider = defaultFragmentFactoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
  }

  public static MembersInjector<WordCraftActivity> create(
      Provider<WordCraftPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<RateAppController> rateAppControllerProvider) {
    return new WordCraftActivity_MembersInjector(presenterProvider, adAnalyticsEventHelperProvider, defaultFragmentFactoryProvider, installDateStorageHelperProvider, rateAppControllerProvider);
  }

  @Override
  public void injectMembers(WordCraftActivity instance) {
    // The presenter is not resolved here. The activity receives the Provider and decides when, and
    // how often, to call get() on it, so the presenter need not exist when injection runs.
    injectPresenterProvider(instance, presenterProvider);
    // The other four values are resolved immediately, in this order; if one throws, the fields
    // after it stay unset.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectDefaultFragmentFactory(instance, defaultFragmentFactoryProvider.get());
    injectInstallDateStorageHelper(instance, installDateStorageHelperProvider.get());
    injectRateAppController(instance, rateAppControllerProvider.get());
  }

  public static void injectPresenterProvider(WordCraftActivity instance,
      Provider<WordCraftPresenter> presenterProvider) {
    // Overwrites any provider already in the field, so injecting twice keeps only the latest one.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdAnalyticsEventHelper(WordCraftActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectDefaultFragmentFactory(WordCraftActivity instance,
      DefaultFragmentFactory defaultFragmentFactory) {
    instance.defaultFragmentFactory = defaultFragmentFactory;
  }

  public static void injectInstallDateStorageHelper(WordCraftActivity instance,
      InstallDateStorageHelper installDateStorageHelper) {
    instance.installDateStorageHelper = installDateStorageHelper;
  }

  public static void injectRateAppController(WordCraftActivity instance,
      RateAppController rateAppController) {
    // Plain assignment with no null check; the field gets whatever the rate app controller
    // provider returned.
    instance.rateAppController = rateAppController;
  }
}
