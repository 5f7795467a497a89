/*
 * Creates LanguageLevelFeature objects from three providers: a time capsule, an internet-state
 * source and a test repository. Each get reads all three providers and passes the results, in a
 * fixed order, to the feature's constructor. The factory itself keeps no state beyond the three
 * providers it was given.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.languagelevel.domain.repository.LanguageLevelTestRepository;
import com.alnetor.ewaapp.utils.InternetState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelFeature_Factory implements Factory<LanguageLevelFeature> {
  /**
   * The time capsule is the first constructor argument. Providers are read on each get, so a
   * non-scoped provider gives each feature its own capsule.
   */
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<InternetState> internetStateProvider;

  private final Provider<LanguageLevelTestRepository> languageLevelTestRepositoryProvider;

  public LanguageLevelFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<InternetState> internetStateProvider,
      Provider<LanguageLevelTestRepository> languageLevelTestRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.internetStateProvider = internetStateProvider;
    this.languageLevelTestRepositoryProvider = languageLevelTestRepositoryProvider;
  }

  @Override
  public LanguageLevelFeature get() {
    // The three provider lookups run left to right in constructor-parameter order. Each one
    // happens on every call, so nothing is cached between features.
    return newInstance(timeCapsuleProvider.get(), internetStateProvider.get(), languageLevelTestRepositoryProvider.get());
  }

  /**
   * A static factory method that takes the same three providers as the constructor and adds no
   * behaviour of its own.
   */
  public static LanguageLevelFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<InternetState> internetStateProvider,
      Provider<LanguageLevelTestRepository> languageLevelTestRepositoryProvider) {
    return new LanguageLevelFeature_Factory(timeCapsuleProvider, internetStateProvider, languageLevelTestRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies in the order time capsule, internet state, repository, and
   * returns a new feature on every call.
   */
  public static LanguageLevelFeature newInstance(AndroidTimeCapsule timeCapsule,
      InternetState internetState,
      LanguageLevelTestRepository languageLevelTestRepository) {
    return new LanguageLevelFeature(timeCapsule, internetState, languageLevelTestRepository);
  }
}
