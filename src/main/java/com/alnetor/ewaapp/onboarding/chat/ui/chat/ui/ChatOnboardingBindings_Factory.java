/*
 * Assembles ChatOnboardingBindings for Dagger from nine separately provided collaborators: the
 * onboarding and chat onboarding features, the chat payment feature, a root data loader, a
 * ChatOnboardingTransformer, a BlockSolver, a system language source, an events logger and an
 * error handler. The constructor and create only store the providers, so nothing is resolved until
 * get runs. get then resolves each provider once and passes the values to newInstance. newInstance
 * is the single call site of the ChatOnboardingBindings constructor and can also be used directly
 * with ready objects.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.BlockSolver;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata.RootDataLoader;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Suppresses every warning category, a wider set than the unchecked and rawtypes pair used by the
 * scene builder factories.
 */
@SuppressWarnings("all")
public final class ChatOnboardingBindings_Factory implements Factory<ChatOnboardingBindings> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<ChatPaymentFeature> chatPaymentFeatureProvider;

  private final Provider<RootDataLoader> rootDataLoaderProvider;

  private final Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider;

  private final Provider<ChatOnboardingTransformer> chatOnboardingTransformerProvider;

  private final Provider<BlockSolver> blockSolverProvider;

  /**
   * Despite its name, this field holds a Provider wrapping SystemLanguageProvider, so the language
   * source itself comes from calling get on it.
   */
  private final Provider<SystemLanguageProvider> systemLanguageProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Providers are stored without null checks. A missing one only fails with NullPointerException
   * when get dereferences it.
   */
  public ChatOnboardingBindings_Factory(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<ChatPaymentFeature> chatPaymentFeatureProvider,
      Provider<RootDataLoader> rootDataLoaderProvider,
      Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider,
      Provider<ChatOnboardingTransformer> chatOnboardingTransformerProvider,
      Provider<BlockSolver> blockSolverProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.chatPaymentFeatureProvider = chatPaymentFeatureProvider;
    this.rootDataLoaderProvider = rootDataLoaderProvider;
    this.chatOnboardingFeatureProvider = chatOnboardingFeatureProvider;
    this.chatOnboardingTransformerProvider = chatOnboardingTransformerProvider;
    this.blockSolverProvider = blockSolverProvider;
    this.systemLanguageProvider = systemLanguageProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatOnboardingBindings get() {
    // Resolution runs left to right in parameter order on each call, and nothing is cached. Two
    // calls therefore build two bindings objects, each with whatever instances the providers
    // return at that moment.
    return newInstance(onboardingFeatureProvider.get(), chatPaymentFeatureProvider.get(), rootDataLoaderProvider.get(), chatOnboardingFeatureProvider.get(), chatOnboardingTransformerProvider.get(), blockSolverProvider.get(), systemLanguageProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static ChatOnboardingBindings_Factory create(
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<ChatPaymentFeature> chatPaymentFeatureProvider,
      Provider<RootDataLoader> rootDataLoaderProvider,
      Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider,
      Provider<ChatOnboardingTransformer> chatOnboardingTransformerProvider,
      Provider<BlockSolver> blockSolverProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ChatOnboardingBindings_Factory(onboardingFeatureProvider, chatPaymentFeatureProvider, rootDataLoaderProvider, chatOnboardingFeatureProvider, chatOnboardingTransformerProvider, blockSolverProvider, systemLanguageProvider, eventsLoggerProvider, errorHandlerProvider);
  }

  /**
   * All nine parameter types are distinct, so reordering arguments here or in get fails to compile
   * rather than silently swapping dependencies.
   */
  public static ChatOnboardingBindings newInstance(OnboardingFeature onboardingFeature,
      ChatPaymentFeature chatPaymentFeature, RootDataLoader rootDataLoader,
      ChatOnboardingFeature chatOnboardingFeature,
      ChatOnboardingTransformer chatOnboardingTransformer, BlockSolver blockSolver,
      SystemLanguageProvider systemLanguageProvider, EventsLogger eventsLogger,
      ErrorHandler errorHandler) {
    return new ChatOnboardingBindings(onboardingFeature, chatPaymentFeature, rootDataLoader, chatOnboardingFeature, chatOnboardingTransformer, blockSolver, systemLanguageProvider, eventsLogger, errorHandler);
  }
}
