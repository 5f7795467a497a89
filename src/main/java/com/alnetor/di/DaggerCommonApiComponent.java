/*
 * Builds a component that exposes LanguageApi and PropertiesApi, both made from a Retrofit
 * supplied by an outside RetrofitProvider. The factory rejects a null RetrofitProvider, and the
 * constructor runs initialize. Initialize adapts RetrofitProvider into a Provider<Retrofit> and
 * hands it to both API factories. Each factory is wrapped in DoubleCheck, so each getter creates
 * its API on the first call and returns that same instance afterwards.
 */
package com.alnetor.di;

import com.alnetor.data.language.LanguageApi;
import com.alnetor.data.properties.PropertiesApi;
import com.alnetor.ewa_core.di.network.providers.RetrofitProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCommonApiComponent implements CommonApiComponent {
  private Provider<LanguageApi> provideLanguageApiProvider;

  private Provider<retrofit2.Retrofit> provideRetrofitProvider;

  private Provider<PropertiesApi> provideProvider;

  private final DaggerCommonApiComponent commonApiComponent = this;

  private DaggerCommonApiComponent(RetrofitProvider retrofitProvider) {

    initialize(retrofitProvider);

  }

  public static CommonApiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonApiComponent.Factory {
    @Override
    public CommonApiComponent create(RetrofitProvider retrofitProvider) {
      Preconditions.checkNotNull(retrofitProvider);
      return new DaggerCommonApiComponent(retrofitProvider);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitProvider retrofitProvider){
    // The adapter is assigned to provideRetrofitProvider inside this call and reused on the next
    // line, so both APIs share one adapter. The adapter itself does not cache, so each API's first
    // creation asks RetrofitProvider for a Retrofit separately.
    this.provideLanguageApiProvider = DoubleCheck.provider(CommonApiModule_ProvideLanguageApiFactory.create(this.provideRetrofitProvider = new com.alnetor.di.DaggerCommonApiComponent.RetrofitProvideRetrofitProvider(retrofitProvider)));

    this.provideProvider = DoubleCheck.provider(CommonApiModule_ProvideFactory.create(provideRetrofitProvider));
  }

  @Override
  public LanguageApi provideLanguageApi() {
    return provideLanguageApiProvider.get();
  }

  @Override
  public PropertiesApi providePropertiesApi() {
    return provideProvider.get();
  }

  private static final class RetrofitProvideRetrofitProvider implements javax.inject.Provider<retrofit2.Retrofit> {
    private final RetrofitProvider retrofitProvider;

    RetrofitProvideRetrofitProvider(RetrofitProvider retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
    }

    @Override
    public retrofit2.Retrofit get() {
      // A null Retrofit from RetrofitProvider fails here with an exception, before it reaches
      // either API factory.
      return Preconditions.checkNotNullFromComponent(retrofitProvider.provideRetrofit());
    }
  }
}
