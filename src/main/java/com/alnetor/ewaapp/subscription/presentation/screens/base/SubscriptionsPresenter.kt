/*
 * Drives the subscription screen by loading plan ids from remote config, resolving them into
 * purchasable items through PaymentController, starting purchases and turning payment callbacks
 * into view-state calls. The presenter is the controller's event callback only while a view is
 * attached. Loading and purchasing are each wrapped in a lambda that runs at once and is kept in
 * paymentTask for retryAfterError. Progress shows while either of two flags is set, and purchases
 * are refused while either is set.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.base

import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionClicked
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.models.RequestPlansParams
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.extensions.toSingle
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SubscriptionsPresenter(
        private val userInteractor: UserInteractor,
        private val paymentController: PaymentController,
        private val errorHandler: ErrorHandler,
        private val eventsLogger: EventsLogger,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val l10nResourcesProvider: L10nResourcesProvider,
        private val packageAnalyser: PackageAnalyser,
        private val payloadCollector: PayloadCollector,
        private val remoteConfigHelper: RemoteConfigHelper,
) : BaseMoxyPresenter<SubscriptionView>(), PaymentController.EventCallback {

    /**
     * Set through init, handed to payloadCollector on every attach and again before each purchase,
     * and cleared there by purchaseNotFound.
     */
    private var sourcePage: String? = null

    /**
     * Separate progress flags: one for loading started here, one for payment work reported by the
     * controller.
     */
    private var processInPresenter: Boolean = false
    private var processInInner: Boolean = false

    private val plans = mutableListOf<SubscriptionRealmItem>()

    /**
     * Last load or purchase action, re-run by retryAfterError; null once plans load or a payment
     * succeeds.
     */
    private var paymentTask: (() -> Unit)? = null
    /**
     * Guards activatePurchaseIfExists so it runs only on the first attach in this presenter's
     * life.
     */
    private var wasQueryPurchases: Boolean = false

    fun init(sourcePage: String?) {
        this.sourcePage = sourcePage
    }

    override fun attachView(view: SubscriptionView?) {
        super.attachView(view)
        // Paired with removeCallback in detachView, so payment events reach the presenter only
        // while a view is attached.
        paymentController.addCallback(this)

        payloadCollector.setSourcePage(sourcePage)

        if (!wasQueryPurchases){
            wasQueryPurchases = true
            paymentController.activatePurchaseIfExists()
        }
    }

    override fun detachView(view: SubscriptionView) {
        super.detachView(view)
        paymentController.removeCallback(this)
    }

    fun requestOnboardingPlans(onboardingLanguage: String, langToLearn: String) {
        payloadCollector.setOnboardingLanguage(onboardingLanguage)
        showPlans(
                RequestPlansParams.Onboarding(onboardingLanguage, langToLearn)
                        .toSingle()
        )
    }

    fun requestPlans() {
        payloadCollector.setOnboardingLanguage(null)
        showPlans(
                userInteractor.getCacheUser()
                        .firstOrError()
                        .map { user ->
                            RequestPlansParams.Usual(
                                    language = user.languageCode,
                                    langToLearn = user.activeProfile
                            )
                        }
        )
    }

    private fun showPlans(requestParams: Single<out RequestPlansParams>) {
        { ->
            changeStateProgress(true, false)
            // Settings are looked up for both kinds of params but only the onboarding branch reads
            // them; the usual branch takes plan ids from remoteConfigHelper instead.
            requestParams.flatMap { params ->
                val remoteSubscriptionsSettings = remoteConfigUseCase.config()
                        .getSubscriptionParamsByLangCode(params.language, params.langToLearn)
                when (params) {
                    is RequestPlansParams.Usual -> {
                        // Взять usual значения из remote config
                        remoteConfigHelper.getSubscriptionParams().map { it.planIds }
                    }
                    is RequestPlansParams.Onboarding -> {
                        // Взять значения из remote config для onboarding. Если таких нет, то usual.
                        with(remoteSubscriptionsSettings) {
                            // Example: empty onboarding ids with plan ids [a, b] gives [a, b]; a
                            // non-empty onboarding list always wins.
                            onboardingPlanIds.takeIf { it.isNotEmpty() } ?: planIds
                        }.toSingle()
                    }
                }
            }.map { plansList ->
                plansList.map { SubscriptionPlan(it) }
            }.flatMap {
                paymentController.getDetailPlans(it)
            }.observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // Runs on success and on error and clears only the presenter flag, so a
                        // controller-reported payment keeps progress visible.
                        changeStateProgress(false, false)
                    }
                    .subscribe({
                        // A successful load needs no retry; plans is cached so retryAfterError can
                        // show it again.
                        paymentTask = null

                        plans.clear()
                        plans.addAll(it)
                        viewState.showPlans(it)
                    }, {
                        Timber.e(it, "Error getting plans")
                        showError(it, false)
                    }).let {
                        untilDestroy(it)
                    }
        }.run {
            // The lambda runs immediately and is then stored; since results are delivered through
            // the main-thread scheduler, the success handler normally clears paymentTask after
            // this assignment.
            invoke()
            this
        }.run {
            paymentTask = this
        }
    }

    fun startPurchaseFlow(item: SubscriptionRealmItem) {
        // A purchase is ignored while plans are loading or the controller reports payment work.
        if (!isActiveProcess()) {
            {
                // Set again here because purchaseNotFound may have cleared it since attach.
                payloadCollector.setSourcePage(sourcePage)

                eventsLogger.trackEvent(SubscriptionClicked(item.sku, item.trialPeriod))

                paymentController.buyPlan(item.sku)
            }.run {
                this.invoke()
                this
            }.run {
                paymentTask = this
            }
        }
    }

    fun retryAfterError() {
        // Shows the cached plans first; if paymentTask is null, as after a successful load, that
        // is all a retry does.
        viewState.showPlans(plans)
        paymentTask?.invoke()
    }

    override fun successPayment() {
        paymentTask = null
        // Clears only the inner flag; a presenter-side load still in flight keeps progress
        // visible.
        changeStateProgress(false, true)
        viewState.showSuccess()
    }

    override fun purchaseNotFound() {
        payloadCollector.setSourcePage(null)
    }

    override fun errorPayment(error: Throwable, fatalError: Boolean) {
        changeStateProgress(false, true)
        showError(error, fatalError)
    }

    override fun paymentProcess(processing: Boolean) {
        changeStateProgress(processing, true)
    }

    private fun changeStateProgress(visible: Boolean, innerHandler: Boolean) {
        when {
            // Example: loading sets processInPresenter true, so show is true; when the controller
            // then reports processing false, processInInner becomes false but show stays true
            // until loading ends.
            innerHandler -> processInInner = visible
            !innerHandler -> processInPresenter = visible
        }
        val show = isActiveProcess()
        viewState.showProgress(show)
    }

    private fun isActiveProcess(): Boolean {
        return processInInner || processInPresenter
    }

    private fun showError(error: Throwable, fatal: Boolean) {
        // Order matters: on the Huawei flavor any fatal error shows the Huawei message before the
        // billing check runs.
        if (BuildHelper.isFlavorHuawei() && fatal) {
            val message = l10nResourcesProvider.getString(R.string.huawei_services_unavailable_message)
            viewState.showFatalError(message)
            return
        }

        // BILLING_UNAVAILABLE is handled whether or not the error is fatal: with the Play Store
        // present the user is sent to update services, otherwise a fatal message without feedback
        // is shown.
        if (error is GoogleBillingException && error.errorType == GoogleBillingErrorType.BILLING_UNAVAILABLE) {
            if (packageAnalyser.googlePlayStoreExists()) {
                Timber.i("Google billing error ${error.errorType} and play store is exists -> go to store for update services")
                viewState.goToUpdateGoogleServices()
            } else {
                Timber.w(error, "Google billing error ${error.errorType} and play store is NOT exists -> show fatal error")
                val errorMessage = l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback)
                viewState.showFatalError(errorMessage)
            }

            return
        }


        // Remaining errors take errorHandler's message, and the fatal flag only picks between the
        // fatal and the recoverable view call.
        val errorMessage = errorHandler.getMessageByError(error)
        if (fatal) {
            viewState.showFatalError(errorMessage)
        } else {
            viewState.showError(errorMessage)
        }
    }
}
