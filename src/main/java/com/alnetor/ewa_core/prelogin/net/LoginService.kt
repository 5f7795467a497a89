/*
 * Each call sends one request model and answers with one Single, except checkAccountExists, which
 * takes the bare auth token and answers with a Completable.
 */
package com.alnetor.ewa_core.prelogin.net

import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The server calls of signing in and up; checkAccountExists completes when the account exists.
 */
interface LoginService {
    fun signIn(model: SignInRequestModel): Single<SignResponseModel>

    fun signUp(model: SignUpRequestModel): Single<SignResponseModel>

    fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel>

    fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel>

    /**
     * With no value to return, a missing account cannot come back as a result, only as an error or
     * as no completion.
     */
    fun checkAccountExists(authToken: String): Completable

    /**
     * Anonymous sign-in answers with the same SignResponseModel as the other sign-ins.
     */
    fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel>
}
