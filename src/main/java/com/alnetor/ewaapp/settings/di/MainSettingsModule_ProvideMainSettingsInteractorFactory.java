/*
 * Supplies a MainSettingsInteractor built from a UserInteractor and a LanguageInteractorFacade.
 * The factory keeps both providers. On each get it pulls a value from each one and passes them to
 * the module's provides method through the static helper, which rejects a null result.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideMainSettingsInteractorFactory implements Factory<MainSettingsInteractor> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  public MainSettingsModule_ProvideMainSettingsInteractorFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.languageInteractorProvider = languageInteractorProvider;
  }

  @Override
  public MainSettingsInteractor get() {
    // Nothing is cached here, so every call queries both providers and reaches the module method
    // again.
    return provideMainSettingsInteractor(userInteractorProvider.get(), languageInteractorProvider.get());
  }

  public static MainSettingsModule_ProvideMainSettingsInteractorFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    return new MainSettingsModule_ProvideMainSettingsInteractorFactory(userInteractorProvider, languageInteractorProvider);
  }

  public static MainSettingsInteractor provideMainSettingsInteractor(UserInteractor userInteractor,
      LanguageInteractorFacade languageInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get or this helper never receive null.
    return Preconditions.checkNotNullFromProvides(MainSettingsModule.provideMainSettingsInteractor(userInteractor, languageInteractor));
  }
}
