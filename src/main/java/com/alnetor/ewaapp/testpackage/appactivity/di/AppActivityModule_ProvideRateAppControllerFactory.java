/*
 * Supplies a RateAppController by taking one value from each of four providers and passing them to
 * AppActivityModule.provideRateAppController. get does the fetching and then delegates to the
 * static provideRateAppController, which rejects a null result from the module method. No instance
 * is cached here, so every get call runs the module method again and fetches fresh values from all
 * four providers.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di;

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
public final class AppActivityModule_ProvideRateAppControllerFactory implements Factory<RateAppController> {
  // The four providers line up one-to-one, in this order, with the parameters of the module method
  // that get calls.
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<TimeToShowRate> timeToShowRateProvider;

  public AppActivityModule_ProvideRateAppControllerFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.timeToShowRateProvider = timeToShowRateProvider;
  }

  // All four values are fetched left to right before the module method runs, so if any provider
  // throws, the module method is never reached.
  @Override
  public RateAppController get() {
    return provideRateAppController(userInteractorProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), timeToShowRateProvider.get());
  }

  public static AppActivityModule_ProvideRateAppControllerFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    return new AppActivityModule_ProvideRateAppControllerFactory(userInteractorProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, timeToShowRateProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
  // a caller of this path never receives null. It can be called directly, without a factory
  // instance, when the four dependencies are already in hand.
  public static RateAppController provideRateAppController(UserInteractor userInteractor,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      TimeToShowRate timeToShowRate) {
    return Preconditions.checkNotNullFromProvides(AppActivityModule.provideRateAppController(userInteractor, preferencesManager, remoteConfigUseCase, timeToShowRate));
  }
}
