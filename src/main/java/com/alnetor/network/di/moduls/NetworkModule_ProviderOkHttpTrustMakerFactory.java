/*
 * Turns an Android Context into an OkHttpTrustMaker by passing the Context from its Provider to
 * NetworkModule.providerOkHttpTrustMaker. The Context is fetched anew on each get(), and a null
 * result from the module ends in a NullPointerException.
 */
package com.alnetor.network.di.moduls;

import android.content.Context;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProviderOkHttpTrustMakerFactory implements Factory<OkHttpTrustMaker> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProviderOkHttpTrustMakerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpTrustMaker get() {
    return providerOkHttpTrustMaker(contextProvider.get());
  }

  public static NetworkModule_ProviderOkHttpTrustMakerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProviderOkHttpTrustMakerFactory(contextProvider);
  }

  public static OkHttpTrustMaker providerOkHttpTrustMaker(Context context) {
    // Static entry point for callers that already hold a Context; the null check matches the one
    // get() relies on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.providerOkHttpTrustMaker(context));
  }
}
