/*
 * Gives a FinishWordCraftDialog a Provider of WordCraftResultPresenter under Dagger's
 * MembersInjector contract: the constructor or create keeps the provider, and injectMembers hands
 * it to the static injectPresenterProvider, which writes it into the dialog.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views;

import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishWordCraftDialog_MembersInjector implements MembersInjector<FinishWordCraftDialog> {
  private final Provider<WordCraftResultPresenter> presenterProvider;

  public FinishWordCraftDialog_MembersInjector(
      Provider<WordCraftResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinishWordCraftDialog> create(
      Provider<WordCraftResultPresenter> presenterProvider) {
    return new FinishWordCraftDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinishWordCraftDialog instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(
      FinishWordCraftDialog instance, Provider<WordCraftResultPresenter> presenterProvider) {
    // The field gets the Provider itself, not a presenter, so no presenter is created here; one
    // comes from a later get call on it.
    instance.presenterProvider = presenterProvider;
  }
}
