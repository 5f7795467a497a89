/*
 * Builds the headers Interceptor from four inputs: an app version String, a Context, a
 * DeviceInfoUseCase and a PreferencesManager. The providers are stored at construction and
 * resolved together on each get(). They are then passed to
 * InterceptorModule.providesHeadersInterceptor, whose result must be non-null.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory implements Factory<Interceptor> {
  /**
   * This field is typed only as Provider<String>, so nothing in this class ties it to the app
   * version. Whatever String binding is passed to the constructor becomes the first argument of
   * the module method.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory(
      Provider<String> appVersionProvider, Provider<Context> contextProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.appVersionProvider = appVersionProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Interceptor get() {
    // Arguments reach the module method in the order version, context, device info, preferences,
    // which matches the static method's signature. Each call runs the module method again.
    return providesHeadersInterceptor$app_ewaRelease(appVersionProvider.get(), contextProvider.get(), deviceInfoUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  public static InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory create(
      Provider<String> appVersionProvider, Provider<Context> contextProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory(appVersionProvider, contextProvider, deviceInfoUseCaseProvider, preferencesManagerProvider);
  }

  public static Interceptor providesHeadersInterceptor$app_ewaRelease(String appVersion,
      Context context, DeviceInfoUseCase deviceInfoUseCase,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.providesHeadersInterceptor$app_ewaRelease(appVersion, context, deviceInfoUseCase, preferencesManager));
  }
}
