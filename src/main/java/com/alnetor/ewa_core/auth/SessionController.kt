/*
 * Every sign-in path, including the anonymous account, yields a Single of AuthInfo that emits once
 * or fails. signOut only completes, and isAuthorized and getSessionId answer at once without a
 * stream.
 */
package com.alnetor.ewa_core.auth

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Signs the user in, up or out and keeps the session id.
 */
interface SessionController {
    /**
     * userId and email may be null; token may not.
     */
    fun signInBySocialNetworks(
        authServiceId: AuthServiceId,
        token: String,
        userId: String?,
        email: String?
    ): Single<AuthInfo>

    fun checkAccountExists(): Single<Boolean>

    fun registerAnonymousAccount(): Single<AuthInfo>

    fun signInByLogin(login: String, password: String): Single<AuthInfo>

    fun signUpByLogin(login: String, password: String): Single<AuthInfo>

    fun signOut(): Completable

    fun isAuthorized(): Boolean

    fun getSessionId(): String
}
