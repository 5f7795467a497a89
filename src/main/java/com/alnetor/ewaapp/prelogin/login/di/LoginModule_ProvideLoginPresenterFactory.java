/*
 * Turns four dependency providers into LoginPresenter instances by calling
 * LoginModule.provideLoginPresenter. get() reads every provider and builds a new presenter on each
 * call; reuse comes from the DoubleCheck wrapper the component puts around this factory, not from
 * here. The static create and provideLoginPresenter let callers build the factory or a presenter
 * without holding an instance.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Dependencies are pulled in argument order, repository, preferences, error handler, then
    // session controller, so a provider that throws stops the later ones from being read.
    return provideLoginPresenter(loginRepositoryProvider.get(), preferencesManagerProvider.get(), errorHandlerProvider.get(), sessionControllerProvider.get());
  }

  public static LoginModule_ProvideLoginPresenterFactory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(loginRepositoryProvider, preferencesManagerProvider, errorHandlerProvider, sessionControllerProvider);
  }

  public static LoginPresenter provideLoginPresenter(LoginRepository loginRepository,
      PreferencesManager preferencesManager, ErrorHandler errorHandler,
      SessionController sessionController) {
    // A null return from the module method throws NullPointerException here, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(LoginModule.provideLoginPresenter(loginRepository, preferencesManager, errorHandler, sessionController));
  }
}
