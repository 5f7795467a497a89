/*
 * Sign-in, sign-up, social and anonymous sign-in, password restore and the account check, each a
 * one-shot Single that takes plain values rather than request models.
 */
package com.alnetor.ewa_core.prelogin

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import io.reactivex.Single

interface LoginRepository {
    fun signIn(login: String, password: String): Single<SignResponseModel>

    fun signUp(login: String, password: String): Single<SignResponseModel>

    fun signInBySocialNetworks(
        authServiceId: AuthServiceId,
        token: String,
        userId: String?,
        email: String?
    ): Single<SignResponseModel>

    fun restorePassword(email: String): Single<StatusResponseModel>

    /**
     * Answers with a Boolean, where LoginService's call of the same name only completes or fails.
     */
    fun checkAccountExists(authToken: String): Single<Boolean>

    fun anonymousAuth(token: String): Single<SignResponseModel>
}
