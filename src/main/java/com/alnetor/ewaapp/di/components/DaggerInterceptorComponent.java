/*
 * Assembles a set of OkHttp interceptors and the app version string, exposed through
 * InterceptorComponent. Three external sources supply the context, the network Flipper plugin and
 * the device-info use case; initialize() adapts them to Provider objects and chains them into
 * module factories. The context feeds the preferences manager, which in turn feeds the endpoint
 * provider, the headers interceptor and the errors interceptor. The version string also feeds the
 * headers interceptor. Every getter returns a value built once per component on its first request
 * and reused afterwards.
 */
package com.alnetor.ewaapp.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewa_core.di.providers.FlipperProvider;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManagerFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideEndpointInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideErrorsInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideLoggingInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInterceptorComponent implements InterceptorComponent {
  private final DaggerInterceptorComponent interceptorComponent = this;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  // Uncached; it is only read once, as the input to the cached provideMainEndpointProvider.
  private Provider<MainEndpointProvider> mainEndpointProvider;

  private Provider<EndpointProvider> provideMainEndpointProvider;

  private Provider<Interceptor> provideEndpointInterceptorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<NetworkFlipperPlugin> provideNetworkFlipperPluginProvider;

  private Provider<Interceptor> provideFlipperOkhttpInterceptor$app_ewaReleaseProvider;

  private Provider<String> provideAppVersion$app_ewaReleaseProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoUseCaseProvider;

  private Provider<Interceptor> providesHeadersInterceptor$app_ewaReleaseProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private DaggerInterceptorComponent(ContextProvider contextProviderParam,
      FlipperProvider flipperProviderParam, DeviceInfoProvider deviceInfoProviderParam) {

    initialize(contextProviderParam, flipperProviderParam, deviceInfoProviderParam);

  }

  // The sole way to build this component, because it needs the three external providers passed in.
  public static InterceptorComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextProvider contextProviderParam,
      final FlipperProvider flipperProviderParam, final DeviceInfoProvider deviceInfoProviderParam) {
    // Set first, since the preferences manager, the app version and the headers interceptor all
    // capture this field; assigning it later would pass them null.
    this.provideContextProvider = new ContextDelegate(contextProviderParam);
    // One cached preferences manager is shared by the endpoint provider, the headers interceptor
    // and the errors interceptor, so all three work on the same instance.
    this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManagerFactory.create(provideContextProvider));
    this.mainEndpointProvider = MainEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // The raw cast lets the MainEndpointProvider factory serve as a Provider<EndpointProvider>;
    // DoubleCheck then keeps a single endpoint provider per component.
    this.provideMainEndpointProvider = DoubleCheck.provider((Provider) mainEndpointProvider);
    this.provideEndpointInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideEndpointInterceptorFactory.create(provideMainEndpointProvider));
    // The Flipper plugin delegate is not cached itself; caching happens in the interceptor wrapped
    // around it on the next line.
    this.provideNetworkFlipperPluginProvider = new NetworkFlipperPluginDelegate(flipperProviderParam);
    this.provideFlipperOkhttpInterceptor$app_ewaReleaseProvider = DoubleCheck.provider(InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaReleaseFactory.create(provideNetworkFlipperPluginProvider));
    // The cached version string is shared by the headers interceptor and provideAppVersion(), so
    // both see the same value.
    this.provideAppVersion$app_ewaReleaseProvider = DoubleCheck.provider(InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory.create(provideContextProvider));
    this.provideDeviceInfoUseCaseProvider = new DeviceInfoUseCaseDelegate(deviceInfoProviderParam);
    // Must follow the assignment of all four providers it captures: version, context, device info
    // and preferences manager.
    this.providesHeadersInterceptor$app_ewaReleaseProvider = DoubleCheck.provider(InterceptorModule_ProvidesHeadersInterceptor$app_ewaReleaseFactory.create(provideAppVersion$app_ewaReleaseProvider, provideContextProvider, provideDeviceInfoUseCaseProvider, providePreferencesManagerProvider));
    // The logging interceptor takes no inputs from this component.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideLoggingInterceptorFactory.create());
    // The errors interceptor depends only on the shared preferences manager.
    this.provideErrorsInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideErrorsInterceptorFactory.create(providePreferencesManagerProvider));
  }

  @Override
  public Interceptor provideFlipperInterceptor() {
    return provideFlipperOkhttpInterceptor$app_ewaReleaseProvider.get();
  }

  @Override
  public Interceptor provideEndpointInterceptor() {
    return provideEndpointInterceptorProvider.get();
  }

  @Override
  public Interceptor provideHeadersInterceptor() {
    return providesHeadersInterceptor$app_ewaReleaseProvider.get();
  }

  @Override
  public Interceptor provideLoggingInterceptor() {
    return provideLoggingInterceptorProvider.get();
  }

  @Override
  public Interceptor provideErrorsInterceptor() {
    return provideErrorsInterceptorProvider.get();
  }

  @Override
  public String provideAppVersion() {
    return provideAppVersion$app_ewaReleaseProvider.get();
  }

  private static final class Factory implements InterceptorComponent.Factory {
    @Override
    public InterceptorComponent create(ContextProvider contextProvider,
        FlipperProvider flipperProvider, DeviceInfoProvider deviceInfoProvider) {
      // Each null argument throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(contextProvider);
      Preconditions.checkNotNull(flipperProvider);
      Preconditions.checkNotNull(deviceInfoProvider);
      return new DaggerInterceptorComponent(contextProvider, flipperProvider, deviceInfoProvider);
    }
  }

  // Each get() calls provideContext() again and throws NullPointerException if it returns null.
  private static final class ContextDelegate implements Provider<Context> {
    private final ContextProvider contextProvider;

    ContextDelegate(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }

  // Asks the Flipper provider for the plugin on every get() and rejects a null result with
  // NullPointerException.
  private static final class NetworkFlipperPluginDelegate implements Provider<NetworkFlipperPlugin> {
    private final FlipperProvider flipperProvider;

    NetworkFlipperPluginDelegate(FlipperProvider flipperProvider) {
      this.flipperProvider = flipperProvider;
    }

    @Override
    public NetworkFlipperPlugin get() {
      return Preconditions.checkNotNullFromComponent(flipperProvider.provideNetworkFlipperPlugin());
    }
  }

  // Asks the device-info provider on every get() and rejects a null result with
  // NullPointerException.
  private static final class DeviceInfoUseCaseDelegate implements Provider<DeviceInfoUseCase> {
    private final DeviceInfoProvider deviceInfoProvider;

    DeviceInfoUseCaseDelegate(DeviceInfoProvider deviceInfoProvider) {
      this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public DeviceInfoUseCase get() {
      return Preconditions.checkNotNullFromComponent(deviceInfoProvider.provideDeviceInfoUseCase());
    }
  }
}
