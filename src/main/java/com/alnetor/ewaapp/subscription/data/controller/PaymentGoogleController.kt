/*
 * Links the app's subscription screens to Google Play Billing through a BillingManager, a local
 * Realm cache of plans and the subscription server. Plan data is read from the cache first; if the
 * cache is incomplete, it is rebuilt from the server's plan list joined with Google's SKU details.
 * Purchases arrive through the SubscriptionDialogCallback overrides or through
 * activatePurchaseIfExists. Each purchased SKU is then confirmed with the server, logged to
 * analytics once per SKU, and the user is marked premium. Progress, success and errors are sent to
 * every registered EventCallback. onCreate must run before any billing call, and onDestroy
 * releases the billing connection.
 */
package com.alnetor.ewaapp.subscription.data.controller

import android.app.Activity
import android.content.Intent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.alnetor.ewa_core.api.models.ProductType
import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.code
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookTrialPurchaseEvent
import com.alnetor.ewaapp.analytics.GoogleSubscriptionActivatedUploadedFail
import com.alnetor.ewaapp.analytics.GoogleSubscriptionError
import com.alnetor.ewaapp.analytics.SubscriptionActivated
import com.alnetor.ewaapp.analytics.SubscriptionActivatedUploadedSuccess
import com.alnetor.ewaapp.analytics.SubscriptionTrialActivated
import com.alnetor.ewaapp.analytics.SubscriptionTrialActivatedMature
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.data.BillingManager
import com.alnetor.ewaapp.subscription.data.BillingOperationCallback
import com.alnetor.ewaapp.subscription.data.SkuComplexModel
import com.alnetor.ewaapp.subscription.data.SubscriptionDialogCallback
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.entity.IntroductoryPriceData
import com.alnetor.ewaapp.subscription.domain.entity.SkuRowData
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.retry
import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArraySet

import timber.log.Timber

/**
 * Serves as the UI-facing controller, the domain payment controller and the billing dialog
 * callback, so one instance both starts billing flows and receives their results.
 */
class PaymentGoogleController(private val preferencesManager: PreferencesManager,
                      private val subscriptionRepository: SubscriptionRepository,
                      private val eventsLogger: EventsLogger,
                      private val dbProviderFactory: DbProviderFactory,
                      private val remoteConfigUseCase: RemoteConfigUseCase,
                      private val payloadProvider: PayloadProvider,
                      private val packageAnalyser: PackageAnalyser,
                      private val payloadCollector: PayloadCollector,
                      private val userInteractor: UserInteractor
) : PaymentControllerUi, PaymentController, SubscriptionDialogCallback {

    /**
     * Created per controller and bound to an activity only in onCreate; every queryPurchases,
     * startPurchaseFlow and querySkuDetailsAsync call depends on that init having run.
     */
    private val billingManager = BillingManager()

    /**
     * Holds the purchase-confirmation chains started by activateSubscription; it is cleared when
     * the last callback is removed, which disposes any confirmation still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A copy-on-write set: adding the same callback twice keeps one entry, and a callback may add
     * or remove callbacks while a forEach over the set is running.
     */
    private val eventCallbacks = CopyOnWriteArraySet<PaymentController.EventCallback>()

    /**
     * Result of confirming one SKU: a null throwable means the server accepted it, so failures
     * travel as values and do not end the whole list.
     */
    private data class ActivateSubscriptionResultRx(val sku: String, val throwable: Throwable? = null)

    /**
     * Outcome of consuming one purchase; consumePurchases fills exactly one of the two fields, the
     * purchase on success and the throwable on failure.
     */
    internal data class PurchaseWrapperRx(
        val purchase: Purchase? = null,
        val throwable: Throwable? = null
    )

    override fun onCreate(activity: Activity) {
        Timber.tag("subscriptions").d("PaymentGoogleController@${System.identityHashCode(this)} OnCreate")
        // Passes this controller as the dialog callback, so purchase results return through
        // onSubscriptionSuccess, onSubscriptionCanceled and onSubscriptionError.
        billingManager.init(activity, payloadProvider, this)
    }

    override fun onDestroy() {
        Timber.tag("subscriptions").d("PaymentGoogleController@${System.identityHashCode(this)} OnDestroy")
        billingManager.destroy()
    }

    override fun addCallback(callback: PaymentController.EventCallback) {
        Timber.tag("subscriptions").d("Add payment controller callback")
        eventCallbacks.add(callback)
    }

    override fun removeCallback(callback: PaymentController.EventCallback) {
        Timber.tag("subscriptions").d("Remove payment controller callback")
        eventCallbacks.remove(callback)
        // When the last listener leaves, pending confirmations are disposed because no one is left
        // to receive their result; the next activateSubscription starts a new chain.
        if (eventCallbacks.isEmpty()) {
            compositeDisposable.clear()
        }
    }

    override fun activatePurchaseIfExists() {
        Timber.tag("subscriptions").i("activatePurchaseIfExists")
        billingManager.queryPurchases {
            Timber.tag("subscriptions").i("activatePurchaseIfExists result purchases: $it")
            // Merges purchases of every SKU type and keeps only those not yet acknowledged;
            // acknowledged ones count as already activated.
            var purchases = it.values.flatten()
            purchases = purchases.filter { !it.isAcknowledged }
            if (purchases.isEmpty()) {
                Timber.tag("subscriptions").i("activatePurchaseIfExists all purchases already was activated")
                // Listeners are told nothing was found, so a restore attempt with only
                // acknowledged purchases ends without any server call.
                eventCallbacks.forEach {
                    it.purchaseNotFound()
                }
            } else {
                Timber.tag("subscriptions")
                    .i("activatePurchaseIfExists purchases was not acknowledged: ${purchases.map { it.skus }}")
                activateSubscription(purchases)
            }
        }
    }

    /**
     * The cache counts as complete only when the number of cached rows matching the plan names
     * equals the number of requested plans. Example: plans A and B with only A cached gives 1 ≠ 2,
     * so the cache is wiped and both plans are reloaded from the server and Google.
     */
    override fun getDetailPlans(plans: List<SubscriptionPlan>): Single<List<SubscriptionRealmItem>> {
        val dbProvider = dbProviderFactory.getDbProvider()
        val allCacheSubscriptions = dbProvider.allSubscriptions
        // The provider is closed right after the read, so allCacheSubscriptions must already be
        // usable without an open provider.
        dbProvider.close()
        val names = plans.map { it.name }
        val availableSubscriptions = allCacheSubscriptions.filter { names.contains(it.sku) }
        return if (availableSubscriptions.size == plans.size) {
            Single.just(availableSubscriptions)
        } else {
            clearCache()
            getSubscriptionsFromServer(names)
                .map { it.filter { names.contains(it.sku) } }
        }
    }

    override fun buyPlan(planId: String) {
        // The plan id is looked up as a SKU in the Realm cache, so getDetailPlans must have filled
        // the cache first, or the purchase fails with IllegalArgumentException.
        val plan = findCachePlan(planId)
        if (plan != null) {
            // Listeners get paymentProcess(true) before the Google flow opens; it is turned off
            // again by the success, cancel or error callbacks.
            eventCallbacks.forEach { it.paymentProcess(true) }
            billingManager.startPurchaseFlow(plan.sku, plan.billingType)
        } else {
            val e = IllegalArgumentException("Not found plan for payment. PlanId: $planId")
            Timber.tag("subscriptions").e(e)
            eventCallbacks.forEach {
                it.errorPayment(e)
            }
        }
    }

    override fun upgradeCurrentPlan(planId: String) {
        val plan = findCachePlan(planId)
        if (plan != null) {
            eventCallbacks.forEach { it.paymentProcess(true) }

            billingManager.queryPurchases {
                // An upgrade is only tried when there is exactly one active SUBS purchase; zero or
                // several make this null and lead to a plain purchase flow.
                val currentSubPurchase = it[BillingClient.SkuType.SUBS]?.takeIf { it.size == 1 }?.firstOrNull()
                if (currentSubPurchase != null) {
                    // Uses the first SKU of the current purchase as the one to replace, unless the
                    // purchase already contains the target SKU. Example: current "monthly" with
                    // target "yearly" gives Pair("monthly", token); current "yearly" with target
                    // "yearly" gives null.
                    val skuWithToken = currentSubPurchase.skus.takeIf { it.isNotEmpty() && !it.contains(plan.sku) }?.first()
                        ?.let { Pair(it, currentSubPurchase.purchaseToken) }

                    if (skuWithToken != null) {
                        billingManager.startUpdatePurchaseFlow(
                            plan.sku,
                            plan.billingType,
                            skuWithToken.first,
                            skuWithToken.second,
                            BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION
                        )
                        // Returns early so the fallback purchase flow below is not started as
                        // well.
                        return@queryPurchases
                    }
                }

                // Fallback when no single replaceable subscription exists: an ordinary new
                // purchase of the target plan.
                billingManager.startPurchaseFlow(plan.sku, plan.billingType)
            }
        } else {
            val e = IllegalArgumentException("Not found plan for payment. PlanId: $planId")
            Timber.tag("subscriptions").e(e)
            eventCallbacks.forEach { it.errorPayment(e) }
        }
    }

    override fun cancelPurchases(): Completable {
        return Completable.create { emitter ->
            billingManager.queryPurchases { purchases ->
                val purchasesToConsume = purchases[BillingClient.SkuType.INAPP] ?: emptyList()
                if (purchasesToConsume.isEmpty()) {
                    if (!emitter.isDisposed) {
                        NoSuchElementException("Not found purchases to cancel (consume)").also {
                            Timber.tag("subscriptions").i(it)
                            emitter.onError(it)
                        }
                    }
                    // Ends the lambda after the error so consumption is not attempted on an empty
                    // list.
                    return@queryPurchases
                }

                Timber.tag("subscriptions").i("Purchases to consume: $purchasesToConsume")
                consumePurchases(purchasesToConsume)
                    .subscribe({ purchases ->
                        if (!emitter.isDisposed) {
                            // The Completable finishes if at least one purchase was consumed.
                            // Example: two purchases where one consume fails still completes; it
                            // errors only when every consume failed.
                            val failPurchases = purchases.firstOrNull { it.purchase != null }
                            if (failPurchases != null) {
                                Timber.tag("subscriptions").i("Purchases consume is completed")
                                emitter.onComplete()
                            } else {
                                purchases.firstOrNull { it.throwable != null }?.throwable
                                    .let {
                                        // The fallback exception covers a result list that has no
                                        // successful entry and no error.
                                        it ?: Exception("Unknown exception when cancel purchases")
                                    }.also {
                                        Timber.tag("subscriptions").e(it, "Error consume purchase")
                                        emitter.onError(it)
                                    }
                            }
                        }
                    }, {
                        // consumePurchases turns each failure into a wrapper, so this branch only
                        // receives errors raised outside the per-purchase handling.
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                        }
                    }).exhaustive
            }
        }
    }

    override fun clearCache() {
        // Deletes every cached subscription row, not only those of the current plans, so the next
        // getDetailPlans reloads everything it needs.
        dbProviderFactory.getDbProvider().run {
            deleteSubscriptions()
            close()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Always returns false, so this controller never claims an activity result; billing
        // outcomes arrive through the dialog callbacks below.
        return false
    }

    override fun onSubscriptionSuccess(purchases: List<Purchase>) {
        Timber.tag("subscriptions").i("OnSubscriptionSuccess with purchase ${purchases.map { it.skus }}")
        activateSubscriptionFromPaymentFlow(purchases)
    }

    override fun onSubscriptionCanceled() {
        Timber.tag("subscriptions").i("Canceled from payment process")
        // A user cancel is sent as an error event with code 0, so analytics can separate it from
        // billing codes.
        sendErrorEvent(0, "Canceled")
        eventCallbacks.forEach { it.paymentProcess(false) }
        // Clears the stored source page so a later purchase is not credited to the screen where
        // this one was cancelled.
        payloadCollector.setSourcePage(null)
    }

    override fun onSubscriptionError(error: GoogleBillingException) {
        // BILLING_UNAVAILABLE is logged at info level, not error; every error type still goes to
        // analytics and listeners.
        if (error.errorType != GoogleBillingErrorType.BILLING_UNAVAILABLE) {
            Timber.tag("subscriptions").e(error, "OnSubscriptionError at payment time")
        } else {
            Timber.tag("subscriptions").i(error, "OnSubscriptionError at payment time")
        }
        sendErrorEvent(error.code, error.message)
        eventCallbacks.forEach { it.paymentProcess(false) }
        eventCallbacks.forEach { it.errorPayment(error) }
    }

    private fun activateSubscriptionFromPaymentFlow(purchases: List<Purchase>) {
        // An empty purchase list from the flow is treated as success without server confirmation,
        // and listeners receive successPayment.
        if (purchases.isEmpty()) {
            Timber.tag("subscriptions").i("Skip confirmation purchases because payment flow return empty list purchases")
            eventCallbacks.forEach { it.paymentProcess(false) }
            eventCallbacks.forEach { it.successPayment() }
            return
        }

        activateSubscription(purchases)
    }

    private fun activateSubscription(purchases: List<Purchase>) {
        Timber.tag("subscriptions").i("Start confirmation purchases: ${purchases.map { it.skus }}")
        eventCallbacks.forEach { it.paymentProcess(true) }

        // Analytic
        val skusWasSentAnalytic = preferencesManager.getSkusWasSentAnalytic()
        purchases.flatMap { it.skus }.filter { sku -> !skusWasSentAnalytic.contains(sku) }.apply {
            forEach { sku ->
                val trialDay = preferencesManager.getAllTrialSkusPeriods()[sku] ?: 0
                eventsLogger.trackEvent(SubscriptionActivated(sku, trialDay))
                if (trialDay > 0) {
                    eventsLogger.trackEvent(
                        SubscriptionTrialActivated(
                            payloadProvider.getSourcePage(),
                            sku,
                            trialDay,
                            payloadProvider.getUserLanguage()
                        )
                    )
                    // The Facebook trial event depends on a remote config flag and is only sent
                    // for SKUs with a trial.
                    if (remoteConfigUseCase.config().purchaseLogsToFacebook) {
                        eventsLogger.trackEvent(
                            FacebookTrialPurchaseEvent(sku)
                        )
                    }
                    if (payloadProvider.isUserMature()) {
                        eventsLogger.trackEvent(
                            SubscriptionTrialActivatedMature(
                                payloadProvider.getSourcePage(),
                                sku,
                                trialDay
                            )
                        )
                    }
                }
            }
            // The reported list is written back only when new SKUs were logged, by appending them
            // to the stored list.
            if (isNotEmpty()) {
                val updatedSkusForAnalytic = mutableListOf<String>()
                updatedSkusForAnalytic.addAll(skusWasSentAnalytic)
                updatedSkusForAnalytic.addAll(this)
                preferencesManager.saveSkusSentAnalytic(updatedSkusForAnalytic)
            }
        }

        compositeDisposable.add(
            Observable.fromCallable { purchases.flatMap { data -> data.skus.map { Pair(it, data.purchaseToken) } } }
                .flatMapIterable { it }
                .flatMapSingle { confirmPurchase(it.first, it.second) }
                .toList()
                .doOnSuccess { checkActivatedResults(it) }
                .flatMap { setUserSubscription(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        Timber.tag("subscriptions").i("Purchases confirmation completed. Skus: ${it.map { it.sku }}")
                        eventCallbacks.forEach { it.paymentProcess(false) }
                        eventCallbacks.forEach { it.successPayment() }
                }, {
                    // The error handler reports failure to analytics and listeners, whether it
                    // comes from the confirmation check or from setting the subscription type.
                    val code = it.code()
                    val message = it.toString().takeIf { !it.isNullOrBlank() }?.let { " ($it)" }
                    val addMessage = "Unable to confirm purchases$message"
                    Timber.tag("subscriptions").e(it, addMessage)
                    sendErrorEvent(code, addMessage)
                    eventCallbacks.forEach { it.paymentProcess(false) }
                    eventCallbacks.forEach { cb -> cb.errorPayment(it) }
                })
        )
    }

    /**
     * Confirms one SKU with the server and never emits an error: success maps to a result with a
     * null throwable and failure to a result holding the throwable.
     */
    private fun confirmPurchase(sku: String, token: String): Single<ActivateSubscriptionResultRx> {
        val trialDay = preferencesManager.getAllTrialSkusPeriods()[sku] ?: 0
        Timber.tag("subscriptions").i("Start confirmation purchase: $sku")
        return activatePurchase(sku, token, trialDay)
            .doOnError {
                // On failure the stored source page is cleared, like on a user cancel.
                payloadCollector.setSourcePage(null)
            }
            .toSingleDefault(ActivateSubscriptionResultRx(sku))
            .doOnSuccess { Timber.tag("subscriptions").i("Success confirm purchase: $sku") }
            .onErrorResumeNext { th ->
                Timber.tag("subscriptions").e(th, "Error confirm purchase: $sku")
                Single.just(ActivateSubscriptionResultRx(sku, th))
            }
    }

    private fun checkActivatedResults(results: List<ActivateSubscriptionResultRx>) {
        // Any one success makes the batch pass; otherwise the first recorded error is thrown to
        // fail the chain.
        val success = results.firstOrNull { it.throwable == null }
        if (success == null) {
            throw results.firstOrNull { it.throwable != null }?.throwable
                ?: NoSuchElementException("Not found success billModel after attempt activated subscription")
        }
    }

    private fun setUserSubscription(results: List<ActivateSubscriptionResultRx>): Single<List<ActivateSubscriptionResultRx>> {
        // Returns the confirmation results unchanged once the user's subscription type has been
        // updated.
        return userInteractor.setUserSubscriptionType(SubscriptionType.PREMIUM)
            .andThen(Single.just(results))
    }

    private fun getSubscriptionsFromServer(planNames: List<String>): Single<List<SubscriptionRealmItem>> {

        // The server call is retried through the retry extension on an IO thread; the steps after
        // it run on the main thread.
        val plansInfo = subscriptionRepository.getPlansByNames(planNames)
            .retry(3, 1000)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return plansInfo
            .flatMap { plans ->
                val namesPlans = plans.map { it.name }
                getPlansFromGoogle(namesPlans)
                    .doOnSuccess { skuRows ->
                        preferencesManager.saveAllTrialSkusPeriods(
                            skuRows.filter { (it.trialPeriodDays ?: 0) > 0 }.associate { it.sku to it.trialPeriodDays!! }
                        )
                    }
                    .flatMap { skusDetails ->
                        skusDetails.mapNotNull { item ->
                            val plan = plans.find { it.name == item.sku }
                            // A Google SKU without a matching server plan is dropped, because the
                            // server plan supplies fields such as the discount.
                            if (plan != null) SkuComplexModel(plan, item) else null
                        }.let { savePlans(it) }
                    }
            }.doOnSuccess { Timber.d("Prepared plans: ${it.map { it.sku }}") }
    }

    private fun getPlansFromGoogle(plansSkus: List<String>): Single<List<SkuRowData>> {
        Timber.tag("subscriptions").i("getPlansFromGoogle. Skus: $plansSkus")
        // Queries INAPP details first and SUBS details second, one after the other; a null result
        // counts as an empty list, so a failing type does not stop the other.
        return Single.create<List<SkuDetails>> { emitter ->
            billingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, plansSkus) { _, result ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(result ?: emptyList())
                }
            }
        }.flatMap { skuDetailsInApp ->
            Single.create<List<SkuDetails>> { emitter ->
                billingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, plansSkus) { _, result ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(result ?: emptyList())
                    }
                }
            }.map { skuDetailsSubs ->
                skuDetailsSubs.union(skuDetailsInApp)
            }
        }.map {
            Timber.tag("subscriptions").i("getPlansFromGoogle result skus: ${it.map { it.sku }}")
            // If neither type returns a SKU the Single fails, which in turn fails getDetailPlans.
            it.takeIf { it.isNotEmpty() } ?: throw Exception("Failed load plans from google. Skus: $plansSkus")
        }.map {
            it.map { item ->
                val introductoryPriceData = try {
                    IntroductoryPriceData(
                        item.introductoryPrice!!,
                        SkuRowData.convertMicroPriceToAmountPrice(item.introductoryPriceAmountMicros),
                        item.introductoryPriceCycles,
                        SkuRowData.convertISOPeriodMonths(item.introductoryPricePeriod)!!
                    )
                } catch (ignore: Throwable) {
                    null
                }

                SkuRowData(
                    sku = item.sku,
                    price = item.price,
                    amountPrice = SkuRowData.convertMicroPriceToAmountPrice(item.priceAmountMicros),
                    currency = item.priceCurrencyCode,
                    billingType = item.type,
                    periodMounts = SkuRowData.convertISOPeriodMonths(item.subscriptionPeriod),
                    trialPeriodDays = SkuRowData.convertISOPeriodDaysTrial(item.freeTrialPeriod),
                    introductoryPriceData = introductoryPriceData,
                    rawPeriod = item.subscriptionPeriod
                )
            }
        }
    }

    /**
     * Writes new plans and then returns a detached copy of every cached row, not only the ones
     * passed in; the callable runs on an IO thread, and its Realm is opened and closed there.
     */
    private fun savePlans(models: List<SkuComplexModel>): Single<List<SubscriptionRealmItem>> {
        return Single.fromCallable {
            Realm.getDefaultInstance().run {
                executeTransaction { realm ->

                    models.forEach { model ->

                        val plan = model.plan
                        val skuData = model.skuData

                        // Rows are only inserted, never updated: a SKU already cached keeps its
                        // old price and discount until clearCache deletes it.
                        if (where(SubscriptionRealmItem::class.java)
                                .equalTo("sku", skuData.sku)
                                .findFirst() == null) {

                            val subscriptionItem: SubscriptionRealmItem =
                                realm.createObject(SubscriptionRealmItem::class.java)
                            // An unknown billing type throws from convertSkuType inside
                            // executeTransaction, which Realm rolls back before the Single fails.
                            subscriptionItem.type = convertSkuType(model.skuData.billingType).name
                            // Missing period, trial and intro values are stored as 0, so readers
                            // cannot tell a missing value from zero.
                            subscriptionItem.period = model.skuData.periodMounts ?: 0
                            subscriptionItem.trialPeriod = model.skuData.trialPeriodDays ?: 0

                            subscriptionItem.sku = skuData.sku
                            subscriptionItem.price = skuData.price
                            subscriptionItem.amountPrice = skuData.amountPrice
                            subscriptionItem.currency = skuData.currency
                            subscriptionItem.billingType = skuData.billingType
                            subscriptionItem.discount = plan.discount
                            subscriptionItem.introductoryPrice =
                                model.skuData.introductoryPriceData?.introductoryPrice
                            subscriptionItem.introductoryAmountPrice =
                                model.skuData.introductoryPriceData?.introductoryAmountPrice ?: 0.0
                            subscriptionItem.introductoryPriceCycles =
                                model.skuData.introductoryPriceData?.introductoryPriceCycles ?: 0
                            subscriptionItem.introductoryPricePeriod = model.skuData.introductoryPriceData?.introductoryPricePeriod ?: 0
                            subscriptionItem.rawPeriod = model.skuData.rawPeriod
                        }
                    }
                }

                // Rows are copied out of Realm before close, so callers can use them on any thread
                // after the instance is closed.
                val subs = copyFromRealm(where(SubscriptionRealmItem::class.java).findAll())
                close()
                subs
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun consumePurchase(purchase: Purchase): Completable {
        return Completable.create { emitter ->
            billingManager.consumePurchase(purchase.purchaseToken, object : BillingOperationCallback {
                override fun onSuccess() {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
                override fun onError(error: GoogleBillingException) {
                    Timber.tag("subscriptions").e(error)
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }
            })
        }
    }

    /**
     * Consumes all purchases at the same time and waits for all of them; failures are kept as
     * wrappers, so the Single only errors from outside the per-item handling. The result order may
     * differ from the input order.
     */
    internal fun consumePurchases(purchases: List<Purchase>): Single<List<PurchaseWrapperRx>> {
        return Observable.fromIterable(purchases)
            .flatMapSingle { purchase ->
                consumePurchase(purchase)
                    .toSingle { PurchaseWrapperRx(purchase, null) }
                    .onErrorResumeNext { th ->
                        Timber.tag("subscriptions").e(th)
                        Single.just(PurchaseWrapperRx(null, th))
                    }
            }
            .toList()
    }

    private fun activatePurchase(sku: String, token: String, trialDay: Int): Completable {
        Timber.tag("subscriptions").i("Start activated purchase: $sku")
        // The source page and push tags are read when the Completable is built, not on each retry.
        return subscriptionRepository.activateSubscription(sku, token, payloadProvider.getSourcePage(), payloadProvider.getPushTags())
            .retry(3, 1000)
            .doOnComplete {
                eventsLogger.trackEvent(SubscriptionActivatedUploadedSuccess(sku, trialDay))
                Timber.tag("subscriptions").i("Purchase success activated. Sku: $sku, TrialDay: $trialDay, token: $token")
            }
            .doOnError {
                val code = it.code()
                val message = it.toString()
                val isExistsGooglePlayService = packageAnalyser.googleServiceExists()
                val googleServiceVersion = packageAnalyser.googleServiceVersion()
                val googlePlayStoreExists = packageAnalyser.googlePlayStoreExists()
                val googlePlayStoreVersion = packageAnalyser.googlePlayStoreVersion()
                eventsLogger.trackEvent(
                    GoogleSubscriptionActivatedUploadedFail(
                        sku,
                        trialDay,
                        code,
                        message,
                        playStoreExists = googlePlayStoreExists,
                        playStoreVersion = googlePlayStoreVersion,
                        googleServiceExists = isExistsGooglePlayService,
                        googleServiceVersion = googleServiceVersion
                    )
                )
                Timber.tag("subscriptions")
                    .e(it, "Error activate purchase. Message: $message, Sku: $sku, TrialDay: $trialDay, Token: $token")
            }
    }

    private fun convertSkuType(skuType: String): ProductType {
        return when(skuType) {
            // One-time products are cached as UNLIMITED and subscriptions as SUBSCRIPTION; any
            // other type is an error.
            BillingClient.SkuType.INAPP -> ProductType.UNLIMITED
            BillingClient.SkuType.SUBS -> ProductType.SUBSCRIPTION
            else -> throw RuntimeException("Unknown google billing skuType: $skuType")
        }
    }

    /**
     * Attaches the presence and version of Play services and the Play Store to every billing error
     * event, so failures can be grouped by device setup.
     */
    private fun sendErrorEvent(code: Int?, message: String?) {
        val isExistsGooglePlayService = packageAnalyser.googleServiceExists()
        val googleServiceVersion = packageAnalyser.googleServiceVersion()
        val googlePlayStoreExists = packageAnalyser.googlePlayStoreExists()
        val googlePlayStoreVersion = packageAnalyser.googlePlayStoreVersion()
        eventsLogger.trackEvent(
            GoogleSubscriptionError(
                code,
                message,
                googlePlayStoreExists,
                googlePlayStoreVersion,
                isExistsGooglePlayService,
                googleServiceVersion)
        )
    }

    private fun findCachePlan(planId: String): SubscriptionRealmItem? {
        return Realm.getDefaultInstance().run {
            // The plan id is matched against the sku field; the row is copied out of Realm so the
            // result stays valid after close.
            val realmItem = where(SubscriptionRealmItem::class.java).equalTo("sku", planId).findFirst()
                ?.let { copyFromRealm(it) }
            close()
            realmItem
        }
    }

}
