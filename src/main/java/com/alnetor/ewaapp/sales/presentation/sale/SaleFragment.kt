/*
 * Shows the sale offer: the old price struck through, the discounted price, a percent badge and a
 * countdown, with buy and close buttons wired to SalePresenter. Dagger fills the logger and
 * presenter in onCreate, and Moxy then takes the presenter from providePresenter, which first
 * passes it the source page and deep-link flag from the arguments. The presenter drives the screen
 * through the SaleView callbacks, and the skip pop-up calls back through skip and buy. In
 * onboarding, closing goes to a PaymentStateHandler host. Success goes to a
 * SubscriptionSuccessCallback host when there is one; otherwise the activity finishes.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alnetor.dialogs.DialogUtils
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.onboarding.common.PaymentStateHandler
import com.alnetor.ewaapp.sales.presentation.SalePercent
import com.alnetor.ewaapp.sales.presentation.SkipSalesDialogFragment
import com.alnetor.ewaapp.sales.presentation.SkipSalesPopUpInteractionListener
import com.alnetor.ewaapp.sales.presentation.sale.di.DaggerSaleFragmentComponent
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentDependencies
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.entity.SkuRowData
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback
import com.alnetor.ewaapp.utils.IntentUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The discounted plan of the current sale with its countdown, in SaleActivity or as the onboarding
 * subscription page (then success and closing go to the onboarding host).
 */
class SaleFragment(
    private val dependencies: SaleFragmentDependencies
) : MvpAppCompatFragment(R.layout.fragment_sale), SaleView, SkipSalesPopUpInteractionListener {

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    @InjectPresenter
    lateinit var presenter: SalePresenter

    @ProvidePresenter
    fun providePresenter(): SalePresenter = presenter.apply {
        // With no arguments the source page is null. The == true check turns a null bundle into
        // false, and getBoolean already gives false for a missing key.
        setupInitParams(arguments?.getString(EXTRA_SOURCE_PAGE), arguments?.getBoolean(EXTRA_FROM_DEEPLINK) == true)
    }

    /**
     * Read again on each access. With no arguments it is false, so close() then finishes the
     * activity.
     */
    private val fromOnboarding get() = arguments?.getBoolean(EXTRA_FROM_ONBOARDING) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, where Moxy asks providePresenter for the presenter.
        DaggerSaleFragmentComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sale_close_button).setOnClickListener { presenter.onCloseClick() }
        view.findViewById<View>(R.id.sale_buy_button).setOnClickListener { presenter.buySale() }
    }

    override fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent) {
        // The discount is passed as a fraction: a SalePercent of 30 gives 0.3f. Dividing by 100f
        // keeps the fraction even when percent is an integer, so 5 gives 0.05, not 0.
        val oldPrice = SkuRowData.amountPriceBeforeDiscount(plan.amountPrice, discount.percent / 100f)
        requireView().findViewById<TextView>(R.id.sale_old_price_text).apply {
            text = TextFormatter.formatPrice(oldPrice, plan.currency)
            // OR-ing keeps the paint flags already set and adds only the strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        requireView().findViewById<TextView>(R.id.sale_price_text).text =
            TextFormatter.formatPrice(plan.amountPrice, plan.currency)
    }

    override fun showPercent(salePercent: SalePercent) {
        requireView().findViewById<ImageView>(R.id.sale_percent_image).setImageResource(salePercent.drawableResId)
    }

    /**
     * Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as
     * "01:02:05". Hours are not wrapped, and %02d is only a minimum width, so 100 hours shows as
     * "100:00:00".
     */
    override fun updateTime(time: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(time)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60
        requireView().findViewById<TextView>(R.id.sale_timer_text).text =
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.sale_progress_layout).isVisible = show
    }

    override fun showError(errorMessage: String) {
        // The dialog callback logs SubscriptionRetryClickAfterError before asking the presenter to
        // retry, so each retry tap is recorded.
        DialogUtils.showErrorDialog(this, errorMessage) {
            eventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            presenter.retryAfterError()
        }
    }

    override fun showFatalError(errorMessage: String) {
        // Unlike showError, the dialog callback closes through the presenter instead of retrying.
        DialogUtils.showErrorDialog(this, errorMessage) { presenter.onClose() }
    }

    override fun goToUpdateGoogleServices() {
        // Opens the store page of the Google Play services package so the user can update it.
        IntentUtils.tryOpenPlayMarket(requireContext(), GOOGLE_SERVICES_PACKAGE)
    }

    override fun close() {
        // Only in onboarding is closing handed to the host. The activity is checked first, then
        // the parent fragment, for a PaymentStateHandler; if neither implements it, nothing
        // happens.
        if (fromOnboarding) {
            ((activity as? PaymentStateHandler) ?: (parentFragment as? PaymentStateHandler))?.cancelPayment()
        } else {
            activity?.finish()
        }
    }

    override fun showSuccess() {
        // Same lookup order as close(): activity first, then parent fragment. This runs whether or
        // not the screen is in onboarding. Without a callback, the activity finishes with
        // RESULT_OK so its caller sees the purchase as successful.
        val callback = (activity as? SubscriptionSuccessCallback) ?: (parentFragment as? SubscriptionSuccessCallback)
        if (callback != null) {
            callback.doOnSubscriptionFinishedWithSuccess()
        } else {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun showSkipPopUp() {
        // The dialog is added to childFragmentManager, so its parent fragment is this one, which
        // implements SkipSalesPopUpInteractionListener.
        SkipSalesDialogFragment.newInstance().show(childFragmentManager, SkipSalesDialogFragment.TAG)
    }

    override fun showCloseButton(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.sale_close_button).isVisible = isVisible
    }

    /**
     * From SkipSalesPopUpInteractionListener: skipping closes through the presenter, the same path
     * the fatal-error dialog takes.
     */
    override fun skip() {
        presenter.onClose()
    }

    override fun buy() {
        presenter.buySale()
    }

    companion object {
        /**
         * Keys read from this fragment's arguments; the bundle must use these exact strings, or
         * the values read as null or false.
         */
        private const val EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE"
        private const val EXTRA_FROM_DEEPLINK = "EXTRA_FROM_DEEPLINK"
        private const val EXTRA_FROM_ONBOARDING = "EXTRA_FROM_ONBOARDING"
        private const val GOOGLE_SERVICES_PACKAGE = "com.google.android.gms"
    }
}
