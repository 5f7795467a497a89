/*
 * Turns a Retrofit instance into LibraryApi through the static LibraryModule.provideLibraryApi,
 * not the companion variant. DaggerLibraryComponent wraps this factory in DoubleCheck, so the API
 * is built once per component.
 */
package com.alnetor.library.di;

import com.alnetor.library.data.network.api.LibraryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LibraryModule_ProvideLibraryApiFactory implements Factory<LibraryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LibraryModule_ProvideLibraryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LibraryApi get() {
    return provideLibraryApi(retrofitProvider.get());
  }

  public static LibraryModule_ProvideLibraryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LibraryModule_ProvideLibraryApiFactory(retrofitProvider);
  }

  public static LibraryApi provideLibraryApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LibraryModule.provideLibraryApi(retrofit));
  }
}
