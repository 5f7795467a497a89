/*
 * Dagger factory that assembles a PageFactory2 from five collaborators: an events logger, a
 * remote-config use case, a preferences manager, a sale interactor and a deeplink manager. The
 * constructor and create() only store providers. get() resolves every provider once per call, in
 * constructor order, and hands the results to newInstance, which calls the PageFactory2
 * constructor. Nothing is cached here, so every get() returns a new PageFactory2.
 */
package com.alnetor.ewaapp.onboarding.v2.pages;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageFactory2_Factory implements Factory<PageFactory2> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public PageFactory2_Factory(Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public PageFactory2 get() {
    // Providers are resolved left to right; if one throws, the later ones are not called and no
    // PageFactory2 is built.
    return newInstance(eventsLoggerProvider.get(), remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get(), saleInteractorProvider.get(), deeplinkManagerProvider.get());
  }

  public static PageFactory2_Factory create(Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new PageFactory2_Factory(eventsLoggerProvider, remoteConfigUseCaseProvider, preferencesManagerProvider, saleInteractorProvider, deeplinkManagerProvider);
  }

  /**
   * Static entry for callers that already hold all five dependencies; it bypasses the providers
   * and must keep the same argument order as the PageFactory2 constructor.
   */
  public static PageFactory2 newInstance(EventsLogger eventsLogger,
      RemoteConfigUseCase remoteConfigUseCase, PreferencesManager preferencesManager,
      SaleInteractor saleInteractor, DeeplinkManager deeplinkManager) {
    return new PageFactory2(eventsLogger, remoteConfigUseCase, preferencesManager, saleInteractor, deeplinkManager);
  }
}
