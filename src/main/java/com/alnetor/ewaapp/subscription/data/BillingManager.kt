/*
 * Wraps a Google Play BillingClient for one activity and routes every billing result to a
 * SubscriptionDialogCallback. Every public operation goes through startServiceConnectionIfNeeded,
 * which creates the client lazily and runs the operation at once when connected. Otherwise it
 * queues the operation in connectExecutions until setup finishes. init must run first, because the
 * client can only be built from the activity it stores. destroy drops the client and the queue, so
 * a later operation builds and connects a fresh client.
 */
package com.alnetor.ewaapp.subscription.data

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import java.lang.ref.WeakReference
import java.util.Collections
import timber.log.Timber

/**
 * Registered as the client's PurchasesUpdatedListener in initService, so purchase results from
 * launchBillingFlow arrive in onPurchasesUpdated rather than in the flow methods.
 */
class BillingManager : PurchasesUpdatedListener {

    /**
     * Set in init before any BillingClient can exist, because initService only builds a client
     * once weakActivity holds an activity, and init sets that first. Callbacks from the client
     * therefore never see this field uninitialised.
     */
    private lateinit var subsCallback: SubscriptionDialogCallback
    private lateinit var payloadProvider: PayloadProvider
    /**
     * Held weakly so this manager does not keep the activity alive. Before init it wraps null, so
     * initService creates no client and the flow methods report a missing activity.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)

    /**
     * Null until initService succeeds and again after destroy; every use goes through a safe call,
     * so a null client turns calls into no-ops.
     */
    internal var billingClient: BillingClient? = null

    /**
     * Operations waiting for the client to connect. A non-empty list means a connection attempt is
     * already running, and it doubles as the lock for running those operations.
     */
    private val connectExecutions = Collections.synchronizedList(mutableListOf<() -> Unit>())

    /**
     * Must be called before any other method; calling it again replaces the activity, callback and
     * payload provider but keeps an existing client.
     */
    fun init(
        activity: Activity,
        payload: PayloadProvider,
        callback: SubscriptionDialogCallback
    ) {
        Timber.i("Init Google BillingManager@${System.identityHashCode(this)}")
        this.weakActivity = WeakReference(activity)
        this.subsCallback = callback
        this.payloadProvider = payload
        // Starts connecting right away with an empty action, so later operations usually find the
        // client ready.
        startServiceConnectionIfNeeded {}
    }

    /**
     * A null purchase list on success is passed on as an empty list, so the callback never
     * receives null. Any code other than OK or USER_CANCELED becomes an error built from the
     * result.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("subscriptions")
            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} onPurchaseUpdated. Code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.tag("subscriptions")
                    .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} onPurchaseUpdated - success. Purchases: ${purchases?.map { it.skus }}")
                subsCallback.onSubscriptionSuccess(purchases ?: emptyList())
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag("subscriptions")
                    .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} onPurchaseUpdated - user canceled. Purchases: ${purchases?.map { it.skus }}")
                subsCallback.onSubscriptionCanceled()
            }
            else -> {
                Timber.tag("subscriptions")
                    .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} onPurchaseUpdated - error. Code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}, Purchases: ${purchases?.map { it.skus }}")
                subsCallback.onSubscriptionError(ExceptionCreator.createException(billingResult))
            }
        }
    }

    /**
     * Forwards the client's result and list to the listener unchanged, whether or not the query
     * succeeded; this method only adds logging around it.
     */
    fun querySkuDetailsAsync(
        @BillingClient.SkuType itemType: String,
        skuList: List<String>,
        listener: SkuDetailsResponseListener
    ) {
        startServiceConnectionIfNeeded {
            // A per-call timestamp written to both the request and response logs so they can be
            // matched when several queries overlap.
            val queryId = System.nanoTime()
            Timber.tag("subscriptions")
                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} querySkuDetailsAsync. QueryId: $queryId, $itemType, Skus: $skuList")
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(itemType)
                .build()
            billingClient?.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} querySkuDetailsAsync success result. QueryId: $queryId, Skus: ${skuDetailsList?.map {it.sku} ?: emptyList()}")
                } else {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} querySkuDetailsAsync fail result. QueryId: $queryId, Code: ${billingResult.responseCode}")
                }
                listener.onSkuDetailsResponse(billingResult, skuDetailsList)
            }
        }
    }

    /**
     * Looks up the details for the single skuId, then launches the purchase screen; the purchase
     * outcome later arrives through onPurchasesUpdated. Query failures, a missing activity or a
     * missing SKU go straight to subsCallback.
     */
    fun startPurchaseFlow(skuId: String, @BillingClient.SkuType billingType: String) {
        startServiceConnectionIfNeeded {
            Timber.tag("subscriptions")
                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow. Sku: $skuId. BillingType: $billingType")
            // This nested call runs immediately because the outer action only executes once the
            // client is ready. The synchronized block inside it re-enters the lock this thread
            // already holds, since JVM monitors are reentrant.
            querySkuDetailsAsync(billingType, listOf(skuId)) { queryResponse, skuDetailsList ->
                if (queryResponse.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow success. SkuDetails: ${skuDetailsList?.joinToString()}")
                    val activity = weakActivity.get()
                    if (activity != null) {
                        // The query can succeed yet return no entry for this SKU, so the result is
                        // searched by id rather than taking the first element.
                        val skuDetail = skuDetailsList?.find { it.sku == skuId }
                        if (skuDetail != null) {
                            val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetail)
                                .setObfuscatedAccountId(payloadProvider.getUserId())
                                .build()
                            Timber.tag("subscriptions")
                                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow, start launchBillingFlow(${skuDetail.sku})")
                            billingClient?.launchBillingFlow(activity, flowParams)
                        } else {
                            Timber.tag("subscriptions")
                                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow, failed start launchBillingFlow() because SKU is null")
                            // Reported as an UNKNOWN GoogleBillingException with no wrapped
                            // result, because there is no BillingResult that describes this case.
                            subsCallback.onSubscriptionError(
                                GoogleBillingException(
                                    null,
                                    GoogleBillingErrorType.UNKNOWN,
                                    "SKU is null to launchBillingFlow()"
                                )
                            )
                        }
                    } else {
                        Timber.tag("subscriptions")
                            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow, failed start launchBillingFlow() because activity is null")
                        subsCallback.onSubscriptionError(
                            GoogleBillingException(
                                null,
                                GoogleBillingErrorType.UNKNOWN,
                                "Activity is null to launchBillingFlow()"
                            )
                        )
                    }
                } else if (queryResponse.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow - user cancelled")
                    // A cancelled details query is reported as a user cancellation, the same as a
                    // cancelled purchase in onPurchasesUpdated.
                    subsCallback.onSubscriptionCanceled()
                } else {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startPurchaseFlow - error. Code: ${queryResponse.responseCode}, message: ${queryResponse.debugMessage}")
                    subsCallback.onSubscriptionError(ExceptionCreator.createException(queryResponse))
                }
            }
        }
    }

    /**
     * Same path as startPurchaseFlow, but the flow replaces the subscription identified by
     * oldToken. prorationMode is passed to the library unchecked; oldSkuId is only written to the
     * log.
     */
    fun startUpdatePurchaseFlow(
        skuId: String,
        @BillingClient.SkuType billingType: String,
        oldSkuId: String,
        oldToken: String,
        prorationMode: Int
    ) {
        startServiceConnectionIfNeeded {
            Timber.tag("subscriptions")
                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow. OldSku: $oldSkuId -> Sku: $skuId")
            querySkuDetailsAsync(
                billingType,
                listOf(skuId)
            ) { queryResponse, skuDetailsList ->
                if (queryResponse.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow success. SkuDetails: ${skuDetailsList?.joinToString()}")
                    val activity = weakActivity.get()
                    if (activity != null) {
                        val skuDetail = skuDetailsList?.find { it.sku == skuId }
                        if (skuDetail != null) {
                            // The old purchase token and the proration mode tell the billing flow
                            // which subscription to replace and how to charge for the switch.
                            val updateParams =
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldSkuPurchaseToken(oldToken)
                                    .setReplaceSkusProrationMode(prorationMode)
                                    .build()
                            val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                                .setSubscriptionUpdateParams(updateParams)
                                .setSkuDetails(skuDetail)
                                .setObfuscatedAccountId(payloadProvider.getUserId())
                                .build()
                            Timber.tag("subscriptions")
                                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow, start launchBillingFlow(${skuDetail.sku})")
                            billingClient?.launchBillingFlow(activity, flowParams)
                        } else {
                            Timber.tag("subscriptions")
                                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow, failed start launchBillingFlow() because SKU is null")
                            subsCallback.onSubscriptionError(
                                GoogleBillingException(
                                    null,
                                    GoogleBillingErrorType.UNKNOWN,
                                    "SKU is null to launchBillingFlow()"
                                )
                            )
                        }
                    } else {
                        Timber.tag("subscriptions")
                            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow , failed start launchBillingFlow() because activity is null")
                        subsCallback.onSubscriptionError(
                            GoogleBillingException(
                                null,
                                GoogleBillingErrorType.UNKNOWN,
                                "Activity is null to launchBillingFlow()"
                            )
                        )
                    }
                } else if (queryResponse.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow  - user cancelled")
                    subsCallback.onSubscriptionCanceled()
                } else {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} startUpdatePurchaseFlow  - error. Code: ${queryResponse.responseCode}, message: ${queryResponse.debugMessage}")
                    subsCallback.onSubscriptionError(ExceptionCreator.createException(queryResponse))
                }
            }
        }
    }

    /**
     * Returns the cached purchases for both product types in one map keyed by the SkuType
     * constant, and types with no purchases are dropped. Example: one in-app purchase and no
     * subscriptions gives a map with only the INAPP key. If nothing was bought, or the client is
     * null, the map is empty.
     */
    fun queryPurchases(callback: (Map<String, List<Purchase>>) -> Unit) {
        startServiceConnectionIfNeeded {
            // queryPurchases here is the synchronous library call, so the callback runs on
            // whatever thread executes this action.
            callback(
                listOf<String>(
                    BillingClient.SkuType.INAPP,
                    BillingClient.SkuType.SUBS
                ).map { type ->
                    type to ((billingClient?.queryPurchases(type)?.purchasesList
                        ?: emptyList()))
                }.toMap().filterValues { it.isNotEmpty() }
            )
        }
    }

    /**
     * Use the Google Play Billing Library to make a call to consume a purchase.
     */
    fun consumePurchase(purchaseToken: String, callback: BillingOperationCallback) {
        // The callback hears the outcome once the consume finishes: onSuccess only for OK, and
        // otherwise onError with an exception built from the result.
        startServiceConnectionIfNeeded {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
            Timber.tag("subscriptions")
                .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} start consumePurchase. Token: $purchaseToken")
            billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Timber.tag("subscriptions")
                            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} consumePurchase success. Token: $purchaseToken")
                        callback.onSuccess()
                    }
                    else -> {
                        Timber.tag("subscriptions")
                            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} consumePurchase failed. Code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}, Token: $purchaseToken")
                        callback.onError(ExceptionCreator.createException(billingResult))
                    }
                }
            }
        }
    }

    /**
     * Safe to call repeatedly; with a null client it only logs and clears the queue.
     */
    fun destroy() {
        Timber.i("Destroy Google BillingManager@${System.identityHashCode(this)}")
        // IllegalArgumentException from endConnection is logged and swallowed, so the reference is
        // still dropped and the queue still cleared.
        try {
            billingClient?.endConnection()
        } catch (e: IllegalArgumentException) {
            Timber.tag("subscriptions")
                .e(e)
        }
        Timber.tag("subscriptions")
            .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} destroyed")
        /**
         * Destroy reference BillingClient. On next initialize we must create new instance [BillingClient]
         */
        billingClient = null
        // Queued actions that never ran are discarded and will not fire on a later connection.
        connectExecutions.clear()
    }

    /**
     * Runs onExecuteConnection once the client is connected. An action is run at once, queued
     * behind a connection attempt already in progress, or queued and made to start a new
     * connection.
     */
    private fun startServiceConnectionIfNeeded(onExecuteConnection: () -> Unit) {
        // Creates the client if needed, so an operation after destroy reconnects with a new
        // instance.
        initService()
        if (billingClient != null && billingClient?.isReady == true) {
            // Holding the queue lock here keeps an immediate action from interleaving with queued
            // actions that executeAndClearQueue is running.
            synchronized(connectExecutions) {
                onExecuteConnection.invoke()
            }
            return
        }
        // A non-empty queue means startConnection is already pending, so this action only waits
        // for it instead of starting a second connection.
        synchronized(connectExecutions) {
            if (connectExecutions.isNotEmpty()) {
                connectExecutions.add(onExecuteConnection)
                return
            }
        }
        connectExecutions.add(onExecuteConnection)
        // Only the caller that found the queue empty gets here, so one connection attempt serves
        // every action queued while it runs.
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} success start connected")
                    // Queued actions run on the thread that delivers the setup callback, in the
                    // order they were added.
                    executeAndClearQueue()
                } else {
                    Timber.tag("subscriptions")
                        .i("BillingClient@${billingClient?.let { System.identityHashCode(it) }} failed start connected. Code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                    // On a failed setup no queued action runs; they are dropped, and the error is
                    // reported once to subsCallback however many were waiting.
                    connectExecutions.clear()
                    subsCallback.onSubscriptionError(ExceptionCreator.createException(billingResult))
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.tag("subscriptions")
                    .i("onBillingServiceDisconnected(). BillingClient@${billingClient?.let { System.identityHashCode(it) }}")
                // Clearing the queue after a disconnect means the next operation finds it empty
                // and calls startConnection again.
                connectExecutions.clear()
            }
        })
    }

    /**
     * Runs and clears the queue under the list lock, so an action added during the run cannot be
     * cleared before it has run.
     */
    private fun executeAndClearQueue() {
        synchronized(connectExecutions) {
            connectExecutions.forEach {
                it.invoke()
            }
            connectExecutions.clear()
        }
    }

    /**
     * Does nothing while a client exists; if the activity is gone, no client is created and
     * billingClient stays null.
     */
    private fun initService() {
        if (billingClient == null) {
            val activity = weakActivity.get()
            if (activity != null) {
                // Built from the application context so the client does not hold the activity.
                // enablePendingPurchases is needed before build, and purchase updates are routed
                // to this manager.
                billingClient = BillingClient.newBuilder(activity.applicationContext)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build()
                Timber.tag("subscriptions")
                    .i("BillingManager@{${System.identityHashCode(this)}}. BillingClient@${billingClient?.let { System.identityHashCode(it) }} success created")
            } else {
                Timber.tag("subscriptions")
                    .i("BillingManager@{${System.identityHashCode(this)}}. BillingClient failed created because activity is null")
            }
        }
    }
}
