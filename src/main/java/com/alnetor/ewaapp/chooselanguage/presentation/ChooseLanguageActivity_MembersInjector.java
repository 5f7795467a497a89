/*
 * Sets the presenter field of a ChooseLanguageActivity from a Provider: create wraps the provider,
 * and injectMembers asks it for a presenter and hands it to injectPresenter, which writes the
 * field directly.
 */
package com.alnetor.ewaapp.chooselanguage.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {
  private final Provider<ChooseLanguagePresenter> presenterProvider;

  public ChooseLanguageActivity_MembersInjector(Provider<ChooseLanguagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseLanguageActivity> create(
      Provider<ChooseLanguagePresenter> presenterProvider) {
    return new ChooseLanguageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseLanguageActivity instance) {
    // get is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseLanguageActivity instance,
      ChooseLanguagePresenter presenter) {
    instance.presenter = presenter;
  }
}
