/*
 * Wraps InterceptorModule.provideFlipperOkhttpInterceptor so that a NetworkFlipperPlugin taken
 * from its provider becomes an OkHttp Interceptor. get() resolves the plugin and then delegates to
 * the static method, which requires a non-null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory implements Factory<Interceptor> {
  private final Provider<NetworkFlipperPlugin> pluginProvider;

  public InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory(
      Provider<NetworkFlipperPlugin> pluginProvider) {
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Interceptor get() {
    // The plugin provider is queried on every get(), and this class keeps no reference to the
    // Interceptor it returns.
    return provideFlipperOkhttpInterceptor$app_ewaRelease(pluginProvider.get());
  }

  public static InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory create(
      Provider<NetworkFlipperPlugin> pluginProvider) {
    return new InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory(pluginProvider);
  }

  public static Interceptor provideFlipperOkhttpInterceptor$app_ewaRelease(
      NetworkFlipperPlugin plugin) {
    // A null from the module method surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.provideFlipperOkhttpInterceptor$app_ewaRelease(plugin));
  }
}
