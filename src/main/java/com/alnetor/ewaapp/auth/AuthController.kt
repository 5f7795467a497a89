/*
 * Defines the authentication contract: callers start sign-up, sign-in or sign-out for a provider
 * id and receive success, error or close results through the registered AuthCallback.
 */
package com.alnetor.ewaapp.auth

import com.alnetor.ewa_core.auth.AuthServiceId

interface AuthController {

    interface AuthCallback {
        fun onSignSuccess(authServiceId: AuthServiceId, token: String, userId: String? = null, email: String? = null)
        fun onSignError(authServiceId: AuthServiceId, e: Throwable? = null)
        fun onClose(authServiceId: AuthServiceId)
    }

    fun setCallback(callback: AuthCallback?)

    fun signUp(authServiceId: AuthServiceId)

    fun signIn(authServiceId: AuthServiceId)

    fun signOut()

}
