/*
 * Builds PageFactory2 objects from four providers. These supply the remote config use case, the
 * preferences manager, the sale interactor and the deeplink manager. create() only stores the
 * providers, and each get() resolves all four and forwards them to newInstance, which calls the
 * constructor.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageFactory2_Factory implements Factory<PageFactory2> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public PageFactory2_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public PageFactory2 get() {
    // Every call resolves all four providers again and builds a new PageFactory2. The argument
    // order must match the parameter order of newInstance. Swapping two providers of the same type
    // would compile but wire the wrong object.
    return newInstance(remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get(), saleInteractorProvider.get(), deeplinkManagerProvider.get());
  }

  /**
   * Nothing is resolved here. The providers are only held until get() is called, so they may still
   * be unready when create() runs.
   */
  public static PageFactory2_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new PageFactory2_Factory(remoteConfigUseCaseProvider, preferencesManagerProvider, saleInteractorProvider, deeplinkManagerProvider);
  }

  /**
   * Static entry point that skips the providers. It is useful when the four dependencies are
   * already at hand.
   */
  public static PageFactory2 newInstance(RemoteConfigUseCase remoteConfigUseCase,
      PreferencesManager preferencesManager, SaleInteractor saleInteractor,
      DeeplinkManager deeplinkManager) {
    return new PageFactory2(remoteConfigUseCase, preferencesManager, saleInteractor, deeplinkManager);
  }
}
