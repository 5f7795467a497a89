/*
 * Opens a MementoDataBase for the Context from its provider through
 * MementoNetworkModule.provideMementoDataBase. Because only the context is needed, the database
 * can be built before any network object exists.
 */
package com.alnetor.memento.di.network;

import android.content.Context;

import com.alnetor.memento.data.MementoDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoNetworkModule_ProvideMementoDataBaseFactory implements Factory<MementoDataBase> {
  private final Provider<Context> contextProvider;

  public MementoNetworkModule_ProvideMementoDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MementoDataBase get() {
    // The context is resolved lazily here, and each uncached get() calls the module method again.
    return provideMementoDataBase(contextProvider.get());
  }

  public static MementoNetworkModule_ProvideMementoDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new MementoNetworkModule_ProvideMementoDataBaseFactory(contextProvider);
  }

  public static MementoDataBase provideMementoDataBase(Context context) {
    // A null database is rejected here with a NullPointerException, so the DAO factory never
    // receives null.
    return Preconditions.checkNotNullFromProvides(MementoNetworkModule.provideMementoDataBase(context));
  }
}
