/*
 * Builds the DeviceInfoUseCase from two inputs, a PreferencesManager and an AdvertisingIdUseCase.
 * get resolves both providers and passes them to DeviceInfoModule.provideDeviceInfoProvider. The
 * module's result is checked for null before it reaches the consumer. The factory holds only the
 * two providers and keeps no other state.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class DeviceInfoModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoUseCase> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider;

  public DeviceInfoModule_ProvideDeviceInfoProviderFactory(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.advertisingIdUseCaseProvider = advertisingIdUseCaseProvider;
  }

  @Override
  public DeviceInfoUseCase get() {
    // preferencesManagerProvider is called before advertisingIdUseCaseProvider. If the first
    // throws, the second is never invoked. Both are read again on every call.
    return provideDeviceInfoProvider(preferencesManagerProvider.get(), advertisingIdUseCaseProvider.get());
  }

  public static DeviceInfoModule_ProvideDeviceInfoProviderFactory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AdvertisingIdUseCase> advertisingIdUseCaseProvider) {
    // Neither provider is invoked here. Constructing the factory does not create preferences or
    // advertising-id objects.
    return new DeviceInfoModule_ProvideDeviceInfoProviderFactory(preferencesManagerProvider, advertisingIdUseCaseProvider);
  }

  public static DeviceInfoUseCase provideDeviceInfoProvider(
      PreferencesManager preferencesManager, AdvertisingIdUseCase advertisingIdUseCase) {
    // The parameter order follows the module method's signature. If the module returns null,
    // checkNotNullFromProvides throws a NullPointerException rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(DeviceInfoModule.provideDeviceInfoProvider(preferencesManager, advertisingIdUseCase));
  }
}
