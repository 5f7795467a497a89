/*
 * Sends sign-up, sign-in and sign-out requests to per-provider AuthService instances, or to a
 * login screen for email, and logs analytics events for clicks, successes and social errors. The
 * host fragment is held weakly from create until destroy. Services are initialised lazily, on
 * first use, and only while that fragment has a context. Each service gets a callback that
 * forwards into the wrapping AuthCallback built by setCallback. Activity results are offered to
 * the services until one handles them. If sign calls come before create, requestServices returns
 * an empty map and social calls do nothing.
 */
package com.alnetor.ewaapp.auth

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SignUpFacebookClicked
import com.alnetor.ewaapp.analytics.SignUpLoginEmailClicked
import com.alnetor.ewaapp.analytics.SignUpLoginGoogleClicked
import com.alnetor.ewaapp.analytics.SignUpLoginHuaweiClicked
import com.alnetor.ewaapp.analytics.SignUpLoginVkClicked
import com.alnetor.ewaapp.analytics.SignUpFacebookSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginGoogleSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginHuaweiSuccess
import com.alnetor.ewaapp.analytics.SignUpLoginVkSuccess
import com.alnetor.ewaapp.analytics.SingInSocialError
import com.alnetor.ewaapp.auth.authservices.AuthService
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.utils.requireAppFragment
import java.lang.ref.WeakReference

class AuthControllerImpl(
    private val authServices: Map<AuthServiceId, AuthService>,
    val eventsLogger: EventsLogger,
    val errorHandler: ErrorHandler
) : AuthController, AuthControllerUi {

    /**
     * Wrapper built by setCallback that adds analytics before delegating; while null, results
     * reported by services are dropped.
     */
    private var authCallback: AuthController.AuthCallback? = null
    /**
     * Held weakly so the controller does not keep the fragment alive; empty until create and again
     * after destroy.
     */
    private var weakFragment: WeakReference<Fragment?> = WeakReference(null)
    /**
     * Null before the first initialisation and empty after destroy; requestServices re-initialises
     * in either state.
     */
    private var services: Map<AuthServiceId, AuthService>? = null

    override fun create(fragment: Fragment) {
        weakFragment = WeakReference(fragment)
    }

    override fun destroy() {
        destroyAuthServices()
        // Runs after the services are destroyed; with no fragment, later requests find no context
        // and get an empty map until create is called again.
        weakFragment.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResultFotAuth(requestCode, resultCode, data)
    }

    override fun setCallback(callback: AuthController.AuthCallback?) {
        // A non-null callback is wrapped rather than stored directly; null clears the field, so
        // service results go nowhere.
        callback?.let {
            authCallback = object : AuthController.AuthCallback {
                override fun onSignError(authServiceId: AuthServiceId, e: Throwable?) {
                    // Maps the id to a network label; MANUAL maps to null, so email errors log no
                    // event. A null e skips the errorHandler lookup but the event is still logged,
                    // with null details.
                    when (authServiceId) {
                        AuthServiceId.FACEBOOK -> "facebook"
                        AuthServiceId.VK -> "vkontakte"
                        AuthServiceId.GOOGLE -> "google"
                        AuthServiceId.HUAWEI_ID -> "huawei"
                        AuthServiceId.MANUAL -> null
                    }?.let { socialNetwork ->
                        e?.let { errorHandler.getMessageAndCodeByError(it, null) }.let { error ->
                            eventsLogger.trackEvent(SingInSocialError(socialNetwork, error?.second, error?.first))
                        }
                    }
                    // The caller's callback is invoked after any analytics, for every id including
                    // MANUAL.
                    callback.onSignError(authServiceId, e)
                }

                override fun onSignSuccess(
                    authServiceId: AuthServiceId,
                    token: String,
                    userId: String?,
                    email: String?
                ) {
                    // MANUAL success logs no event here; only the four social ids do.
                    when (authServiceId) {
                        AuthServiceId.FACEBOOK -> SignUpFacebookSuccess()
                        AuthServiceId.VK -> SignUpLoginVkSuccess()
                        AuthServiceId.GOOGLE -> SignUpLoginGoogleSuccess()
                        AuthServiceId.HUAWEI_ID -> SignUpLoginHuaweiSuccess()
                        AuthServiceId.MANUAL -> null
                    }?.let { analyticsEvent ->
                        eventsLogger.trackEvent(analyticsEvent)
                    }
                    callback.onSignSuccess(authServiceId, token, userId, email)
                }

                override fun onClose(authServiceId: AuthServiceId) {
                    callback.onClose(authServiceId)
                }
            }
        } ?: run {
            authCallback = null
        }
    }

    override fun signOut() {
        // Goes through requestServices, so this may first initialise the services before signing
        // them out; with no fragment context it does nothing.
        requestServices().values.forEach { it.singOut() }
    }

    override fun signUp(authServiceId: AuthServiceId) {
        // The click event is logged before dispatch, even if the service lookup later finds
        // nothing.
        sendSingAnalyticEvent(authServiceId)
        when (authServiceId) {
            AuthServiceId.MANUAL -> signUpByEmail()
            else -> singBySocial(authServiceId)
        }
    }

    override fun signIn(authServiceId: AuthServiceId) {
        sendSingAnalyticEvent(authServiceId)
        when (authServiceId) {
            AuthServiceId.MANUAL -> signInByEmail()
            else -> singBySocial(authServiceId)
        }
    }

    private fun singBySocial(authServiceId: AuthServiceId) {
        // Does nothing if the id is missing from the map or the services could not be initialised;
        // the fragment passed may be null.
        requestServices()[authServiceId]?.signIn(getContext(), weakFragment.get())
    }

    private fun sendSingAnalyticEvent(authServiceId: AuthServiceId) {
        when (authServiceId) {
            AuthServiceId.MANUAL -> SignUpLoginEmailClicked()
            AuthServiceId.GOOGLE -> SignUpLoginGoogleClicked()
            AuthServiceId.VK -> SignUpLoginVkClicked()
            AuthServiceId.HUAWEI_ID -> SignUpLoginHuaweiClicked()
            // The when covers all five ids, so each sign call logs exactly one click event.
            AuthServiceId.FACEBOOK -> SignUpFacebookClicked()
        }.let { event ->
            eventsLogger.trackEvent(event)
        }
    }

    private fun signInByEmail() {
        // Navigates only if the fragment is still alive and a router is found; sign-in and sign-up
        // differ only in the screen parameter.
        weakFragment.get()?.requireAppFragment()?.router?.navigateTo(Screens.LoginScreen(EXTRA_SIGN_IN_PARAM))
    }

    private fun signUpByEmail() {
        weakFragment.get()?.requireAppFragment()?.router?.navigateTo(Screens.LoginScreen(EXTRA_SIGN_UP_PARAM))
    }

    private fun onActivityResultFotAuth(requestCode: Int, resultCode: Int, data: Intent?) {
        // Because any stops at the first service that returns true, at most one service handles a
        // result; the boolean itself is ignored.
        requestServices().values.any { authService ->
            authService.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun destroyAuthServices() {
        services?.values?.forEach { authService -> authService.destroy() }
        // Set to an empty map so the next requestServices call initialises the services again.
        services = mapOf()
    }

    private fun getContext(): Context? {
        return weakFragment.get()?.context
    }

    private fun requestServices(): Map<AuthServiceId, AuthService> {
        // Covers both the never-initialised state and the state after destroy.
        if (services.isNullOrEmpty()) {
            // init services only if fragment and fragment context are not null
            getContext()?.let { context ->
                authServices.forEach { mapItem ->
                    mapItem.value.setCallback(object : AuthService.Callback {
                        override fun onSignSuccess(
                            authServiceId: AuthServiceId,
                            token: String,
                            userId: String?,
                            email: String?
                        ) {
                            authCallback?.onSignSuccess(
                                authServiceId, token, userId, email
                            )
                        }

                        override fun onSignError(authServiceId: AuthServiceId, e: Throwable?) {
                            authCallback?.onSignError(authServiceId, e)
                        }

                        override fun onClose(authServiceId: AuthServiceId) {
                            authCallback?.onClose(authServiceId)
                        }
                    })
                    // The callback is attached before init, so anything the service reports during
                    // init already has a target.
                    mapItem.value.init(context)
                }
                // Stores the injected map itself as the live service set.
                services = authServices
                return services!!
            }
        }
        // Reached when the context is null, giving an empty map, or when the services are already
        // populated.
        return services ?: mapOf()
    }

    companion object {
        const val EXTRA_SIGN_UP_PARAM = "EXTRA_SIGN_UP_PARAM"
        const val EXTRA_SIGN_IN_PARAM = "EXTRA_SIGN_IN_PARAM"
    }
}
