/*
 * Creates UserLanguageLevelFeature objects from a LanguageLevelTestProvider and a time capsule,
 * both read from providers on each get. Unlike the other feature factories here, the test provider
 * comes first in the parameter list and the time capsule second.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLanguageLevelFeature_Factory implements Factory<UserLanguageLevelFeature> {
  /**
   * Despite its name, this field is the javax Provider that wraps a LanguageLevelTestProvider, not
   * the test provider itself.
   */
  private final Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  public UserLanguageLevelFeature_Factory(
      Provider<LanguageLevelTestProvider> languageLevelTestProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    this.languageLevelTestProvider = languageLevelTestProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
  }

  @Override
  public UserLanguageLevelFeature get() {
    // Unwraps both providers on every call, test provider first, which matches the constructor's
    // parameter order.
    return newInstance(languageLevelTestProvider.get(), timeCapsuleProvider.get());
  }

  public static UserLanguageLevelFeature_Factory create(
      Provider<LanguageLevelTestProvider> languageLevelTestProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    return new UserLanguageLevelFeature_Factory(languageLevelTestProvider, timeCapsuleProvider);
  }

  /**
   * Takes already-resolved dependencies in the order test provider, time capsule, and builds a new
   * feature on each call.
   */
  public static UserLanguageLevelFeature newInstance(
      LanguageLevelTestProvider languageLevelTestProvider, AndroidTimeCapsule timeCapsule) {
    return new UserLanguageLevelFeature(languageLevelTestProvider, timeCapsule);
  }
}
