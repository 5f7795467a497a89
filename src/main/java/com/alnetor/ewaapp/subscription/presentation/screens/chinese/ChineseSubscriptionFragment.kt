/*
 * Shows a subscription offer screen that fills its views from plans delivered by the presenter.
 * Dependencies are injected through a Dagger component before the base class's onCreate runs, and
 * plans are requested again on every resume. showPlans sorts the received items into a main plan
 * and an optional one-month alternative, and handlePlan wires a checkbox that switches the price
 * texts, the button label and the plan the buy button purchases. The boolean EXTRA_CHECK_BOX
 * argument controls both the reported style and whether a one-month alternative is looked for. No
 * plan state is kept in fields: the listeners capture the plans, and every update finds views by
 * id.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alnetor.ewa_core.api.models.ProductType
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.entity.SkuRowData
import com.alnetor.ewaapp.subscription.presentation.adapter.PriceUtils
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.DaggerChineseSubscriptionComponent
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import javax.inject.Inject
import javax.inject.Provider

/**
 * The constructor's dependencies are used only to build the injection component in onCreate.
 */
class ChineseSubscriptionFragment(
    private val dependencies: ChineseSubscriptionDependencies
) : SubscriptionFragment() {

    @Inject
    override lateinit var eventsLogger: EventsLogger

    @Inject
    override lateinit var payloadProvider: PayloadProvider

    @Inject
    override lateinit var preferencesManager: PreferencesManager

    @Inject
    override lateinit var presenterProvider: Provider<SubscriptionsPresenter>

    /**
     * Read once on first access; missing arguments or an absent key give CHINESE.
     */
    override val style: SubscriptionStyle by lazy {
        if (arguments?.getBoolean(EXTRA_CHECK_BOX) == true) {
            SubscriptionStyle.CHINESE_CHECKBOX
        } else {
            SubscriptionStyle.CHINESE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any
        // base-class lifecycle code runs; reading one earlier throws
        // UninitializedPropertyAccessException.
        DaggerChineseSubscriptionComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.chinesee_subscription_type_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the activity's back handling; does nothing if the fragment is detached.
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_books).setText(requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_books))
        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_words).setText(requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words))

        requireView().findViewById<TextView>(R.id.terms_privacy_text).makePrivacyPolicyText()
    }

    /**
     * Requesting on each resume refreshes the plans after returning to the screen, for example
     * after a purchase flow.
     */
    override fun onResume() {
        super.onResume()
        requestSubscriptions()
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
        } else {
            // Hiding is delayed 200 ms, and the delayed block looks the view up again with safe
            // calls because the fragment's view may be gone by then.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200)
        }
    }

    /**
     * For example, [trial yearly, monthly] gives main = yearly and secondary = monthly, while an
     * empty list leaves the views unchanged.
     */
    override fun showPlans(items: List<SubscriptionRealmItem>) {
        val plans = sortPlans(items)
        val main = plans.firstOrNull()
        val secondary = plans.getOrNull(1)

        if (main != null) {
            handlePlan(main, secondary)
        }
    }

    private fun requestSubscriptions() {
        presenter.requestPlans()
    }

    private fun handlePlan(mainPlan: SubscriptionRealmItem, monthPlan: SubscriptionRealmItem?) {
        if (activity == null) return

        val checkboxLayout = requireView().findViewById<LinearLayout>(R.id.checkbox_layout)

        checkboxLayout.visibility = if (monthPlan != null) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.button_buy).visibility = View.VISIBLE

        val checkBox = requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox)

        // The first render treats the box as unchecked when there is no monthly plan, even if a
        // checked state was restored.
        updateViewsByChecked(
                mainPlan = mainPlan,
                monthPlan = monthPlan,
                isChecked = checkBox.isChecked && monthPlan != null
        )

        // Each showPlans call replaces this listener, so it always uses the latest plans.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            updateViewsByChecked(
                    mainPlan = mainPlan,
                    monthPlan = monthPlan,
                    isChecked = isChecked
            )
        }
        // Tapping the whole row toggles the box, which fires the listener above.
        checkboxLayout.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }

        requireView().findViewById<TextView>(R.id.button_buy).setOnClickListener {
            val isMonthPlan = requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).isChecked

            // The checkbox is read at click time; a checked box with no monthly plan still buys
            // the main plan.
            val plan = if (monthPlan != null && isMonthPlan) {
                monthPlan
            } else {
                mainPlan
            }
            presenter.startPurchaseFlow(plan)
        }
    }

    /**
     * isChecked selects the monthly plan. If it is true while monthPlan is null, the month price
     * and button text stay as they were and only price_info is hidden.
     */
    private fun updateViewsByChecked(
            mainPlan: SubscriptionRealmItem,
            monthPlan: SubscriptionRealmItem?,
            isChecked: Boolean
    ) {
        (if (isChecked) monthPlan else mainPlan)?.let { updatePricePerMonth(it) }
        if (isChecked) {
            // INVISIBLE rather than GONE keeps the view's space reserved.
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.INVISIBLE
        } else {
            updatePriceInfo(mainPlan)
        }
        (if (isChecked) monthPlan else mainPlan)?.let { updateSubscriptionDetail(it) }
    }

    private fun updatePricePerMonth(planModel: SubscriptionRealmItem) {
        // The per-month amount comes from the plan's total price and its period in months.
        val amountPricePerMonth = SkuRowData.amountPricePerMonth(
                planModel.amountPrice,
                planModel.period
        )
        val price = TextFormatter.formatPrice(amountPricePerMonth, planModel.currency)

        // The price and the month label are wrapped separately, then joined with " / ".
        requireView().findViewById<TextView>(R.id.month_price).text =
                price.bidiWrap() + " / " + getString(R.string.subscription_month).bidiWrap()
    }

    private fun updatePriceInfo(planModel: SubscriptionRealmItem) {
        val originalPrice = TextFormatter.formatPrice(planModel.amountPrice, planModel.currency)
        // Trial plans show a renewal text. Periods 6 and 12 have their own strings, and any other
        // period picks a plural form. For example, period 3 selects the form for 3 and formats it
        // with 3 and the full price.
        if (planModel.trialPeriod > 0) {
            requireView().findViewById<TextView>(R.id.price_info).text = when (planModel.period) {
                6 -> {
                    getString(R.string.llc_subscription_prolongation_halfyear,
                            originalPrice)
                }
                12 -> {
                    getString(R.string.llc_subscription_prolongation_year,
                            originalPrice)
                }
                else -> {
                    resources.getQuantityString(R.plurals.llc_subscription_prolongation_months,
                            planModel.period, planModel.period,
                            originalPrice)
                }
            }
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        } else {
            // Without a trial, the text shows the one-time total together with its per-month
            // equivalent.
            val pricePerMonth = TextFormatter.formatPrice(
                    SkuRowData.amountPricePerMonth(
                            planModel.amountPrice,
                            planModel.period
                    ),
                    planModel.currency
            )
            requireView().findViewById<TextView>(R.id.price_info).text =
                    getString(R.string.label_will_be_charged_with_one_time_payment, originalPrice, pricePerMonth)
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        }
    }

    private fun updateSubscriptionDetail(planModel: SubscriptionRealmItem) {
        // Trial plans label the button with their trial description, and other plans get a plain
        // access label.
        requireView().findViewById<TextView>(R.id.button_buy).text =
                if (planModel.trialPeriod > 0) {
                    PriceUtils.getTrialPeriodDescription(context, planModel.trialPeriod)
                } else {
                    getString(R.string.label_get_access_now)
                }
    }

    /**
     * main is the first SUBSCRIPTION with a trial. For example, [A: SUBSCRIPTION, trial 3, period
     * 12; B: SUBSCRIPTION, period 1] gives [A, B] when the checkbox argument is set and [A]
     * otherwise. If no item has a trial, the first item of any type is returned alone, and
     * showPlans then treats it as the main plan.
     */
    private fun sortPlans(items: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {
        val main = items.firstOrNull {
            it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0
        }
        val secondary: SubscriptionRealmItem? = if (main != null && arguments?.getBoolean(EXTRA_CHECK_BOX) == true) {
            // The sku check stops a one-month trial plan from being offered as its own
            // alternative.
            items.firstOrNull { it.type == ProductType.SUBSCRIPTION.name && it.period == 1 && it.sku != main.sku }
        } else if (main == null) {
            items.firstOrNull()
        } else {
            null
        }

        return listOfNotNull(main, secondary)
    }

    companion object {
        /**
         * Argument key read by both style and sortPlans.
         */
        const val EXTRA_CHECK_BOX = "EXTRA_CHECK_BOX"
    }

}
