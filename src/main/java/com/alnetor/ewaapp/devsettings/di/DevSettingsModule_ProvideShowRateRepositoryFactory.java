/*
 * Supplies a ShowRateRepository by resolving an Android Context and a RemoteConfigUseCase and
 * handing both to DevSettingsModule.provideShowRateRepository. Its output type is one of the
 * inputs of the TimeToShowRate factory.
 */
package com.alnetor.ewaapp.devsettings.di;

import android.content.Context;

import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSettingsModule_ProvideShowRateRepositoryFactory implements Factory<ShowRateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public DevSettingsModule_ProvideShowRateRepositoryFactory(Provider<Context> contextProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public ShowRateRepository get() {
    // Both providers are resolved on every call, Context first, and nothing is cached in this
    // factory.
    return provideShowRateRepository(contextProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static DevSettingsModule_ProvideShowRateRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new DevSettingsModule_ProvideShowRateRepositoryFactory(contextProvider, remoteConfigUseCaseProvider);
  }

  public static ShowRateRepository provideShowRateRepository(Context context,
      RemoteConfigUseCase remoteConfigUseCase) {
    // A null return from the module method fails here with a NullPointerException instead of
    // travelling on to later users.
    return Preconditions.checkNotNullFromProvides(DevSettingsModule.provideShowRateRepository(context, remoteConfigUseCase));
  }
}
