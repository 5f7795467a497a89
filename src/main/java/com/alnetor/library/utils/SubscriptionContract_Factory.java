/*
 * Supplies SubscriptionContract instances through Dagger from a PurchaseIntentProvider provider:
 * create wraps the provider, get resolves it, and newInstance runs the constructor.
 */
package com.alnetor.library.utils;

import com.alnetor.library_domain.interop.PurchaseIntentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionContract_Factory implements Factory<SubscriptionContract> {
  private final Provider<PurchaseIntentProvider> purchaseIntentProvider;

  public SubscriptionContract_Factory(
      Provider<PurchaseIntentProvider> purchaseIntentProvider) {
    this.purchaseIntentProvider = purchaseIntentProvider;
  }

  @Override
  public SubscriptionContract get() {
    // Each call resolves the provider again and constructs a separate SubscriptionContract, so two
    // calls never return the same object.
    return newInstance(purchaseIntentProvider.get());
  }

  public static SubscriptionContract_Factory create(
      Provider<PurchaseIntentProvider> purchaseIntentProvider) {
    return new SubscriptionContract_Factory(purchaseIntentProvider);
  }

  public static SubscriptionContract newInstance(
      PurchaseIntentProvider purchaseIntentProvider) {
    return new SubscriptionContract(purchaseIntentProvider);
  }
}
