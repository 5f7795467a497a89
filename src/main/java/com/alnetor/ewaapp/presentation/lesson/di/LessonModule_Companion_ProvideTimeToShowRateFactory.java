/*
 * Builds a TimeToShowRate from a ShowRateRepository and an InstallDateStorageHelper, each taken
 * from its own provider and passed to LessonModule.Companion.provideTimeToShowRate. A
 * TimeToShowRate is in turn one of the inputs of the RateAppController factory in this package.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.TimeToShowRate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideTimeToShowRateFactory implements Factory<TimeToShowRate> {
  private final Provider<ShowRateRepository> showRateRepositoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  public LessonModule_Companion_ProvideTimeToShowRateFactory(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.showRateRepositoryProvider = showRateRepositoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public TimeToShowRate get() {
    // The repository provider is asked before the install-date helper because arguments are
    // evaluated left to right. If the first provider fails, the second is never asked.
    return provideTimeToShowRate(showRateRepositoryProvider.get(), installDateStorageHelperProvider.get());
  }

  public static LessonModule_Companion_ProvideTimeToShowRateFactory create(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new LessonModule_Companion_ProvideTimeToShowRateFactory(showRateRepositoryProvider, installDateStorageHelperProvider);
  }

  public static TimeToShowRate provideTimeToShowRate(ShowRateRepository showRateRepository,
      InstallDateStorageHelper installDateStorageHelper) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideTimeToShowRate(showRateRepository, installDateStorageHelper));
  }
}
