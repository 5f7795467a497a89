/*
 * Base screen for subscription offers; subclasses supply the injected dependencies, a presenter
 * provider and a style. On first creation it looks up a source page from the host activity or
 * parent fragment, logs a visit event and passes that page to the presenter's init. The presenter
 * then drives the screen through the SubscriptionView methods, which show a retryable error dialog
 * or a blocking services-unavailable dialog whose buttons report back to the host's success
 * callback. Rx scoping is delegated to a held observer, which gets pause, stop and destroy events
 * because the fragment registers itself on its own lifecycle.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.analytics.SubscriptionVisited
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.presentation.SourcePageProvider
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.extensions.getFlavorStringRes
import com.alnetor.ewaapp.utils.extensions.makeHtml
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import timber.log.Timber

abstract class SubscriptionFragment : BaseMoxyFragment(), SubscriptionView, RxAwareLifecycleObserver {

    protected abstract val payloadProvider: PayloadProvider
    protected abstract val eventsLogger: EventsLogger
    protected abstract val preferencesManager: PreferencesManager
    /**
     * All three containers are read from rxLifecycleObserver, so disposables that subclasses add
     * here live in the observer that receives the lifecycle events.
     */
    override val destroyDisposable: CompositeDisposable
        get() = rxLifecycleObserver.destroyDisposable
    override val stopDisposable: CompositeDisposable
        get() = rxLifecycleObserver.stopDisposable
    override val pauseDisposable: CompositeDisposable
        get() = rxLifecycleObserver.pauseDisposable

    /**
     * singleDialog keeps the latest retryable error dialog so a newer error or a services dialog
     * can dismiss it first. fatalDialog keeps the services dialog so a second one is not stacked
     * over it.
     */
    private var singleDialog: AlertDialog? = null
    private var fatalDialog: AlertDialog? = null
    /**
     * The presenter is created through presenterProvider only on first access, and it is stored in
     * Moxy's delegate under the SubscriptionsPresenter class name plus ".presenter".
     */
    private val presenterDelegate = MoxyKtxDelegate<SubscriptionsPresenter>(
        mvpDelegate,
        SubscriptionsPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }
    private val rxLifecycleObserver = RxAwareLifecycleObserverImpl()

    protected val presenter: SubscriptionsPresenter by presenterDelegate

    /**
     * This is declared below presenterDelegate, but the delegate's lambda reads it only when the
     * presenter is first used, so initialization order does not matter here.
     */
    protected abstract val presenterProvider: Provider<SubscriptionsPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering the fragment on its own lifecycle is what makes the annotated onPauseImpl,
        // onStopImpl and onDestroyImpl handlers run.
        lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation, so a restored fragment neither logs another visit nor
        // calls init again.
        if (savedInstanceState == null) {
            // The activity takes precedence over the parent fragment. If neither provides a source
            // page, no visit is logged and presenter.init is never called.
            val callback = (requireActivity() as? SourcePageProvider)
                ?: (parentFragment as? SourcePageProvider)
            val sourcePage = callback?.provideSourcePage()
            sourcePage?.let {
                sendVisitedEvent(it)
                presenter.init(it)
            }
        }
    }

    /**
     * A null style makes sendVisitedEvent log nothing.
     */
    abstract val style: SubscriptionStyle?

    protected open fun handleWhenShowError() {}

    /**
     * Any earlier error dialog is dismissed before it is replaced, so only the latest error shows.
     * Its retry action logs a retry event, then asks the presenter to retry. handleWhenShowError
     * runs after the dialog is created, so subclasses can react.
     */
    final override fun showError(errorMessage: String) {
        singleDialog?.dismiss()
        singleDialog = DialogUtils.showErrorDialog(this, errorMessage) {
            eventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            presenter.retryAfterError()
        }
        handleWhenShowError()
    }

    /**
     * Skipped while a services dialog is already showing. The dialog cannot be cancelled, so it
     * closes only through its buttons: close reports false and OK reports true to
     * doOnPaymentServicesError. If no host implements the callback, it simply dismisses.
     */
    final override fun showFatalError(errorMessage: String) {
        if (fatalDialog?.isShowing != true) {
            singleDialog?.dismiss()
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_services_unavailable, null)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_title).setText(R.string.subscription_services_unavailable_title)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_message).text = errorMessage
            view.findViewById<TextView>(R.id.subscription_services_unavailable_close_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(false)
            }
            view.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(true)
            }
            fatalDialog = DialogUtils.show(AlertDialog.Builder(requireContext()).setView(view).setCancelable(false), this)
        }
    }

    /**
     * Uses the same layout as showFatalError but with a fixed message and an OK label. Close
     * reports false to the callback. OK does not notify the callback; instead it tries to open the
     * Play Store page for "com.google.android.gms".
     */
    final override fun goToUpdateGoogleServices() {
        if (fatalDialog?.isShowing != true) {
            singleDialog?.dismiss()
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_services_unavailable, null)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_title).setText(R.string.subscription_services_unavailable_title)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_message).setText(R.string.google_services_unavailable_message_without_feedback)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setText(R.string.btn_ok)
            view.findViewById<TextView>(R.id.subscription_services_unavailable_close_btn).setOnClickListener {
                fatalDialog?.dismiss()
                mSuccessCallback?.doOnPaymentServicesError(false)
            }
            view.findViewById<TextView>(R.id.subscription_services_unavailable_ok_btn).setOnClickListener {
                view.context?.let { context ->
                    fatalDialog?.dismiss()
                    IntentUtils.tryOpenPlayMarket(context, "com.google.android.gms")
                }
            }
            fatalDialog = DialogUtils.show(AlertDialog.Builder(requireContext()).setView(view).setCancelable(false), this)
        }
    }

    /**
     * The when is used as an expression over the enum, so every SubscriptionStyle needs a branch
     * here. For example, THREE_TRIALS3_SALE is logged as "threeTrials3Sale", and both Chinese
     * styles are logged as "chinese".
     */
    private fun sendVisitedEvent(sourcePage: String) {
        style?.let { style ->
            Timber.tag("subscriptions").i("SubscriptionFragment visited: $style")
            val styleName = when (style) {
                SubscriptionStyle.CHINESE_CHECKBOX, SubscriptionStyle.CHINESE -> "chinese"
                SubscriptionStyle.THREE_TRIALS -> "threeTrials"
                SubscriptionStyle.THREE_TRIALS2 -> "threeTrials2"
                SubscriptionStyle.THREE_TRIALS3 -> "threeTrials3"
                SubscriptionStyle.THREE_TRIALS3_SALE -> "threeTrials3Sale"
                SubscriptionStyle.THREE_TRIALS3_GIFT -> "threeTrials3Gift"
                SubscriptionStyle.THREE_TRIALS3_FULL_PRICE -> "threeTrials3FullPrice"
                SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP -> "threeTrials3FullPriceDescriptionTop"
                SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS -> "threeTrials3FullPriceIos"
            }
            eventsLogger.trackEvent(SubscriptionVisited(sourcePage, styleName))
        }
    }

    /**
     * Puts the flavor-specific legal HTML into the receiver TextView. Links open through
     * tryOpenDocument with the receiver's own context.
     */
    fun TextView.makePrivacyPolicyText() {
        val context = context
        makeHtml(context.getFlavorStringRes(R.string.subscriptions_legal_terms_of_service_and_privacy_policy)) {
            IntentUtils.tryOpenDocument(context, it)
        }
    }

    /**
     * Looked up again on each access, so it follows the current host. The activity is checked
     * first, then the parent fragment; if both fail it is null and every ?. call through it is
     * skipped.
     */
    protected val mSuccessCallback: SubscriptionSuccessCallback?
        get() {
            var callback = activity as? SubscriptionSuccessCallback
            if (callback == null) {
                callback = parentFragment as? SubscriptionSuccessCallback
            }
            return callback
        }

    /**
     * Each lifecycle handler forwards to the held observer, which owns the containers that the
     * untilX extensions add to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyImpl() {
        rxLifecycleObserver.onDestroyImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseImpl() {
        rxLifecycleObserver.onPauseImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStopImpl() {
        rxLifecycleObserver.onStopImpl()
    }

    /**
     * Inside with, this@untilDestroy is the disposable, so the call reaches the observer's
     * extension rather than recursing into this override; the same holds for untilPause and
     * untilStop.
     */
    override fun Disposable.untilDestroy() {
        with(rxLifecycleObserver) { this@untilDestroy.untilDestroy() }
    }

    override fun Disposable.untilPause() {
        with(rxLifecycleObserver) { this@untilPause.untilPause() }
    }

    override fun Disposable.untilStop() {
        with(rxLifecycleObserver) { this@untilStop.untilStop() }
    }
}
