/*
 * Defines the contract each social sign-in provider implements: init prepares provider state,
 * signIn launches the login flow from a fragment, onActivityResult turns the returned activity
 * result into Callback events, and destroy drops held references.
 */
package com.alnetor.ewaapp.auth.authservices

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.auth.AuthServiceId

interface AuthService {

    fun init(context: Context)

    fun destroy()

    fun getServiceId(): AuthServiceId

    fun signIn(context: Context?, fragment: Fragment?)

    fun singOut()

    /**
     * @return true if activityResult handled
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun setCallback(callback: Callback)

    interface Callback {
        fun onSignError(authServiceId: AuthServiceId, error: Throwable? = null)
        // userId and email default to null; of the services here, only VK passes a user id.
        fun onSignSuccess(authServiceId: AuthServiceId, token: String, userId: String? = null, email: String? = null)
        fun onClose(authServiceId: AuthServiceId)
    }


}
