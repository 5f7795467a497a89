/*
 * Sets the dialog's presenterProvider field with a Dagger Provider of LeaveEmailPresenter. It
 * stores the provider itself, not a presenter, so the dialog decides when to call get().
 */
package com.alnetor.ewaapp.leaveemail.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveEmailBottomDialog_MembersInjector implements MembersInjector<LeaveEmailBottomDialog> {
  private final Provider<LeaveEmailPresenter> presenterProvider;

  public LeaveEmailBottomDialog_MembersInjector(Provider<LeaveEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveEmailBottomDialog> create(
      Provider<LeaveEmailPresenter> presenterProvider) {
    return new LeaveEmailBottomDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveEmailBottomDialog instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(LeaveEmailBottomDialog instance,
      Provider<LeaveEmailPresenter> presenterProvider) {
    // Writes the field directly, so the field must be visible from this package. No presenter is
    // built at this point.
    instance.presenterProvider = presenterProvider;
  }
}
