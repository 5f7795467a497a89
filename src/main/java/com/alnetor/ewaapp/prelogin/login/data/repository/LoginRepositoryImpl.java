/*
 * Wraps the LoginService network calls for password sign-in and sign-up, social-network sign-in,
 * anonymous auth, password restore and the account check, returning RxJava Singles. Each method
 * builds a request model, attaching the sign fields from QdslHelper where the request takes them,
 * and subscribes on the io scheduler so the network work runs off the subscriber's thread. Social
 * sign-in first turns the AuthServiceId into the service name that the request carries. The
 * account check turns a 404 response into false.
 */
package com.alnetor.ewaapp.prelogin.login.data.repository;

import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel;
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel;
import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewa_core.network.NetworkException;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.prelogin.models.SignResponseModel;
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel;
import com.alnetor.ewa_core.prelogin.net.LoginService;
import com.alnetor.ewaapp.api.QdslHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class LoginRepositoryImpl implements LoginRepository {

    private final LoginService mLoginService;
    private final QdslHelper mQdslHelper;

    public LoginRepositoryImpl(LoginService mLoginService, QdslHelper mQdslHelper) {
        this.mLoginService = mLoginService;
        this.mQdslHelper = mQdslHelper;
    }

    @Override
    public Single<SignResponseModel> signIn(String login, String password) {
        // The request model, with its sign fields, is built when signIn is called, not when the
        // returned Single is subscribed.
        return mLoginService.signIn(
                new SignInRequestModel(login, password, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SignResponseModel> signUp(String login, String password) {
        return mLoginService.signUp(
                new SignUpRequestModel(login, password, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SignResponseModel> signInBySocialNetworks(AuthServiceId authServiceId, String token,
                                                            String userId, String email) {
        String authService;
        // Switching on a null authServiceId throws NullPointerException; any constant not listed
        // below falls to the default and is sent as not_account.
        switch (authServiceId) {
            case FACEBOOK:
                authService = "facebook";
                break;
            case VK:
                authService = "vkontakte";
                break;
            case GOOGLE:
                authService = "google";
                break;
            case HUAWEI_ID:
                authService = "huawei";
                break;
            case MANUAL:
                authService = "manual";
                break;
            default:
                authService = "not_account";
        }
        return mLoginService.signInBySocialNetworks(
                new SignInWithSocialNetworkRequestModel(authService, token, userId, email,
                        mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<StatusResponseModel> restorePassword(String email) {
        // Unlike the sign requests, the restore request carries only the email, without sign
        // fields.
        return mLoginService.restorePassword(
                new EmailRequestModel(email))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> checkAccountExists(String authToken) {
        // The service call's completion carries no value, and toSingle turns it into true.
        return mLoginService.checkAccountExists(authToken)
                .subscribeOn(Schedulers.io())
                .toSingle(() -> true)
                .onErrorResumeNext((throwable) -> {
                    // A 404 from the API means there is no such account
                    if (throwable instanceof NetworkException.ApiNetworkException
                            && ((NetworkException.ApiNetworkException) throwable).getCode() == 404) {
                        return Single.just(false);
                    } else {
                        // Any other failure, including API errors with codes other than 404 such
                        // as 500, reaches the subscriber unchanged.
                        return Single.error(throwable);
                    }
                });
    }

    @Override
    public Single<SignResponseModel> anonymousAuth(String token) {
        return mLoginService.anonymousAuth(
                new AnonymousAuthRequestModel(token,
                        mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }
}
