/*
 * Supplies a TimeToShowRate built by WordCraftModule.provideTimeToShowRate from a
 * ShowRateRepository and an InstallDateStorageHelper. get() resolves both providers in that order
 * on every call. The static provideTimeToShowRate performs the same build for callers that already
 * hold the two values.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.TimeToShowRate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideTimeToShowRateFactory implements Factory<TimeToShowRate> {
  /**
   * Read first in get(), before the install-date helper.
   */
  private final Provider<ShowRateRepository> showRateRepositoryProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  public WordCraftModule_ProvideTimeToShowRateFactory(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    this.showRateRepositoryProvider = showRateRepositoryProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
  }

  @Override
  public TimeToShowRate get() {
    return provideTimeToShowRate(showRateRepositoryProvider.get(), installDateStorageHelperProvider.get());
  }

  public static WordCraftModule_ProvideTimeToShowRateFactory create(
      Provider<ShowRateRepository> showRateRepositoryProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider) {
    return new WordCraftModule_ProvideTimeToShowRateFactory(showRateRepositoryProvider, installDateStorageHelperProvider);
  }

  public static TimeToShowRate provideTimeToShowRate(ShowRateRepository showRateRepository,
      InstallDateStorageHelper installDateStorageHelper) {
    // The module method's result is checked for null, and a NullPointerException is thrown instead
    // of returning it, so code that receives this value never sees null.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideTimeToShowRate(showRateRepository, installDateStorageHelper));
  }
}
