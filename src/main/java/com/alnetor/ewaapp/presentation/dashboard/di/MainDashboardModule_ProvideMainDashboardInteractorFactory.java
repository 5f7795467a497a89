/*
 * Adapts MainDashboardModule's interactor builder to a Dagger Factory. get() resolves a
 * UserInteractor and a UserRepository from their providers on each call and passes them to the
 * static provideMainDashboardInteractor, so each call yields whatever the module builds from those
 * inputs. The dashboard component wraps this factory in DoubleCheck to keep a single instance.
 */
package com.alnetor.ewaapp.presentation.dashboard.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainDashboardModule_ProvideMainDashboardInteractorFactory implements Factory<MainDashboardInteractor> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainDashboardModule_ProvideMainDashboardInteractorFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainDashboardInteractor get() {
    return provideMainDashboardInteractor(userInteractorProvider.get(), userRepositoryProvider.get());
  }

  public static MainDashboardModule_ProvideMainDashboardInteractorFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainDashboardModule_ProvideMainDashboardInteractorFactory(userInteractorProvider, userRepositoryProvider);
  }

  public static MainDashboardInteractor provideMainDashboardInteractor(UserInteractor userInteractor,
      UserRepository userRepository) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here, instead of letting null reach the presenter.
    return Preconditions.checkNotNullFromProvides(MainDashboardModule.provideMainDashboardInteractor(userInteractor, userRepository));
  }
}
