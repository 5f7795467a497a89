/*
 * Injects a MementoGameFragment by storing the presenter Provider itself in the fragment's
 * presenterProvider field. The fragment then calls get() when it needs a presenter.
 */
package com.alnetor.memento.presentation.game;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MementoGameFragment_MembersInjector implements MembersInjector<MementoGameFragment> {
  private final Provider<MementoGamePresenter> presenterProvider;

  public MementoGameFragment_MembersInjector(Provider<MementoGamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MementoGameFragment> create(
      Provider<MementoGamePresenter> presenterProvider) {
    return new MementoGameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MementoGameFragment instance) {
    // No presenter is created during injection. Each later get() on the stored provider follows
    // that provider's scoping.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(MementoGameFragment instance,
      Provider<MementoGamePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
