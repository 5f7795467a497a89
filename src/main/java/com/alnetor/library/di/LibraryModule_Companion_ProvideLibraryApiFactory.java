/*
 * Turns a Retrofit instance into LibraryApi by calling the module companion's provideLibraryApi.
 * get pulls Retrofit from the stored provider each time, and the static helper checks the result
 * before returning it.
 */
package com.alnetor.library.di;

import com.alnetor.library.data.network.api.LibraryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LibraryModule_Companion_ProvideLibraryApiFactory implements Factory<LibraryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LibraryModule_Companion_ProvideLibraryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LibraryApi get() {
    return provideLibraryApi(retrofitProvider.get());
  }

  public static LibraryModule_Companion_ProvideLibraryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LibraryModule_Companion_ProvideLibraryApiFactory(retrofitProvider);
  }

  public static LibraryApi provideLibraryApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so callers never get a null API.
    return Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideLibraryApi(retrofit));
  }
}
