/*
 * Assembles the leave-email dialog's objects from a LeaveEmailDependencies instance. initialize
 * links four providers. ApiService and PreferencesManager are read from the dependencies on
 * demand, the repository is built through LeaveEmailModule and cached per component by
 * DoubleCheck, and the presenter provider is unscoped. inject hands the dialog the presenter
 * provider itself, so each get on it builds a fresh LeaveEmailPresenter that shares the one cached
 * repository.
 */
package com.alnetor.ewaapp.leaveemail.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog_MembersInjector;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLeaveEmailComponent implements LeaveEmailComponent {
  private final DaggerLeaveEmailComponent leaveEmailComponent = this;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<LeaveEmailRepository> provideLeaveEmailRepositoryProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<LeaveEmailPresenter> leaveEmailPresenterProvider;

  // Reached only through factory().create, which throws on null dependencies before this
  // constructor runs.
  private DaggerLeaveEmailComponent(LeaveEmailDependencies leaveEmailDependenciesParam) {

    initialize(leaveEmailDependenciesParam);

  }

  public static LeaveEmailComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeaveEmailDependencies leaveEmailDependenciesParam) {
    this.provideApiServiceProvider = new ApiServiceProvider(leaveEmailDependenciesParam);

    // DoubleCheck makes provideLeaveEmailRepository run once; every later get returns the same
    // repository, even across different presenters.
    this.provideLeaveEmailRepositoryProvider = DoubleCheck.provider(LeaveEmailModule_ProvideLeaveEmailRepositoryFactory.create(provideApiServiceProvider));

    this.providePreferencesManagerProvider = new PreferencesManagerProvider(leaveEmailDependenciesParam);

    // Not wrapped, so two get calls on this provider return two distinct presenters, and both
    // receive the same repository instance.
    this.leaveEmailPresenterProvider = LeaveEmailPresenter_Factory.create(provideLeaveEmailRepositoryProvider, providePreferencesManagerProvider);
  }

  @Override
  public void inject(LeaveEmailBottomDialog fragment) {
    injectLeaveEmailBottomDialog(fragment);
  }

  private LeaveEmailBottomDialog injectLeaveEmailBottomDialog(LeaveEmailBottomDialog instance) {
    // Only the provider is injected; no presenter is created until the dialog asks for one.
    LeaveEmailBottomDialog_MembersInjector.injectPresenterProvider(instance, leaveEmailPresenterProvider);
    return instance;
  }

  private static final class Factory implements LeaveEmailComponent.Factory {
    @Override
    public LeaveEmailComponent create(LeaveEmailDependencies leaveEmailDependencies) {
      Preconditions.checkNotNull(leaveEmailDependencies);
      return new DaggerLeaveEmailComponent(leaveEmailDependencies);
    }
  }

  private static final class ApiServiceProvider implements Provider<ApiService> {
    private final LeaveEmailDependencies leaveEmailDependencies;

    ApiServiceProvider(LeaveEmailDependencies leaveEmailDependencies) {
      this.leaveEmailDependencies = leaveEmailDependencies;
    }

    @Override
    public ApiService get() {
      // Calls the dependency on every get and throws if it returns null, so a missing ApiService
      // fails at the point of use.
      return Preconditions.checkNotNullFromComponent(leaveEmailDependencies.provideApiService());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final LeaveEmailDependencies leaveEmailDependencies;

    PreferencesManagerProvider(LeaveEmailDependencies leaveEmailDependencies) {
      this.leaveEmailDependencies = leaveEmailDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(leaveEmailDependencies.providePreferencesManager());
    }
  }
}
