/*
 * Drives the first onboarding screen: it logs a visit, tells the view whether to show the
 * choose-auth button, and registers a callback on AuthController so that a successful external
 * sign-in is exchanged for an app session. onClickAccountExists loads the auth ways listed per
 * language and keeps the entry for the device language, falling back to manual only. It passes
 * those ids through AuthServicesProvider.mergeWithLocalServiceIds, then either opens a chooser or
 * starts sign-in directly. Both async chains share authDisposable, so starting one cancels the
 * other, and both are added to subscriptions, which onDestroy disposes. Every result reaches the
 * screen through viewState, so Moxy stores or drops it by each command's strategy.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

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
import java.util.Locale
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class OnboardingWelcomePresenter @Inject constructor(
    private val errorHandler: ErrorHandler,
    private val authController: AuthController,
    private val sessionController: SessionController,
    private val eventsLogger: EventsLogger,
    private val languageUseCase: LanguageUseCase,
) : MvpPresenter<OnboardingWelcomeView>() {

    /**
     * Holds the chain currently in flight, either the auth-ways lookup or the social sign-in, so a
     * new request disposes the previous one.
     */
    private var authDisposable: Disposable? = null
    /**
     * Every chain is also added here, so onDestroy disposes it even after authDisposable has been
     * replaced.
     */
    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        eventsLogger.trackEvent(OnboardingStartVisited)
        super.onFirstViewAttach()
        // The button is hidden on the Huawei flavor, where onProcessedNextClick starts
        // authorization instead.
        viewState.toggleButtonChooseAuth(show = !BuildHelper.isFlavorHuawei())
        // The callback is registered once per presenter; results from the controller reach
        // signInBySocial only after this call.
        authController.setCallback(object : AuthController.AuthCallback {
            override fun onSignError(authServiceId: AuthServiceId, error: Throwable?) {
                // Logs with the stack trace when an error is present, otherwise only the service
                // id; showError still runs with the possibly null error.
                error?.run { Timber.tag("onboarding").e(this, "Error auth by $authServiceId") }
                    ?: Timber.tag("onboarding").e("Error auth by $authServiceId")
                viewState.showError(errorHandler.getMessageByError(error))
            }

            override fun onSignSuccess(
                authServiceId: AuthServiceId,
                token: String,
                userId: String?,
                email: String?,
            ) {
                signInBySocial(authServiceId, token, userId, email)
            }

            // Closing the external flow is ignored and the screen stays as it is.
            override fun onClose(authServiceId: AuthServiceId) = Unit
        })
    }

    fun onClickAccountExists() {
        eventsLogger.trackEvent(OnboardingStartAccountTapped())
        authDisposable?.dispose()
        // Only the first emission is used; a source that completes empty ends in the error branch
        // below.
        authDisposable = languageUseCase.getAvailableAuthWays()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { authWaysList ->
                val localLanguageCode = Locale.getDefault().language
                // Matches the device language ignoring case, so "EN" matches "en"; with no match
                // the only way offered is MANUAL.
                authWaysList.find { it.language.equals(localLanguageCode, ignoreCase = true) }
                    ?: AvailableAuthWays(localLanguageCode, listOf(AuthServiceId.MANUAL))
            }
            .map { ways -> AuthServicesProvider.mergeWithLocalServiceIds(ways.authServiceIds) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty merged list sends no command, so the tap has no visible effect.
                when {
                    it.size > 1 -> viewState.openAuth(it)
                    // A single way skips the chooser and goes straight to sign-in.
                    it.size == 1 -> selectAuthWay(it.first())
                }
            }, {
                Timber.tag("onboarding").e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .also { subscriptions.add(it) }
    }

    fun selectAuthWay(authServiceId: AuthServiceId) {
        authController.signIn(authServiceId)
    }

    /**
     * Returns true if the click was handled by starting authorization
     * (Huawei flavor and the user is not authorized yet).
     */
    fun onProcessedNextClick(): Boolean {
        // Returning false leaves the next click for the caller to handle.
        return if (BuildHelper.isFlavorHuawei() && !sessionController.isAuthorized()) {
            onClickAccountExists()
            true
        } else {
            false
        }
    }

    private fun signInBySocial(
        authWay: AuthServiceId,
        token: String,
        userId: String?,
        email: String?,
    ) {
        authDisposable?.dispose()
        // Exchanges the external token and ids for an app session; the result is handled on the
        // main thread.
        authDisposable = sessionController.signInBySocialNetworks(authWay, token, userId, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // hasLanguage true leads to the main screen; false continues with the next
                // onboarding page.
                defineNextScreenAfterAuth(it.hasLanguage)
            }, {
                // The external provider's sign-in is undone before the error is logged and shown.
                authController.signOut()
                Timber.tag("onboarding").e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .also { subscriptions.add(it) }
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    private fun defineNextScreenAfterAuth(hasLanguage: Boolean) {
        if (hasLanguage) {
            viewState.goToMain()
        } else {
            viewState.goToNextOnboardingPage()
        }
    }
}
