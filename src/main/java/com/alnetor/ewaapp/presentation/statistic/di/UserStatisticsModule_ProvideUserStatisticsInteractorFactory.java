/*
 * Wraps UserStatisticsModule.provideUserStatisticsInteractor as a Provider. Each get first asks
 * the repository provider for a UserRepository and then calls the module method, whose result must
 * not be null. create and the constructor only store the provider, so no repository is fetched
 * until get is called.
 */
package com.alnetor.ewaapp.presentation.statistic.di;

import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserStatisticsModule_ProvideUserStatisticsInteractorFactory implements Factory<UserStatisticsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserStatisticsModule_ProvideUserStatisticsInteractorFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserStatisticsInteractor get() {
    return provideUserStatisticsInteractor(userRepositoryProvider.get());
  }

  public static UserStatisticsModule_ProvideUserStatisticsInteractorFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserStatisticsModule_ProvideUserStatisticsInteractorFactory(userRepositoryProvider);
  }

  public static UserStatisticsInteractor provideUserStatisticsInteractor(
      UserRepository userRepository) {
    // A null from the module method throws here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(UserStatisticsModule.provideUserStatisticsInteractor(userRepository));
  }
}
