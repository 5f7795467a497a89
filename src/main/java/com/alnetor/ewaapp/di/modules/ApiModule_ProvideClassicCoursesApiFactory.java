/*
 * Supplies a ClassicCoursesApi to Dagger. get pulls a Retrofit from retrofitProvider and passes it
 * to ApiModule.provideClassicCoursesApi. checkNotNullFromProvides throws a NullPointerException if
 * that module method returns null, so a null value is never injected.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("nullness")
public final class ApiModule_ProvideClassicCoursesApiFactory implements Factory<ClassicCoursesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideClassicCoursesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassicCoursesApi get() {
    // Nothing is kept between calls: each get asks retrofitProvider again and runs the module
    // method again, so any sharing of the API instance depends on how this factory is scoped
    // elsewhere.
    return provideClassicCoursesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideClassicCoursesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideClassicCoursesApiFactory(retrofitProvider);
  }

  public static ClassicCoursesApi provideClassicCoursesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideClassicCoursesApi(retrofit));
  }
}
