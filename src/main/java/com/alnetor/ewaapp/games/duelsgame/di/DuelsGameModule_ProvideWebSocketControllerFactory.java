/*
 * Supplies the DuelsNetworkController by passing a SessionController, an OkHttpClient, an
 * EndpointProvider and a Gson instance to DuelsGameModule.provideWebSocketController. create()
 * stores the four providers, and each get() resolves them and routes them through the static
 * provideWebSocketController. That method throws a NullPointerException if the module returns
 * null. DuelsGameModule also declares providesGameOkHttpClient, which returns an OkHttpClient.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DuelsGameModule_ProvideWebSocketControllerFactory implements Factory<DuelsNetworkController> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This field's name drops the usual Provider suffix because the dependency type is itself named
   * EndpointProvider. It is still a javax.inject.Provider of that type.
   */
  private final Provider<EndpointProvider> endpointProvider;

  private final Provider<Gson> gsonProvider;

  public DuelsGameModule_ProvideWebSocketControllerFactory(
      Provider<SessionController> sessionControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DuelsNetworkController get() {
    // The client, endpoint, session and Gson are resolved on every call, so each controller gets
    // whatever instances those bindings hand out at that moment.
    return provideWebSocketController(sessionControllerProvider.get(), okHttpClientProvider.get(), endpointProvider.get(), gsonProvider.get());
  }

  public static DuelsGameModule_ProvideWebSocketControllerFactory create(
      Provider<SessionController> sessionControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    return new DuelsGameModule_ProvideWebSocketControllerFactory(sessionControllerProvider, okHttpClientProvider, endpointProvider, gsonProvider);
  }

  public static DuelsNetworkController provideWebSocketController(
      SessionController sessionController, OkHttpClient okHttpClient,
      EndpointProvider endpointProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.provideWebSocketController(sessionController, okHttpClient, endpointProvider, gson));
  }
}
