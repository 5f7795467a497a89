/*
 * Builds a UserEventParametersProvider from a UserInteractor, a PreferencesManager and an
 * AppStateManager. get() resolves the three providers in constructor order and returns a new
 * instance on each call. The factory caches nothing, so sharing depends on scoping where it is
 * used. create stores the providers for later resolution, and newInstance builds straight from
 * values the caller already holds.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEventParametersProvider_Factory implements Factory<UserEventParametersProvider> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Only providers are kept, so none of the three dependencies is built until the first get().
   */
  public UserEventParametersProvider_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public UserEventParametersProvider get() {
    // Arguments go in the constructor's order: interactor, then preferences, then app state. The
    // types differ, so swapping them would not compile.
    return newInstance(userInteractorProvider.get(), preferencesManagerProvider.get(), appStateManagerProvider.get());
  }

  public static UserEventParametersProvider_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new UserEventParametersProvider_Factory(userInteractorProvider, preferencesManagerProvider, appStateManagerProvider);
  }

  public static UserEventParametersProvider newInstance(UserInteractor userInteractor,
      PreferencesManager preferencesManager, AppStateManager appStateManager) {
    return new UserEventParametersProvider(userInteractor, preferencesManager, appStateManager);
  }
}
