/*
 * Builds UserStatisticsPresenter objects for the injection graph. It keeps providers for the
 * interactor, error handler and words coordinator, and each get() resolves all three at that
 * moment and passes them to the presenter's constructor through newInstance. create is the entry
 * used to wire the factory, while newInstance lets a caller that already holds the three values
 * skip the providers.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserStatisticsPresenter_Factory implements Factory<UserStatisticsPresenter> {
  private final Provider<UserStatisticsInteractor> userStatisticsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WordsCoordinator> coordinatorProvider;

  public UserStatisticsPresenter_Factory(
      Provider<UserStatisticsInteractor> userStatisticsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<WordsCoordinator> coordinatorProvider) {
    this.userStatisticsInteractorProvider = userStatisticsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Nothing is cached here: every call builds a fresh presenter, so any single-instance behaviour
   * must come from a wrapper around this factory.
   */
  @Override
  public UserStatisticsPresenter get() {
    return newInstance(userStatisticsInteractorProvider.get(), errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  public static UserStatisticsPresenter_Factory create(
      Provider<UserStatisticsInteractor> userStatisticsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<WordsCoordinator> coordinatorProvider) {
    return new UserStatisticsPresenter_Factory(userStatisticsInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Arguments reach the constructor in the order interactor, error handler, coordinator, with no
   * null check applied at this level.
   */
  public static UserStatisticsPresenter newInstance(
      UserStatisticsInteractor userStatisticsInteractor, ErrorHandler errorHandler,
      WordsCoordinator coordinator) {
    return new UserStatisticsPresenter(userStatisticsInteractor, errorHandler, coordinator);
  }
}
