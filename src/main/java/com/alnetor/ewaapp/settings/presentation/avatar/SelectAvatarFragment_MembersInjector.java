/*
 * Sets a SelectAvatarFragment's presenterProvider field from a Provider of SelectAvatarPresenter.
 * It can do this through the MembersInjector instance or through the static helper, which
 * DaggerAvatarComponent calls directly.
 */
package com.alnetor.ewaapp.settings.presentation.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAvatarFragment_MembersInjector implements MembersInjector<SelectAvatarFragment> {
  private final Provider<SelectAvatarPresenter> presenterProvider;

  public SelectAvatarFragment_MembersInjector(Provider<SelectAvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAvatarFragment> create(
      Provider<SelectAvatarPresenter> presenterProvider) {
    return new SelectAvatarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectAvatarFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SelectAvatarFragment instance,
      Provider<SelectAvatarPresenter> presenterProvider) {
    // Stores the Provider itself rather than a presenter, so the fragment decides when get() runs.
    // The assignment needs the field to be visible from this package.
    instance.presenterProvider = presenterProvider;
  }
}
