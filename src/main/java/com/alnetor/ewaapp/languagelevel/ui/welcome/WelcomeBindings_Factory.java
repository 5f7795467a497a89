/*
 * Builds WelcomeBindings for Dagger from a SkipClicksCallback obtained through the held provider.
 * get resolves the callback and delegates to newInstance, which a component can also call directly
 * with a callback it already holds. Nothing is cached, so each get yields a new WelcomeBindings.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome;

import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeBindings_Factory implements Factory<WelcomeBindings> {
  private final Provider<SkipClicksCallback> skipClicksCallbackProvider;

  public WelcomeBindings_Factory(Provider<SkipClicksCallback> skipClicksCallbackProvider) {
    this.skipClicksCallbackProvider = skipClicksCallbackProvider;
  }

  @Override
  public WelcomeBindings get() {
    return newInstance(skipClicksCallbackProvider.get());
  }

  public static WelcomeBindings_Factory create(
      Provider<SkipClicksCallback> skipClicksCallbackProvider) {
    return new WelcomeBindings_Factory(skipClicksCallbackProvider);
  }

  public static WelcomeBindings newInstance(SkipClicksCallback skipClicksCallback) {
    return new WelcomeBindings(skipClicksCallback);
  }
}
