/*
 * Drives the login screen: signing in, signing up and requesting a password reset, and reporting
 * progress, errors and the next screen through the NewLoginView view state. Sign-in and sign-up go
 * through SessionController and share one success path, defineNextScreen, and one failure path,
 * handleSignError; password reset goes through LoginRepository instead. Each request shows
 * progress first and hides it on every outcome before any other view call. Subscriptions are
 * handed to untilDestroy from the base presenter, and results are observed on the Android main
 * thread before the view state is touched.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.commonui.moxy.BaseMoxyPresenter;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.network.NetworkException;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class LoginPresenter extends BaseMoxyPresenter<NewLoginView> {

    private final LoginRepository mLoginRepository;
    private final PreferencesManager mPrefManager;
    private final ErrorHandler mErrorHandler;
    private final SessionController mSessionController;

    public LoginPresenter(
            LoginRepository loginRepository,
            PreferencesManager prefManager,
            ErrorHandler errorHandler,
            SessionController sessionController
    ) {
        mLoginRepository = loginRepository;
        mPrefManager = prefManager;
        mErrorHandler = errorHandler;
        mSessionController = sessionController;
    }

    public void signIn(String login, String password) {
        // The email is saved before the request starts, so it is stored even when sign-in fails.
        mPrefManager.saveUserEmail(login);
        getViewState().showProgress();
        // Only observeOn is set here, so the thread the sign-in work runs on is whatever
        // signInByLogin itself sets up.
        untilDestroy(mSessionController.signInByLogin(login, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> defineNextScreen(info.getHasLanguage()),
                        e -> handleSignError(e, "LoginPresenter, SignIn. Failed")
                )
        );
    }

    /**
     * Mirrors signIn, but calls signUpByLogin and logs a different failure message; both results
     * expose getHasLanguage.
     */
    public void signUp(String login, String password) {
        mPrefManager.saveUserEmail(login);
        getViewState().showProgress();
        untilDestroy(mSessionController.signUpByLogin(login, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signUpResult -> defineNextScreen(signUpResult.getHasLanguage()),
                        e -> handleSignError(e, "LoginPresenter, SignUp. Failed")
                )
        );
    }

    /**
     * True leads to the main screen and false to onboarding; progress is hidden first in both
     * branches.
     */
    private void defineNextScreen(boolean hasLanguage) {
        if (hasLanguage) {
            getViewState().hideProgress();
            getViewState().goToMain();
        } else {
            getViewState().hideProgress();
            getViewState().goToOnBoarding();
        }
    }

    /**
     * Chooses a log level, then always hides progress and shows the ErrorHandler message for the
     * error, with null as the second argument.
     */
    private void handleSignError(Throwable error, String errorMessage) {
        if (error instanceof NetworkException.ApiNetworkException) {
            NetworkException.ApiNetworkException e = (NetworkException.ApiNetworkException) error;

            // Expected rejections (403 or id 404.101) are logged at info level only
            if (e.getCode() == 403 || e.getId() != null && e.getId().doubleValue() == 404.101) {
                Timber.i(error, errorMessage);
            } else {
                Timber.e(error, errorMessage);
            }
        } else {
            // Any throwable that is not an ApiNetworkException is logged at error level.
            Timber.e(error, errorMessage);
        }

        getViewState().hideProgress();
        getViewState().showError(mErrorHandler.getMessageByError(error, null));
    }

    public void userForgotPassword(String login) {
        if (!StringUtils.isEmpty(login) && login.contains("@") && login.contains(".") && login.length() > 5) {
            getViewState().showProgress();
            // Unlike sign-in and sign-up, the reset request is explicitly subscribed on the io
            // scheduler.
            untilDestroy(mLoginRepository.restorePassword(login)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        // A reply counts as success only when both the model and its result are
                        // non-null; otherwise the generic server error is shown.
                        if (model != null && model.getResult() != null) {
                            getViewState().hideProgress();
                            getViewState().showMessage(R.string.text_restore_password);
                        } else {
                            Timber.e("LoginPresenter, userForgotPassword");
                            getViewState().hideProgress();
                            getViewState().showError(R.string.errorServer);
                        }
                    }, e -> {
                        // Failure path like handleSignError, but it always logs at error level.
                        Timber.e(e);
                        getViewState().hideProgress();
                        getViewState().showError(mErrorHandler.getMessageByError(e, null));
                    }));
        } else {
            getViewState().showError(R.string.loginContainerVC_alertSignInInvalidEmail);
        }
    }
}
