/*
 * Supplies Retrofit's converter factory and call-adapter factory through the
 * DependenciesRetrofitComponent interface. The converter factory is built on its first request and
 * then reused for the component's lifetime. The call-adapter factory is not held here: each call
 * goes straight to the module's static provider method. Both factory() and create() end in the
 * private constructor, so initialize() has run before any getter can be reached.
 */
package com.alnetor.ewaapp.di.components;

import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDependenciesRetrofitComponent implements DependenciesRetrofitComponent {
  private final DaggerDependenciesRetrofitComponent dependenciesRetrofitComponent = this;

  private Provider<Converter.Factory> provideConverterFactory2$app_ewaReleaseProvider;

  private DaggerDependenciesRetrofitComponent() {

    initialize();

  }

  public static DependenciesRetrofitComponent.Factory factory() {
    return new Factory();
  }

  public static DependenciesRetrofitComponent create() {
    return new Factory().create();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      ) {
    // DoubleCheck wraps the module factory so the first get() builds the converter factory and
    // every later call returns that same instance.
    this.provideConverterFactory2$app_ewaReleaseProvider = DoubleCheck.provider(DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory.create());
  }

  @Override
  public Converter.Factory provideConverterFactory() {
    return provideConverterFactory2$app_ewaReleaseProvider.get();
  }

  @Override
  public CallAdapter.Factory callAdapterFactory() {
    // No provider field is involved, so nothing is cached by this component for this method.
    return DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory.provideCallAdapterFactory2$app_ewaRelease();
  }

  private static final class Factory implements DependenciesRetrofitComponent.Factory {
    @Override
    public DependenciesRetrofitComponent create() {
      return new DaggerDependenciesRetrofitComponent();
    }
  }
}
