/*
 * Supplies ResourcesDelegateImpl objects to Dagger. On each get() it takes an Android Context from
 * its provider and passes it to the delegate's constructor through newInstance.
 */
package com.alnetor.memento.presentation.game.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourcesDelegateImpl_Factory implements Factory<ResourcesDelegateImpl> {
  private final Provider<Context> contextProvider;

  public ResourcesDelegateImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesDelegateImpl get() {
    // The Context is fetched again on each call, and each call returns a new delegate.
    return newInstance(contextProvider.get());
  }

  public static ResourcesDelegateImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourcesDelegateImpl_Factory(contextProvider);
  }

  public static ResourcesDelegateImpl newInstance(Context context) {
    return new ResourcesDelegateImpl(context);
  }
}
