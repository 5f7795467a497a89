/*
 * Runs a sale offer screen. On attach it registers for payment callbacks, checks that a sale
 * exists, loads the sale plan and its store details, then shows the discount, the plan and a
 * countdown that updates every second. The plan request and each purchase are stored in
 * paymentTask, so retryAfterError can rerun the last step that failed. Two progress flags, one set
 * by payment controller callbacks and one by the presenter's own plan request, drive a single
 * progress indicator and block new purchases while either is set. Errors are routed by flavor and
 * billing error type to a store update, a fatal message or an ordinary message.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionClicked
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.SalePercent
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentScope
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.sales_domain.SalePlan
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SaleFragmentScope
class SalePresenter @Inject constructor(
    private val saleInteractor: SaleInteractor,
    private val paymentController: PaymentController,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val packageAnalyser: PackageAnalyser,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val payloadCollector: PayloadCollector,
    private val remoteConfigUseCase: RemoteConfigUseCase
) : MvpPresenter<SaleView>(), PaymentController.EventCallback {

    /**
     * Cleared on detach, which stops plan loading and the sale timer; clear() leaves the container
     * usable for the next attach.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Holds the step still pending, either the plan request or a purchase; it is kept after a
     * failure for retry and set to null on success.
     */
    private var paymentTask: (() -> Unit)? = null

    /**
     * Set through changeStateProgress by payment controller callbacks (innerHandler true).
     */
    private var processInInner = false
    /**
     * Set only by the presenter's own plan request (innerHandler false).
     */
    private var processInPresenter = false

    /**
     * Store details of the sale plan; this and salePlan must both be non-null before anything is
     * shown, and they survive detach so a reattach reuses them.
     */
    private var plan: SubscriptionRealmItem? = null
    private var salePlan: SalePlan? = null
    private var saleTimerDisposable: Disposable? = null

    private var sourcePage: String? = null
    private var fromDeeplink = false

    override fun attachView(view: SaleView) {
        super.attachView(view)

        // Registered before checkExistsSale, so any callback triggered by activatePurchaseIfExists
        // reaches this presenter.
        paymentController.addCallback(this)

        checkExistsSale()
    }

    override fun detachView(view: SaleView) {
        super.detachView(view)

        // The progress flags are not reset here, so an unfinished process still blocks buySale
        // after reattach.
        subscriptions.clear()

        paymentController.removeCallback(this)
    }

    override fun successPayment() {
        // Cleared so a later retryAfterError does not buy again.
        paymentTask = null

        changeStateProgress(false)
        viewState.showSuccess()
    }

    override fun purchaseNotFound() {
        payloadCollector.setSourcePage(null)
    }

    override fun errorPayment(error: Throwable, fatalError: Boolean) {
        changeStateProgress(false)
        // paymentTask is left in place, so retryAfterError repeats the purchase.
        showError(error, fatalError)
    }

    override fun paymentProcess(processing: Boolean) {
        changeStateProgress(processing)
    }

    /**
     * Call before attachView, because checkExistsSale reads sourcePage during attach.
     */
    fun setupInitParams(sourcePage: String?, fromDeeplink: Boolean) {
        this.sourcePage = sourcePage
        this.fromDeeplink = fromDeeplink
    }

    fun buySale() {
        // Ignored until the plan details have loaded, and while any progress is active, which
        // prevents a double purchase.
        if (plan == null || isActiveProcess()) return

        paymentTask = {
            val item = plan
            if (item != null) {
                payloadCollector.setSourcePage(sourcePage)

                eventsLogger.trackEvent(
                    SubscriptionClicked(
                        item.sku,
                        item.trialPeriod
                    )
                )

                // Upgrade is used only when the screen was opened from a deeplink and remote
                // config allows upgrades.
                if (fromDeeplink && remoteConfigUseCase.config().subscriptionsAllowUpgrade) {
                    paymentController.upgradeCurrentPlan(item.sku)
                } else {
                    paymentController.buyPlan(item.sku)
                }
            }
        }

        paymentTask?.invoke()
    }

    fun retryAfterError() {
        // Redraws the plan and restarts the timer if both plans are cached; with no pending task
        // nothing else happens.
        if (isCachePlanExist()) {
            showCachedPlan()
        }

        paymentTask?.invoke()
    }

    fun onCloseClick() {
        viewState.showSkipPopUp()
    }

    fun onClose() {
        closeScreen()
    }

    private fun checkExistsSale() {
        // With no sale the screen closes without any payment work.
        if (saleInteractor.isSaleExists()) {
            payloadCollector.setSourcePage(sourcePage)
            paymentController.activatePurchaseIfExists()
            requestSalePlan()
        } else {
            closeScreen()
        }
    }

    private fun requestSalePlan() {
        // A cached plan is shown with no new request.
        if (isCachePlanExist()) {
            showCachedPlan()
        } else {
            paymentTask = {
                salePlan = saleInteractor.getSalePlan()

                if (salePlan != null) {
                    // Marks the presenter's own progress, so payment callbacks cannot clear it.
                    changeStateProgress(true, false)

                    val disposable = paymentController
                        .getDetailPlans(listOf(salePlan!!.plan))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent { _, _ -> changeStateProgress(false, false) }
                        .subscribe({ list ->
                            paymentTask = null
                            // An empty list leaves plan null, so nothing is shown and, with
                            // paymentTask already null, retry does nothing.
                            plan = list.firstOrNull()

                            if (isCachePlanExist()) {
                                showCachedPlan()
                            }
                        }, {
                            Timber.e(it, "Error when getting plans with sale")
                            // Non-fatal, and paymentTask stays set, so retryAfterError fetches the
                            // details again.
                            showError(it, false)
                        })

                    subscriptions.add(disposable)
                } else {
                    paymentTask = null
                    Timber.i("Not found sale plan")
                    closeScreen()
                }
            }

            paymentTask?.invoke()
        }
    }

    /**
     * Every caller of showCachedPlan checks this first, which is what the !! there relies on.
     */
    private fun isCachePlanExist() = plan != null && salePlan != null

    private fun showCachedPlan() {
        viewState.showCloseButton(true)

        val percent = SalePercent.getInstance(salePlan!!.plan.discount)
        startSaleTimer(salePlan!!.end)

        viewState.showPercent(percent)
        viewState.showPlan(plan!!, percent)
    }

    /**
     * Checks run in order: a fatal error on Huawei, then Google billing unavailable whatever the
     * fatal flag, then a generic message.
     */
    private fun showError(error: Throwable, fatal: Boolean) {
        // Huawei
        if (BuildHelper.isFlavorHuawei() && fatal) {
            viewState.showFatalError(
                l10nResourcesProvider.getString(R.string.huawei_services_unavailable_message)
            )

            return
        }

        // Google Play Store
        if (error is GoogleBillingException
            && error.errorType == GoogleBillingErrorType.BILLING_UNAVAILABLE) {
            if (packageAnalyser.googlePlayStoreExists()) {
                // go to store, if it exists
                Timber.i("Google billing error ${error.errorType} and play store is exists -> go to store for update services")

                viewState.goToUpdateGoogleServices()
            } else {
                // show error
                Timber.w(error, "Google billing error ${error.errorType} and play store is NOT exists -> show fatal error")

                viewState.showFatalError(
                    l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback)
                )
            }

            return
        }

        // Other errors
        val message = errorHandler.getMessageByError(error)

        if (fatal) {
            viewState.showFatalError(message)
        } else {
            viewState.showError(message)
        }
    }

    private fun closeScreen() {
        viewState.close()
    }

    /**
     * innerHandler picks which flag changes. For example, if the plan request sets
     * processInPresenter true and a payment callback then sets processInInner false, progress
     * still shows.
     */
    private fun changeStateProgress(visible: Boolean, innerHandler: Boolean = true) {
        if (innerHandler) processInInner = visible
        else if (!innerHandler) processInPresenter = visible

        viewState.toggleProgress(isActiveProcess())
    }

    private fun isActiveProcess() = processInInner || processInPresenter

    private fun startSaleTimer(end: Date) {
        // Disposes any earlier timer so that repeated showCachedPlan calls do not stack several
        // timers.
        saleTimerDisposable?.dispose()

        saleTimerDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // For example, with the end 90,500 ms away the view receives 90500, then about
                // 89500, and so on.
                val durationMilli = end.time - System.currentTimeMillis()
                // Once the end has passed, the timer stops itself and the view is left showing 0.
                if (durationMilli < 0) {
                    saleTimerDisposable?.dispose()

                    viewState.updateTime(0)
                } else {
                    viewState.updateTime(durationMilli)
                }
            }, { Timber.e(it) })

        // Added to subscriptions so that detach stops the countdown.
        saleTimerDisposable?.let { subscriptions.add(it) }
    }
}
