/*
 * Builds MainDashboardPresenter instances by pulling six dependencies from providers and passing
 * them to the presenter's constructor. The providers are captured once, through create or the
 * constructor. Every get call asks each provider for a value again, so whether the presenter
 * receives shared or fresh collaborators depends on how those providers are scoped. newInstance is
 * the single place that calls the constructor and takes plain values, so callers can build a
 * presenter without providers.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDashboardPresenter_Factory implements Factory<MainDashboardPresenter> {
  private final Provider<MainDashboardInteractor> mainDashboardInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WordsCoordinator> coordinatorProvider;

  /**
   * The boxed value is unboxed when it reaches newInstance's boolean parameter, so if this
   * provider returns null, get throws NullPointerException.
   */
  private final Provider<Boolean> isShowCustomErrorPopUpParamsProvider;

  public MainDashboardPresenter_Factory(
      Provider<MainDashboardInteractor> mainDashboardInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WordsCoordinator> coordinatorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider) {
    this.mainDashboardInteractorProvider = mainDashboardInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.isShowCustomErrorPopUpParamsProvider = isShowCustomErrorPopUpParamsProvider;
  }

  /**
   * Resolves the providers left to right in constructor parameter order; if any provider throws,
   * no presenter is built.
   */
  @Override
  public MainDashboardPresenter get() {
    return newInstance(mainDashboardInteractorProvider.get(), errorHandlerProvider.get(), usageTimeControllerProvider.get(), userInteractorProvider.get(), coordinatorProvider.get(), isShowCustomErrorPopUpParamsProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called.
   */
  public static MainDashboardPresenter_Factory create(
      Provider<MainDashboardInteractor> mainDashboardInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WordsCoordinator> coordinatorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider) {
    return new MainDashboardPresenter_Factory(mainDashboardInteractorProvider, errorHandlerProvider, usageTimeControllerProvider, userInteractorProvider, coordinatorProvider, isShowCustomErrorPopUpParamsProvider);
  }

  /**
   * Calls the constructor directly with ready values, for callers that already hold the
   * dependencies.
   */
  public static MainDashboardPresenter newInstance(
      MainDashboardInteractor mainDashboardInteractor, ErrorHandler errorHandler,
      UsageTimeController usageTimeController, UserInteractor userInteractor,
      WordsCoordinator coordinator, boolean isShowCustomErrorPopUpParams) {
    return new MainDashboardPresenter(mainDashboardInteractor, errorHandler, usageTimeController, userInteractor, coordinator, isShowCustomErrorPopUpParams);
  }
}
