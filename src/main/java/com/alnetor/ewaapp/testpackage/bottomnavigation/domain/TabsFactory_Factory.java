/*
 * Builds TabsFactory instances for Dagger from three dependencies: remote config, language and
 * deeplink handling. The providers are held from construction and resolved only when get runs,
 * then passed to the TabsFactory constructor through newInstance, so each get returns a fresh
 * TabsFactory.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabsFactory_Factory implements Factory<TabsFactory> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public TabsFactory_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public TabsFactory get() {
    // Providers are read in constructor order: remote config, then language, then the deeplink
    // manager. If one of them throws, the call ends and no TabsFactory is built.
    return newInstance(remoteConfigUseCaseProvider.get(), languageUseCaseProvider.get(), deeplinkManagerProvider.get());
  }

  public static TabsFactory_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new TabsFactory_Factory(remoteConfigUseCaseProvider, languageUseCaseProvider, deeplinkManagerProvider);
  }

  /**
   * Calls the constructor directly, for callers that already have all three values.
   */
  public static TabsFactory newInstance(RemoteConfigUseCase remoteConfigUseCase,
      LanguageUseCase languageUseCase, DeeplinkManager deeplinkManager) {
    return new TabsFactory(remoteConfigUseCase, languageUseCase, deeplinkManager);
  }
}
