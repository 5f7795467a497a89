/*
 * Builds a GameResourcesManager from a Context, an OkHttpClient and a MementoHelper, each fetched
 * from its own provider when get() runs. The work is forwarded to
 * MementoModule.provideResourcesManager. This factory keeps no instance, so two get() calls run
 * the module method twice unless a caching provider wraps the factory.
 */
package com.alnetor.memento.di;

import android.content.Context;

import com.alnetor.memento.presentation.game.utils.MementoHelper;
import com.alnetor.memento.utils.GameResourcesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoModule_ProvideResourcesManagerFactory implements Factory<GameResourcesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MementoHelper> mementoHelperProvider;

  public MementoModule_ProvideResourcesManagerFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MementoHelper> mementoHelperProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mementoHelperProvider = mementoHelperProvider;
  }

  @Override
  public GameResourcesManager get() {
    // All three inputs are resolved fresh on each call, in the order context, client, helper.
    return provideResourcesManager(contextProvider.get(), okHttpClientProvider.get(), mementoHelperProvider.get());
  }

  public static MementoModule_ProvideResourcesManagerFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MementoHelper> mementoHelperProvider) {
    return new MementoModule_ProvideResourcesManagerFactory(contextProvider, okHttpClientProvider, mementoHelperProvider);
  }

  public static GameResourcesManager provideResourcesManager(Context context,
      OkHttpClient okHttpClient, MementoHelper mementoHelper) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(MementoModule.provideResourcesManager(context, okHttpClient, mementoHelper));
  }
}
