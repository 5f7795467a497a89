/*
 * Wraps Google Sign-In for AuthService. init builds a client that asks for the email and an ID
 * token. signIn clears any signed-in account and launches the sign-in intent from a fragment with
 * request code 1000. onActivityResult claims only that code and reports the account's ID token and
 * email to the callback. Without init the client is null and signIn does nothing.
 */
package com.alnetor.ewaapp.auth.authservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.auth.AuthServiceId
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

class GoogleAuthService : AuthService {

    private var googleSignInClient: GoogleSignInClient? = null
    private var callback: AuthService.Callback? = null


    override fun getServiceId() = AuthServiceId.GOOGLE

    override fun init(context: Context) {
        googleSignInClient = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        )
    }

    override fun destroy() {
        googleSignInClient = null
        callback = null
    }

    override fun signIn(context: Context?, fragment: Fragment?) {
        // Signing out first clears the previously chosen account before the new sign-in intent is
        // launched.
        googleSignInClient?.signOut()
        googleSignInClient?.signInIntent?.let{ intent ->
            startActivityByIntent(fragment, intent)
        }
    }

    override fun singOut() {
        googleSignInClient?.signOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code returns false, so the caller can offer the result to another
        // service.
        return if (requestCode == REQUEST_CODE_SIGN_IN_BY_GOOGLE) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // The ID token is passed as the token, with no user id and the account email.
                    callback?.onSignSuccess(getServiceId(), account?.idToken!!, null, account.email)
                } catch (e: ApiException) {
                    Timber.tag("auth").e("GOOGLE signInResult:failed code=" + e.statusCode)
                    callback?.onSignError(getServiceId(), e)
                }
            } else {
                Timber.tag("auth").e("Failed to Sign-In with Google")
                callback?.onSignError(getServiceId())
            }
            // For this request code the result counts as handled whatever the outcome.
            true
        } else
            false
    }

    override fun setCallback(callback: AuthService.Callback) {
        this.callback = callback
    }

    /**
     * Without a fragment there is nothing to start the intent from, so the failure goes to the
     * callback instead.
     */
    private fun startActivityByIntent(fragment: Fragment?, intent: Intent){
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_SIGN_IN_BY_GOOGLE)
        } else {
            val error = Exception("Fragment is null when signIn by Google")
            Timber.tag("auth").e(error)
            callback?.onSignError(getServiceId(), error)
        }
    }

    companion object {
        /**
         * Must stay unique among request codes used by the hosting fragment, since
         * onActivityResult matches on it.
         */
        private const val REQUEST_CODE_SIGN_IN_BY_GOOGLE = 1000
    }
}
