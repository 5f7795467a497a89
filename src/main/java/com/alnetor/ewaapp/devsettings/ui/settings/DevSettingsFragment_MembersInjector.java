/*
 * Injects three fields of the dev settings fragment. The presenter arrives as a provider, so the
 * fragment chooses when to obtain it, while the payment UI controller and the rate-app controller
 * arrive as instances resolved at injection time. Each field has a static injector that assigns it
 * directly, so those fields cannot be private.
 */
package com.alnetor.ewaapp.devsettings.ui.settings;

import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevSettingsFragment_MembersInjector implements MembersInjector<DevSettingsFragment> {
  /**
   * Stored as-is rather than queried, so no presenter is created while injectMembers runs.
   */
  private final Provider<DevSettingsPresenter> presenterProvider;

  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  public DevSettingsFragment_MembersInjector(Provider<DevSettingsPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<RateAppController> rateAppControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
  }

  public static MembersInjector<DevSettingsFragment> create(
      Provider<DevSettingsPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<RateAppController> rateAppControllerProvider) {
    return new DevSettingsFragment_MembersInjector(presenterProvider, paymentControllerUiProvider, rateAppControllerProvider);
  }

  @Override
  public void injectMembers(DevSettingsFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
    // Unlike the presenter, these two are resolved here, in this order, with one get each per
    // injectMembers call. If the rate-app provider throws, the presenter provider and payment
    // controller are already set on the fragment.
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectRateAppController(instance, rateAppControllerProvider.get());
  }

  public static void injectPresenterProvider(DevSettingsFragment instance,
      Provider<DevSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPaymentControllerUi(DevSettingsFragment instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectRateAppController(DevSettingsFragment instance,
      RateAppController rateAppController) {
    instance.rateAppController = rateAppController;
  }
}
