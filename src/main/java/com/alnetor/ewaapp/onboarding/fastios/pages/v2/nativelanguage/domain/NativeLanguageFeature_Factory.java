/*
 * Builds NativeLanguageFeature objects for Dagger by taking a time capsule, a language use case
 * and a system language provider from their providers and passing them, in that order, to the
 * feature's constructor. get asks all three providers again on every call, so whether the
 * feature's parts are shared depends only on what those providers return.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.domain;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;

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
    // Providers are called left to right, in newInstance's parameter order; if one throws, the
    // exception leaves get and no feature is built.
    return newInstance(timeCapsuleProvider.get(), languageUseCaseProvider.get(), systemLanguageProvider.get());
  }

  public static NativeLanguageFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider) {
    return new NativeLanguageFeature_Factory(timeCapsuleProvider, languageUseCaseProvider, systemLanguageProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies and need no Provider
   * wrappers.
   */
  public static NativeLanguageFeature newInstance(AndroidTimeCapsule timeCapsule,
      LanguageUseCase languageUseCase, SystemLanguageProvider systemLanguageProvider) {
    return new NativeLanguageFeature(timeCapsule, languageUseCase, systemLanguageProvider);
  }
}
