/*
 * Builds the statistics screen's objects from a UserStatisticsDependencies instance that the
 * caller passes through factory().create. The constructor stores the dependencies and wires the
 * providers, after which inject(fragment) gives the fragment a new UserStatisticsPresenter and the
 * RxBus. The interactor is created on first use and then shared, while a new presenter is built on
 * each inject call. Each value taken from the dependencies is checked for null as it is read.
 */
package com.alnetor.ewaapp.presentation.statistic.di;

import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUserStatisticsComponent implements UserStatisticsComponent {
  private final DaggerUserStatisticsComponent userStatisticsComponent = this;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<UserStatisticsInteractor> provideUserStatisticsInteractorProvider;

  private final UserStatisticsDependencies userStatisticsDependencies;

  private DaggerUserStatisticsComponent(UserStatisticsDependencies userStatisticsDependenciesParam) {
    this.userStatisticsDependencies = userStatisticsDependenciesParam;
    initialize(userStatisticsDependenciesParam);
  }

  public static UserStatisticsComponent.Factory factory() {
    return new Factory();
  }

  private UserStatisticsPresenter userStatisticsPresenter() {
    // The error handler and coordinator are read from the dependencies on every call, and a null
    // from either one fails here with a NullPointerException.
    return new UserStatisticsPresenter(provideUserStatisticsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(userStatisticsDependencies.provideErrorHandler()), Preconditions.checkNotNullFromComponent(userStatisticsDependencies.provideCoordinator()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UserStatisticsDependencies userStatisticsDependenciesParam) {
    this.provideUserRepositoryProvider = new UserRepositoryProvider(userStatisticsDependenciesParam);
    // DoubleCheck makes the interactor a single instance per component: the first get builds it
    // from the repository, and later gets return that same object, so every presenter from this
    // component shares one interactor.
    this.provideUserStatisticsInteractorProvider = DoubleCheck.provider(UserStatisticsModule_ProvideUserStatisticsInteractorFactory.create(provideUserRepositoryProvider));
  }

  @Override
  public void inject(UserStatisticsFragment fragment) {
    injectUserStatisticsFragment(fragment);
  }

  private UserStatisticsFragment injectUserStatisticsFragment(UserStatisticsFragment instance) {
    UserStatisticsFragment_MembersInjector.injectPresenter(instance, userStatisticsPresenter());
    UserStatisticsFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(userStatisticsDependencies.provideRxBus()));
    return instance;
  }

  private static final class Factory implements UserStatisticsComponent.Factory {
    @Override
    public UserStatisticsComponent create(UserStatisticsDependencies dependencies) {
      // Rejects a null dependencies object before any provider is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerUserStatisticsComponent(dependencies);
    }
  }

  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final UserStatisticsDependencies userStatisticsDependencies;

    UserRepositoryProvider(UserStatisticsDependencies userStatisticsDependencies) {
      this.userStatisticsDependencies = userStatisticsDependencies;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(userStatisticsDependencies.provideUserRepository());
    }
  }
}
