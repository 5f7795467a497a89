/*
 * Fills three fields of ResultDuelFragment when the fragment asks for injection: a presenter
 * Provider, a RateAppController and an AdAnalyticsEventHelper. The presenter provider is stored
 * unresolved so the fragment can create its presenter lazily. The other two providers are resolved
 * during injection, so the fragment holds concrete instances from then on. Each static inject
 * method writes one field directly, so the fields must not be private.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result;

import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultDuelFragment_MembersInjector implements MembersInjector<ResultDuelFragment> {
  private final Provider<ResultDuelPresenter> presenterProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public ResultDuelFragment_MembersInjector(Provider<ResultDuelPresenter> presenterProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<ResultDuelFragment> create(
      Provider<ResultDuelPresenter> presenterProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new ResultDuelFragment_MembersInjector(presenterProvider, rateAppControllerProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(ResultDuelFragment instance) {
    // Only the presenter is handed over as a Provider. Creating it is deferred until the fragment
    // asks, unlike the two dependencies below.
    injectPresenterProvider(instance, presenterProvider);
    // The rate controller is resolved immediately. With the duel module's binding, that builds one
    // through provideRateAppController at injection time.
    injectRateAppController(instance, rateAppControllerProvider.get());
    // The ad analytics helper is also resolved now, so a failure to build it shows up during
    // injection rather than when an ad event is logged.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectPresenterProvider(ResultDuelFragment instance,
      Provider<ResultDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRateAppController(ResultDuelFragment instance,
      RateAppController rateAppController) {
    // A direct field write, so this controller instance stays with the fragment for its lifetime.
    instance.rateAppController = rateAppController;
  }

  public static void injectAdAnalyticsEventHelper(ResultDuelFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
