/*
 * Supplies AppStateStorage objects built from an Android Context. get() asks the context provider
 * for a Context on every call and hands it to newInstance, so nothing is cached here; create only
 * wraps the provider.
 */
package com.alnetor.ewaapp.utils.appstate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateStorage_Factory implements Factory<AppStateStorage> {
  private final Provider<Context> contextProvider;

  public AppStateStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateStorage get() {
    return newInstance(contextProvider.get());
  }

  public static AppStateStorage_Factory create(Provider<Context> contextProvider) {
    return new AppStateStorage_Factory(contextProvider);
  }

  public static AppStateStorage newInstance(Context context) {
    return new AppStateStorage(context);
  }
}
