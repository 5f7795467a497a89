/*
 * Builds a DeviceInfoUseCase from two externally supplied sources, a context and an advertising-id
 * use case, and exposes it through DeviceInfoComponent. initialize() adapts both sources to
 * Provider objects. The context feeds a preferences manager, and the preferences manager plus the
 * advertising-id use case feed the device-info module. The preferences manager and the device-info
 * use case are each created once per component on first use and then reused. The only way in is
 * factory().create(...), which rejects null arguments before anything is built.
 */
package com.alnetor.ewaapp.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdProvider;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManagerFactory;
import com.alnetor.ewaapp.di.modules.DeviceInfoModule_ProvideDeviceInfoProviderFactory;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceInfoComponent implements DeviceInfoComponent {
  private final DaggerDeviceInfoComponent deviceInfoComponent = this;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AdvertisingIdUseCase> provideAdvertisingIdUseCaseProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoProvider;

  private DaggerDeviceInfoComponent(ContextProvider contextProviderParam,
      AdvertisingIdProvider advertisingIdProviderParam) {

    initialize(contextProviderParam, advertisingIdProviderParam);

  }

  public static DeviceInfoComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextProvider contextProviderParam,
      final AdvertisingIdProvider advertisingIdProviderParam) {
    // Assigned first because the next line passes this field into the preferences factory; reading
    // it before assignment would hand over null.
    this.provideContextProvider = new ContextDelegate(contextProviderParam);
    this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManagerFactory.create(provideContextProvider));
    // This delegate is not cached, so each get() asks the external provider again.
    this.provideAdvertisingIdUseCaseProvider = new AdvertisingIdUseCaseDelegate(advertisingIdProviderParam);
    // Needs both the preferences manager and advertising-id providers already set, which is why it
    // comes last.
    this.provideDeviceInfoProvider = DoubleCheck.provider(DeviceInfoModule_ProvideDeviceInfoProviderFactory.create(providePreferencesManagerProvider, provideAdvertisingIdUseCaseProvider));
  }

  @Override
  public DeviceInfoUseCase provideDeviceInfoUseCase() {
    return provideDeviceInfoProvider.get();
  }

  private static final class Factory implements DeviceInfoComponent.Factory {
    @Override
    public DeviceInfoComponent create(ContextProvider contextProvider,
        AdvertisingIdProvider advertisingIdProvider) {
      // A null argument throws NullPointerException here, at build time, instead of later on the
      // first value request.
      Preconditions.checkNotNull(contextProvider);
      Preconditions.checkNotNull(advertisingIdProvider);
      return new DaggerDeviceInfoComponent(contextProvider, advertisingIdProvider);
    }
  }

  // Each get() calls provideContext() anew and throws NullPointerException if that returns null.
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

  // Like ContextDelegate, it adds no caching and fails with NullPointerException when the external
  // provider returns null.
  private static final class AdvertisingIdUseCaseDelegate implements Provider<AdvertisingIdUseCase> {
    private final AdvertisingIdProvider advertisingIdProvider;

    AdvertisingIdUseCaseDelegate(AdvertisingIdProvider advertisingIdProvider) {
      this.advertisingIdProvider = advertisingIdProvider;
    }

    @Override
    public AdvertisingIdUseCase get() {
      return Preconditions.checkNotNullFromComponent(advertisingIdProvider.provideAdvertisingIdUseCase());
    }
  }
}
