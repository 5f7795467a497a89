/*
 * Drives the onboarding welcome screen. It logs a visit, hides the auth-choice button when
 * BuildHelper reports the Huawei flavor, and registers an AuthController callback. That callback
 * exchanges a successful service sign-in for a session through SessionController. Tapping "account
 * exists" loads the auth ways for the device language and merges them with local ids, then either
 * opens a chooser or signs in directly when only one remains. One authDisposable tracks the
 * current auth request so that each new request cancels the older one, and every subscription is
 * also kept in subscriptions for onDestroy.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.onboarding.common.events.OnboardingStartAccountTapped
import com.alnetor.ewaapp.onboarding.common.events.OnboardingStartVisited
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class OnboardingWelcomePresenter
@Inject constructor(
    private val errorHandler: ErrorHandler,
    private val authController: AuthController,
    private val sessionController: SessionController,
    private val eventsLogger: EventsLogger,
    private val languageUseCase: LanguageUseCase,
) : MvpPresenter<OnboardingWelcomeView>() {

    // Holds every auth subscription so onDestroy can dispose them together. In RxJava, a
    // Disposable added to an already disposed CompositeDisposable is disposed at once.
    private val subscriptions = CompositeDisposable()
    // Holds the one auth request in flight, either the auth-ways lookup or the social sign-in.
    // Each starter disposes it first, so a repeated tap cancels the earlier request instead of
    // running both.
    private var authDisposable: Disposable? = null


    // Moxy calls this once, for the first attached view. The callback set here stays until
    // onDestroy clears it, so sign-in results can arrive while no view is attached, and viewState
    // then keeps or drops commands by their strategies.
    override fun onFirstViewAttach() {
        eventsLogger.trackEvent(OnboardingStartVisited)
        super.onFirstViewAttach()

        // Huawei builds pass false. The command uses AddToEndSingleStrategy, so a reattached view
        // gets the same visibility again.
        viewState.toggleButtonChooseAuth(show = !BuildHelper.isFlavorHuawei())

        authController.setCallback(object : AuthController.AuthCallback {
            override fun onSignSuccess(
                authServiceId: AuthServiceId,
                token: String,
                userId: String?,
                email: String?,
            ) {
                // Exchanges the service token for an app session, and the outcome picks the next
                // screen.
                signInBySocial(authServiceId, token, userId, email)
            }

            override fun onSignError(authServiceId: AuthServiceId, error: Throwable?) {
                val message = "Error auth by $authServiceId"
                if (error != null)
                    Timber.tag("onboarding").e(error, message)
                else
                    Timber.tag("onboarding").e(message)
                // errorHandler receives the error here even when it is null.
                viewState.showError(errorHandler.getMessageByError(error))
            }

            // Closing the service's auth UI without a result needs no action here.
            override fun onClose(authServiceId: AuthServiceId) = Unit
        })
    }

    fun onClickAccountExists() {
        eventsLogger.trackEvent(OnboardingStartAccountTapped())
        authDisposable?.dispose()

        // Uses only the first emission, subscribed on the io scheduler, and picks the entry whose
        // language matches the locale, ignoring case. For example, locale "de" with no "de" entry
        // falls back to a list holding only MANUAL. That list is then merged with the local
        // service ids.
        authDisposable = languageUseCase.getAvailableAuthWays()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { list ->
                val currentLanguage = Locale.getDefault().language
                list.find { it.language.equals(currentLanguage, ignoreCase = true) }
                    ?: AvailableAuthWays(currentLanguage, listOf(AuthServiceId.MANUAL))
            }
            .map { AuthServicesProvider.mergeWithLocalServiceIds(it.authServiceIds) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { authWays ->
                    if (authWays.size > 1) {
                        viewState.openAuth(authWays)
                    } else if (authWays.size == 1) {
                        selectAuthWay(authWays.first())
                    }
                },
                {
                    Timber.tag("onboarding").e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                },
            ).also { subscriptions.add(it) }
    }

    // Starts sign-in with the given service. The result returns through the callback set in
    // onFirstViewAttach.
    fun selectAuthWay(authServiceId: AuthServiceId) {
        authController.signIn(authServiceId)
    }

    // Returns true when it has handled the Next click itself. That happens on Huawei builds
    // without an authorized session, where the account flow starts instead. Otherwise it returns
    // false and the caller goes on.
    fun onProcessedNextClick(): Boolean {
        if (BuildHelper.isFlavorHuawei() && !sessionController.isAuthorized()) {
            onClickAccountExists()
            return true
        }
        return false
    }

    private fun signInBySocial(
        authServiceId: AuthServiceId,
        token: String,
        userId: String?,
        email: String?,
    ) {
        // Cancels any pending auth-ways lookup or earlier sign-in, so only the latest result
        // drives navigation.
        authDisposable?.dispose()

        authDisposable = sessionController.signInBySocialNetworks(
            authServiceId,
            token,
            userId,
            email,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info -> defineNextScreenAfterAuth(info.hasLanguage) },
                {
                    // A failed session exchange also signs out of the external service before the
                    // error is logged and shown.
                    authController.signOut()
                    Timber.tag("onboarding").e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                }
            ).also { subscriptions.add(it) }
    }

    // Disposes the subscriptions and detaches the callback before super, so late auth results no
    // longer reach viewState.
    override fun onDestroy() {
        subscriptions.dispose()
        authController.setCallback(null)
        super.onDestroy()
    }

    // A session that already has a language goes to Main. Otherwise onboarding continues with its
    // next page.
    private fun defineNextScreenAfterAuth(hasLanguage: Boolean) {
        if (hasLanguage) viewState.goToMain()
        else {
            viewState.goToNextOnboardingPage()
        }
    }
}
