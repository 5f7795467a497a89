/*
 * Supplies the LoginPresenter binding, building it from the repository, preferences manager, error
 * handler and session controller.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    @LoginScope
    @Provides
    static LoginPresenter provideLoginPresenter(LoginRepository loginRepository,
                                                PreferencesManager preferencesManager,
                                                ErrorHandler errorHandler,
                                                SessionController sessionController) {
        return new LoginPresenter(loginRepository, preferencesManager, errorHandler, sessionController);
    }

}
