/*
 * Supplies PaymentControllerUi by passing a PaymentController to
 * PaymentControllerModule.providePaymentUiController. Each get() first asks the stored provider
 * for a controller, so building the UI controller also builds or fetches the PaymentController. A
 * null result from the module method is rejected.
 */
package com.alnetor.ewaapp.subscription.di.payment;

import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentControllerModule_ProvidePaymentUiControllerFactory implements Factory<PaymentControllerUi> {
  private final Provider<PaymentController> paymentControllerProvider;

  public PaymentControllerModule_ProvidePaymentUiControllerFactory(
      Provider<PaymentController> paymentControllerProvider) {
    this.paymentControllerProvider = paymentControllerProvider;
  }

  @Override
  public PaymentControllerUi get() {
    return providePaymentUiController(paymentControllerProvider.get());
  }

  public static PaymentControllerModule_ProvidePaymentUiControllerFactory create(
      Provider<PaymentController> paymentControllerProvider) {
    return new PaymentControllerModule_ProvidePaymentUiControllerFactory(paymentControllerProvider);
  }

  /**
   * Static form for callers that already hold a PaymentController.
   */
  public static PaymentControllerUi providePaymentUiController(
      PaymentController paymentController) {
    return Preconditions.checkNotNullFromProvides(PaymentControllerModule.providePaymentUiController(paymentController));
  }
}
