/*
 * Adapts the Facebook LoginManager to AuthService. init registers a callback on a fresh
 * CallbackManager, and signIn starts a login asking for the email read permission from a fragment.
 * onActivityResult forwards results to that manager, which fires the registered callback, and the
 * callback maps success, cancel and error onto AuthService.Callback. init must run before signIn
 * or onActivityResult, since both do nothing while the managers are null.
 */
package com.alnetor.ewaapp.auth.authservices

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.auth.AuthServiceId
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import timber.log.Timber

class FacebookAuthService : AuthService {

    private var facebookCallbackManager: CallbackManager? = null
    private var facebookLoginManager: LoginManager? = null
    private var callback: AuthService.Callback? = null

    override fun getServiceId() = AuthServiceId.FACEBOOK

    override fun init(context: Context) {
        facebookCallbackManager = CallbackManager.Factory.create()
        val lm = LoginManager.getInstance()
        lm.registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.tag("auth").d("Facebook login success")
                // Only the access token string is passed; userId and email stay null.
                callback?.onSignSuccess(getServiceId(), loginResult.accessToken.token)
            }

            override fun onCancel() {
                Timber.tag("auth").d("Facebook login canceled")
                // A cancelled login is reported as onClose, not as an error.
                callback?.onClose(getServiceId())
            }

            override fun onError(error: FacebookException) {
                Timber.tag("auth").e(error, "Facebook login error")
                callback?.onSignError(getServiceId(), error)
            }

        })
        facebookLoginManager = lm
    }

    override fun destroy() {
        facebookLoginManager = null
        facebookCallbackManager = null
        callback = null
    }

    override fun signIn(context: Context?, fragment: Fragment?) {
        // Logging out first means the login below starts with no current Facebook session.
        facebookLoginManager?.logOut()
        // The rerequest auth type lets the dialog ask again for email if that permission was
        // declined earlier.
        facebookLoginManager?.setAuthType("rerequest")
        if (fragment != null){
            facebookLoginManager?.logInWithReadPermissions(fragment, listOf("email"))
        } else {
            val error = Exception("Fragment is null when signIn by facebook")
            Timber.tag("auth").e(error)
            callback?.onSignError(getServiceId(), error)
        }

    }

    /**
     * Uses the shared LoginManager instance directly, so it still logs out after destroy has
     * cleared the field.
     */
    override fun singOut() {
        LoginManager.getInstance().logOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false before init or after destroy, when the manager is null.
        return facebookCallbackManager?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    override fun setCallback(callback: AuthService.Callback) {
        this.callback = callback
    }
}
