/*
 * Drives the onboarding welcome screen. It logs the visit and turns the auth-choice button off
 * when BuildHelper reports the Huawei flavor. It also handles sign-in for users who already have
 * an account: onClickAccountExists picks the auth services for the device language, then either
 * lets the user choose or starts sign-in directly. AuthController reports back through the
 * callback set on first attach. On success, that callback exchanges the token with
 * SessionController and routes to main or to the next onboarding page. authDisposable holds the
 * current auth request, and subscriptions releases every request on destroy.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome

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
    private val languageUseCase: LanguageUseCase
) : MvpPresenter<OnboardingWelcomeView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * Shared by the auth-way lookup and the social sign-in. Each new request disposes the previous
     * one, so an earlier result can no longer reach the view.
     */
    private var authDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        eventsLogger.trackEvent(OnboardingStartVisited)
        super.onFirstViewAttach()

        viewState.toggleButtonChooseAuth(!BuildHelper.isFlavorHuawei())

        // Set once per presenter; results of signIn calls made by selectAuthWay arrive here.
        authController.setCallback(object : AuthController.AuthCallback {
            override fun onSignError(authServiceId: AuthServiceId, e: Throwable?) {
                // The error may be null. Its stack trace is logged only when present, while the
                // message lookup still receives the possibly null error.
                e?.let {
                    Timber.tag("onboarding").e(it, "Error auth by $authServiceId")
                } ?: Timber.tag("onboarding").e("Error auth by $authServiceId")
                viewState.showError(errorHandler.getMessageByError(e))
            }

            override fun onSignSuccess(
                authServiceId: AuthServiceId, token: String, userId: String?, email: String?
            ) = signInBySocial(authServiceId, token, userId, email)

            // Closing the provider screen is ignored: no error is shown and no navigation happens.
            override fun onClose(authServiceId: AuthServiceId) = Unit
        })
    }

    fun onClickAccountExists() {
        eventsLogger.trackEvent(OnboardingStartAccountTapped())
        authDisposable?.dispose()
        authDisposable = languageUseCase.getAvailableAuthWays()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map {
                // Matches the device language ignoring case. With no match, for example device
                // language "de" against only "en" entries, it falls back to manual sign-in alone
                // before merging with local services.
                val language = Locale.getDefault().language
                it.firstOrNull { availableWay ->
                    availableWay.language.equals(language, true)
                }
                    ?: AvailableAuthWays(language, listOf(AuthServiceId.MANUAL))
            }
            .map { ways -> AuthServicesProvider.mergeWithLocalServiceIds(ways.authServiceIds) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { idsList ->
                    if (idsList.size > 1) {
                        // More than one service lets the user choose, and exactly one starts that
                        // sign-in directly. An empty list does nothing.
                        viewState.openAuth(idsList)
                    } else if (idsList.size == 1) {
                        selectAuthWay(idsList.first())
                    }
                },
                {
                    Timber.tag("onboarding").e(it)
                    viewState.showError(
                        errorHandler.getMessageByError(
                            it
                        )
                    )
                }
            )
            .also { subscriptions.add(it) }
    }

    fun onClickNext() {
        viewState.goToNextOnboardingPage()
    }

    fun selectAuthWay(authServiceId: AuthServiceId) {
        authController.signIn(authServiceId)
    }

    private fun signInBySocial(
        authServiceId: AuthServiceId, token: String, userId: String?, email: String?
    ) {
        authDisposable?.dispose()
        // The session result is delivered on the main thread so the callbacks can touch the view.
        authDisposable = sessionController
            .signInBySocialNetworks(authServiceId, token, userId, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { defineNextScreenAfterAuth(it.hasLanguage) },
                {
                    // Undoes the provider sign-in when no session could be created from its token.
                    authController.signOut()
                    Timber.tag("onboarding").e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                }
            )
            .also { subscriptions.add(it) }
    }

    /**
     * hasLanguage comes from the session result. True goes straight to main, and false continues
     * with the next onboarding page.
     */
    private fun defineNextScreenAfterAuth(hasLanguage: Boolean) = when {
        hasLanguage -> viewState.goToMain()
        else -> viewState.goToNextOnboardingPage()
    }

    override fun onDestroy() {
        // Disposes every request, including the one in authDisposable, so no result reaches the
        // view after destruction.
        subscriptions.dispose()
        super.onDestroy()
    }
}
