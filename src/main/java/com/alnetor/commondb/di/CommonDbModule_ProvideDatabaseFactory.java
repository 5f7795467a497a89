/*
 * Hands the injected Context to CommonDbModule.provideDatabase: get() pulls a Context from
 * contextProvider and calls the static provideDatabase, which asks the module for the database and
 * throws NullPointerException if the module returns null.
 */
package com.alnetor.commondb.di;

import android.content.Context;

import com.alnetor.commondb.CommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDbModule_ProvideDatabaseFactory implements Factory<CommonDatabase> {
  private final CommonDbModule module;

  private final Provider<Context> contextProvider;

  public CommonDbModule_ProvideDatabaseFactory(CommonDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonDatabase get() {
    // Nothing is cached here, so every get() fetches a Context and asks the module again;
    // DaggerCommonDbComponent wraps this factory in DoubleCheck to keep a single instance.
    return provideDatabase(module, contextProvider.get());
  }

  public static CommonDbModule_ProvideDatabaseFactory create(CommonDbModule module,
      Provider<Context> contextProvider) {
    return new CommonDbModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static CommonDatabase provideDatabase(CommonDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
