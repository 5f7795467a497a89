/*
 * Stores a Provider of ThemesPresenter, not a presenter, in the fragment's presenterProvider
 * field, so the fragment decides when to call get and obtain a presenter.
 */
package com.alnetor.memento.presentation.themes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final Provider<ThemesPresenter> presenterProvider;

  public ThemesFragment_MembersInjector(Provider<ThemesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemesFragment> create(
      Provider<ThemesPresenter> presenterProvider) {
    return new ThemesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    // No get call happens here, so no presenter is built during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ThemesFragment instance,
      Provider<ThemesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
