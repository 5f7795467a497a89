/*
 * Supplies a TimeToShowRate to Dagger by resolving a ShowRateRepository and an
 * InstallDateStorageHelper from their providers on each get(). It then hands both to
 * LessonModule.provideTimeToShowRate. The factory keeps no state beyond the two provider
 * references and caches no result.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.TimeToShowRate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideTimeToShowRateFactory implements Factory<TimeToShowRate> {
  /**
   * Both providers stay unresolved until get(), and their order matches the module method's
   * parameters.
   */
  private final Provider<ShowRateRepository> showRateRepositoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  public LessonModule_ProvideTimeToShowRateFactory(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.showRateRepositoryProvider = showRateRepositoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public TimeToShowRate get() {
    // The repository is resolved before the install-date helper because of Java's left-to-right
    // argument evaluation.
    return provideTimeToShowRate(showRateRepositoryProvider.get(), installDateStorageHelperProvider.get());
  }

  public static LessonModule_ProvideTimeToShowRateFactory create(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new LessonModule_ProvideTimeToShowRateFactory(showRateRepositoryProvider, installDateStorageHelperProvider);
  }

  public static TimeToShowRate provideTimeToShowRate(ShowRateRepository showRateRepository,
      InstallDateStorageHelper installDateStorageHelper) {
    // A null TimeToShowRate from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideTimeToShowRate(showRateRepository, installDateStorageHelper));
  }
}
