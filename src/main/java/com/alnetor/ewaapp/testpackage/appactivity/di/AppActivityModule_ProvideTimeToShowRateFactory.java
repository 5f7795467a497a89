/*
 * Supplies a TimeToShowRate by passing a ShowRateRepository and an InstallDateStorageHelper to
 * AppActivityModule.provideTimeToShowRate. get fetches one value from each provider and goes
 * through the static provideTimeToShowRate, which throws instead of returning null. Nothing is
 * cached, so each get call runs the module method again.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di;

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
public final class AppActivityModule_ProvideTimeToShowRateFactory implements Factory<TimeToShowRate> {
  private final Provider<ShowRateRepository> showRateRepositoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  // Neither provider is checked for null here; a null one fails only on the first get.
  public AppActivityModule_ProvideTimeToShowRateFactory(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.showRateRepositoryProvider = showRateRepositoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public TimeToShowRate get() {
    return provideTimeToShowRate(showRateRepositoryProvider.get(), installDateStorageHelperProvider.get());
  }

  public static AppActivityModule_ProvideTimeToShowRateFactory create(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new AppActivityModule_ProvideTimeToShowRateFactory(showRateRepositoryProvider, installDateStorageHelperProvider);
  }

  // Can be called without a factory instance when both dependencies are at hand. A null result
  // from the module method raises a NullPointerException through checkNotNullFromProvides.
  public static TimeToShowRate provideTimeToShowRate(ShowRateRepository showRateRepository,
      InstallDateStorageHelper installDateStorageHelper) {
    return Preconditions.checkNotNullFromProvides(AppActivityModule.provideTimeToShowRate(showRateRepository, installDateStorageHelper));
  }
}
