/*
 * Builds NativeLanguageFeature from three providers: the Android time capsule, the language use
 * case and the system language provider. The constructor and create only store the providers. Each
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * feature's constructor directly, so every get() returns a new feature. The static newInstance
 * lets a caller build the feature from instances it already holds.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.domain;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeLanguageFeature_Factory implements Factory<NativeLanguageFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<SystemLanguageProvider> systemLanguageProvider;

  public NativeLanguageFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.systemLanguageProvider = systemLanguageProvider;
  }

  @Override
  public NativeLanguageFeature get() {
    // The providers are resolved left to right, time capsule first. An exception from any of them
    // stops the call before a feature is built.
    return newInstance(timeCapsuleProvider.get(), languageUseCaseProvider.get(), systemLanguageProvider.get());
  }

  public static NativeLanguageFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider) {
    return new NativeLanguageFeature_Factory(timeCapsuleProvider, languageUseCaseProvider, systemLanguageProvider);
  }

  public static NativeLanguageFeature newInstance(AndroidTimeCapsule timeCapsule,
      LanguageUseCase languageUseCase, SystemLanguageProvider systemLanguageProvider) {
    return new NativeLanguageFeature(timeCapsule, languageUseCase, systemLanguageProvider);
  }
}
