/*
 * Builds LeaveEmailPresenter instances for Dagger. get() takes a LeaveEmailRepository and a
 * PreferencesManager from their providers at call time and passes them to the constructor through
 * newInstance. create wraps the two providers. newInstance lets a caller that already holds both
 * dependencies build a presenter without providers.
 */
package com.alnetor.ewaapp.leaveemail.ui;

import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveEmailPresenter_Factory implements Factory<LeaveEmailPresenter> {
  private final Provider<LeaveEmailRepository> leaveEmailRepositoryProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  public LeaveEmailPresenter_Factory(
      Provider<LeaveEmailRepository> leaveEmailRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    this.leaveEmailRepositoryProvider = leaveEmailRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LeaveEmailPresenter get() {
    // Both providers are read on every call, so each get() constructs a new presenter. Whether its
    // dependencies are shared depends on their own bindings.
    return newInstance(leaveEmailRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static LeaveEmailPresenter_Factory create(
      Provider<LeaveEmailRepository> leaveEmailRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    return new LeaveEmailPresenter_Factory(leaveEmailRepositoryProvider, prefManagerProvider);
  }

  public static LeaveEmailPresenter newInstance(LeaveEmailRepository leaveEmailRepository,
      PreferencesManager prefManager) {
    return new LeaveEmailPresenter(leaveEmailRepository, prefManager);
  }
}
