/*
 * Hosts the subscription screen. It injects its dependencies and may send the user to the sale
 * screen or close for a premium user. Otherwise it lets a Moxy presenter load the subscription
 * parameters and show the matching fragment. Creation runs in a set order: injection, then the
 * fragment factory, then the base onCreate. Only a fresh launch (no saved state) runs the sale and
 * premium checks. The payment controller follows the activity's create, destroy and
 * activity-result calls, and calls back here on success or on a payment services error.
 */
package com.alnetor.ewaapp.subscription.presentation.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionBackClick
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.subscription.di.subscriptions.DaggerSubscriptionsActivityComponent
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.subscription.presentation.SourcePageProvider
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

import timber.log.Timber

class SubscriptionActivity: BaseMoxyActivity(), SubscriptionActivityView,
    SubscriptionSuccessCallback, SourcePageProvider {
    companion object {
        const val EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE"
        /**
         * Builds an intent that carries the source page, which sourcePage later reads back with no
         * null fallback.
         */
        fun newIntent(context: Context, sourcePage: String): Intent{
            return Intent(context, SubscriptionActivity::class.java).apply {
                putExtra(EXTRA_SOURCE_PAGE,sourcePage)
            }
        }

        /**
         * Tag of the hosted subscription fragment; showSubscriptionParams looks it up before
         * adding one.
         */
        const val SUBSCRIPTION_FRAGMENT_TAB = "SUBSCRIPTION_FRAGMENT_TAB"
    }

    @Inject
    lateinit var fragmentfactory: DefaultFragmentFactory
    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi
    @Inject
    lateinit var eventsLogger: EventsLogger
    @Inject
    lateinit var saleInteractor: SaleInteractor
    @Inject
    lateinit var preferencesManager: PreferencesManager
    //PRESENTER
    @Inject
    lateinit var presenterProvider: Provider<SubscriptionActivityPresenter>
    /**
     * Moxy creates the presenter from presenterProvider, so the provider must be injected before
     * the presenter is first needed, which onCreate does first.
     */
    private val presenter: SubscriptionActivityPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val layoutRes = R.layout.subscription_activity
    /**
     * Read on first use; an intent without EXTRA_SOURCE_PAGE makes this throw a
     * NullPointerException.
     */
    private val sourcePage: String by lazy {
        intent.getStringExtra(EXTRA_SOURCE_PAGE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the fragment factory and presenter provider must exist
        // before super.onCreate runs.
        DaggerSubscriptionsActivityComponent.factory()
            .create(dependencies = EwaApp.appComponent)
            .inject(this)
        // Set before super.onCreate so fragments restored after recreation are instantiated
        // through this factory.
        supportFragmentManager.fragmentFactory = fragmentfactory
        super.onCreate(savedInstanceState)
        // Only on a fresh launch: with an active sale, the sale screen replaces this one and gets
        // the same source page.
        if(savedInstanceState == null && saleInteractor.isSaleExists()){
            Timber.i("Open SubscriptionActivity with existing sale -> repla\u0441e it screen to SaleActivity. SourcePage: $sourcePage")
            startActivity(SaleActivity.newIntent(this, sourcePage))
            finish()
            return
        }
        // Premium users are not meant to see this screen: debug builds fail loudly, and other
        // builds close it before the payment controller starts.
        if(savedInstanceState == null && preferencesManager.userSubscriptionType == SubscriptionType.PREMIUM) {
            if (BuildHelper.isDebug()){
                throw RuntimeException("Open subscriptions with premium user")
            } else {
                if(isTaskRoot) {
                    finish()
                } else {
                    finish()
                }
                return
            }
        }
        // Reached only when the activity stays open; the early returns above skip it.
        paymentControllerUi.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment controller sees the result first; only results it reports as not handled
        // reach the base implementation.
        if (paymentControllerUi.onActivityResult(requestCode, resultCode, data).not()) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Logged on every back press, including those triggered by doOnPaymentServicesError.
        eventsLogger.trackEvent(SubscriptionBackClick())
        super.onBackPressed()
    }

    /**
     * Shows a non-cancelable confirmation; its button dismisses it, and any dismissal finishes the
     * activity. RESULT_OK is set at once, so the caller receives it when the activity finishes.
     */
    override fun doOnSubscriptionFinishedWithSuccess() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null)
        dialogView.findViewById<TextView>(R.id.messageView).setText(R.string.subscribe_activated)
        val positiveButton = dialogView.findViewById<View>(R.id.positiveButton)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        positiveButton.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            finish()
        }
        DialogUtils.show(dialog, this)
        setResult(Activity.RESULT_OK)
    }

    /**
     * Both paths leave through onBackPressed, so a back-click event is tracked; with
     * isShowFeedback, the feedback screen is opened afterwards.
     */
    override fun doOnPaymentServicesError(isShowFeedback: Boolean) {
        if(isShowFeedback) {
            onBackPressed()
            startActivity(NewFeedbackActivity.newIntent(this, "Settings", "support"))
        }else{
            onBackPressed()
        }
    }

    /**
     * Exposes the intent's source page through SourcePageProvider.
     */
    override fun provideSourcePage() = sourcePage


    override fun showSubscriptionParams(subscriptionStyle: SubscriptionStyle) {
        // If the fragment already exists, for example after the fragment manager restored it on
        // recreation, it is kept rather than replaced.
        if(supportFragmentManager.findFragmentByTag(SUBSCRIPTION_FRAGMENT_TAB) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The builder picks the fragment class and its arguments from the style.
            val (clazz, args) = SubscriptionFragmentBuilder.build(subscriptionStyle)
            transaction.replace(
                R.id.container,
                clazz.java,
                args,
                SUBSCRIPTION_FRAGMENT_TAB
            )
            // Allows the commit even after the activity state is saved, since the parameters
            // arrive asynchronously; in that case the transaction may be lost.
            transaction.commitAllowingStateLoss()
        }
    }
}
