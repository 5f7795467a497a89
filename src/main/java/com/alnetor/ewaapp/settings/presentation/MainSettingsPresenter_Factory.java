/*
 * Builds MainSettingsPresenter instances from eleven dependencies held as providers. get resolves
 * every provider in constructor order and hands the values to newInstance, which calls the
 * presenter's constructor. create is a static way to obtain the factory from the same providers.
 * Nothing is cached, so each get asks all eleven providers again and constructs a separate
 * presenter.
 */
package com.alnetor.ewaapp.settings.presentation;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are resolved only when get
   * runs. Two presenters may receive different instances if a provider is unscoped.
   */
  private final Provider<MainSettingsInteractor> mainSettingsInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<SettingsCoordinator> coordinatorProvider;

  /**
   * This provider returns a boxed Boolean, but newInstance takes a primitive boolean. The unboxing
   * inside get throws a NullPointerException if the provider returns null.
   */
  private final Provider<Boolean> isShowCustomErrorPopUpParamsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Providers are stored as given, with no null checks; a null provider only fails later, when get
   * dereferences it.
   */
  public MainSettingsPresenter_Factory(
      Provider<MainSettingsInteractor> mainSettingsInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AuthController> authControllerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SettingsCoordinator> coordinatorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.mainSettingsInteractorProvider = mainSettingsInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.authControllerProvider = authControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.remoteConfigUserCaseProvider = remoteConfigUserCaseProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.isShowCustomErrorPopUpParamsProvider = isShowCustomErrorPopUpParamsProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // Providers are read left to right, one get each, matching newInstance's parameters one to
    // one. A provider with side effects therefore runs in exactly this order, once per presenter.
    return newInstance(mainSettingsInteractorProvider.get(), saleInteractorProvider.get(), authControllerProvider.get(), errorHandlerProvider.get(), sessionControllerProvider.get(), localNotificationExerciseInteractorProvider.get(), remoteConfigUserCaseProvider.get(), remoteConfigHelperProvider.get(), coordinatorProvider.get(), isShowCustomErrorPopUpParamsProvider.get(), userInteractorProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same eleven providers in the same order.
   */
  public static MainSettingsPresenter_Factory create(
      Provider<MainSettingsInteractor> mainSettingsInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AuthController> authControllerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SettingsCoordinator> coordinatorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainSettingsPresenter_Factory(mainSettingsInteractorProvider, saleInteractorProvider, authControllerProvider, errorHandlerProvider, sessionControllerProvider, localNotificationExerciseInteractorProvider, remoteConfigUserCaseProvider, remoteConfigHelperProvider, coordinatorProvider, isShowCustomErrorPopUpParamsProvider, userInteractorProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so code that holds the dependencies
   * directly can build a presenter without wrapping them. isShowCustomErrorPopUpParams arrives as
   * a primitive here and cannot be null.
   */
  public static MainSettingsPresenter newInstance(MainSettingsInteractor mainSettingsInteractor,
      SaleInteractor saleInteractor, AuthController authController, ErrorHandler errorHandler,
      SessionController sessionController,
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      RemoteConfigUseCase remoteConfigUserCase, RemoteConfigHelper remoteConfigHelper,
      SettingsCoordinator coordinator, boolean isShowCustomErrorPopUpParams,
      UserInteractor userInteractor) {
    // Arguments pass straight through in the same order; no checks or defaults are applied at this
    // point.
    return new MainSettingsPresenter(mainSettingsInteractor, saleInteractor, authController, errorHandler, sessionController, localNotificationExerciseInteractor, remoteConfigUserCase, remoteConfigHelper, coordinator, isShowCustomErrorPopUpParams, userInteractor);
  }
}
