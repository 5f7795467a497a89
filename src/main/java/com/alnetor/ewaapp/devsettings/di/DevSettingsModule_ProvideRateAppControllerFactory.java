/*
 * Supplies a RateAppController by passing four resolved dependencies to the static
 * DevSettingsModule.provideRateAppController. The providers are stored at construction and all
 * four are resolved again on every get(), so this factory caches nothing itself. The static method
 * can also be called directly with ready objects, which skips the Provider layer but keeps the
 * null check.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSettingsModule_ProvideRateAppControllerFactory implements Factory<RateAppController> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<TimeToShowRate> timeToShowRateProvider;

  public DevSettingsModule_ProvideRateAppControllerFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.timeToShowRateProvider = timeToShowRateProvider;
  }

  @Override
  public RateAppController get() {
    // Resolves the providers in parameter order: user interactor, preferences, remote config, then
    // time-to-show-rate. A provider that does not cache may create a new object on each of these
    // calls.
    return provideRateAppController(userInteractorProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), timeToShowRateProvider.get());
  }

  public static DevSettingsModule_ProvideRateAppControllerFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    return new DevSettingsModule_ProvideRateAppControllerFactory(userInteractorProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, timeToShowRateProvider);
  }

  public static RateAppController provideRateAppController(UserInteractor userInteractor,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      TimeToShowRate timeToShowRate) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null controller never reaches a caller.
    return Preconditions.checkNotNullFromProvides(DevSettingsModule.provideRateAppController(userInteractor, preferencesManager, remoteConfigUseCase, timeToShowRate));
  }
}
