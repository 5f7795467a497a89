/*
 * Supplies a TimeToShowRate built by DevSettingsModule from a ShowRateRepository and an
 * InstallDateStorageHelper. It therefore sits between the ShowRateRepository factory, whose output
 * it takes, and the RateAppController factory, which takes its output. Each get() resolves both
 * inputs anew.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.TimeToShowRate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSettingsModule_ProvideTimeToShowRateFactory implements Factory<TimeToShowRate> {
  private final Provider<ShowRateRepository> showRateRepositoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  public DevSettingsModule_ProvideTimeToShowRateFactory(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.showRateRepositoryProvider = showRateRepositoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public TimeToShowRate get() {
    // The repository is resolved before the install-date helper, matching the module method's
    // parameter order.
    return provideTimeToShowRate(showRateRepositoryProvider.get(), installDateStorageHelperProvider.get());
  }

  public static DevSettingsModule_ProvideTimeToShowRateFactory create(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new DevSettingsModule_ProvideTimeToShowRateFactory(showRateRepositoryProvider, installDateStorageHelperProvider);
  }

  public static TimeToShowRate provideTimeToShowRate(ShowRateRepository showRateRepository,
      InstallDateStorageHelper installDateStorageHelper) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DevSettingsModule.provideTimeToShowRate(showRateRepository, installDateStorageHelper));
  }
}
