/*
 * Shows a paywall of up to three trial subscription plans, either inside onboarding or standalone,
 * picking its look from a Style argument. The presenter requests plans in onCreate and returns
 * them through showPlans, which orders them by remote-config plan ids. Setting the plans property
 * rebuilds the list items and preselects the popular plan. Changing the checked index refreshes
 * the policy text. The accept button, the close button and the header are tuned per style and
 * mode, and while in onboarding the button state is reported to the host's PaymentStateHandler.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.common.PageButtonClick
import com.alnetor.ewaapp.onboarding.common.PaymentStateHandler
import com.alnetor.ewaapp.onboarding.common.presentation.models.OnboardingPaymentState
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.ThreeTrialsDiffCallback
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.delegates.TrialAdapterDelegate
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.DaggerThreeTrialsComponent
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.ThreeTrialsDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.transformer.ThreeTrialSubscriptionsTransformer
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.ImageSpanFactory
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.PolicyFactory
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.PriceFormatter
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.empty
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.fragment_trial_subscription.*

import timber.log.Timber

class ThreeTrialsSubscriptionsFragment(
    private val dependencies: ThreeTrialsDependencies
) : SubscriptionFragment(), PageButtonClick {

    //region Inject
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = this.activity?.lifecycle
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Adding an observer to a lifecycle that is already created replays onCreate at
                // once. So this runs once, either now or when the activity is created, and
                // disables the host's payment button while no plans are loaded. It then
                // unregisters itself.
                if (plans.isEmpty()) paymentStateHandler?.handlePaymentButtonState(
                    OnboardingPaymentState(false, false, String.empty)
                )
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the overridden injected properties are
        // already set if the base class reads them there.
        DaggerThreeTrialsComponent.factory()
            .create(dependencies = dependencies)
            .inject(fragment = this)
        super.onCreate(savedInstanceState)
        // Onboarding asks for plans by the onboarding interface language and target language, with
        // missing values sent as empty strings. Otherwise the presenter's default plan request is
        // used.
        if (fromOnboarding) {
            presenter.requestOnboardingPlans(
                onboardingLanguage = preferencesManager.onboardingLanguage ?: String.empty,
                langToLearn = preferencesManager.onboardingLanguageToLearn ?: String.empty
            )
        } else {
            presenter.requestPlans()
        }
    }

    @Inject
    override lateinit var presenterProvider: Provider<SubscriptionsPresenter>

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    override lateinit var preferencesManager: PreferencesManager

    @Inject
    override lateinit var payloadProvider: PayloadProvider

    @Inject
    lateinit var l10nResourcesProvider: L10nResourcesProvider

    @Inject
    override lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var subscriptionsParamsProvider: SubscriptionsParamsProvider

    override val style: SubscriptionStyle
        get() = when (screenStyle) {
            // Maps each local Style one to one onto the shared SubscriptionStyle; the when is
            // exhaustive, so a new Style entry must be added here.
            Style.TREE_TRIALS -> SubscriptionStyle.THREE_TRIALS
            Style.TREE_TRIALS2 -> SubscriptionStyle.THREE_TRIALS2
            Style.TREE_TRIALS3 -> SubscriptionStyle.THREE_TRIALS3
            Style.TREE_TRIALS3_SALE -> SubscriptionStyle.THREE_TRIALS3_SALE
            Style.TREE_TRIALS3_GIFT -> SubscriptionStyle.THREE_TRIALS3_GIFT
            Style.TREE_TRIALS3_FULL_PRICE -> SubscriptionStyle.THREE_TRIALS3_FULL_PRICE
            Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION -> SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP
            Style.TREE_TRIALS3_FULL_PRICE_IOS -> SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS
        }
    //endregion

    //region View methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trial_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both full-price styles get a smaller 10sp policy text; every other style uses 14sp.
        policy_text_view.textSize = when (screenStyle) {
            Style.TREE_TRIALS3_FULL_PRICE,
            Style.TREE_TRIALS3_FULL_PRICE_IOS -> 10f
            else -> 14f
        }
        subscriptionsRecyclerView.adapter = adapter
        configureAcceptButton()
        configureCloseButtonView()
        configureCloseButton(isVisible = true, isEnable = true)
        configureHeader()
        configureContentPositions()
        // After recreation the header visibility saved in onSaveInstanceState is applied directly,
        // so no layout measurement is needed.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_HEADER_VISIBLE)) {
            val isHeaderVisible = savedInstanceState.getBoolean(IS_HEADER_VISIBLE)
            header_image.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
            if (!isHeaderVisible) {
                ImageViewCompat.setImageTintList(
                    close_subscription_image_view,
                    ColorStateList.valueOf(Color.parseColor("#44435d"))
                )
            }
        } else {
            // On a fresh start the header is kept or hidden by measuring how much room the plans
            // container actually gets.
            plans_container.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Layouts with zero height are ignored, and the listener removes itself on
                        // the first real measurement, so the check runs only once.
                        if (view.measuredHeight > 0) {
                            view.removeOnLayoutChangeListener(this)
                            // The threshold is three 96dp rows plus two 16dp gaps, 320dp converted
                            // to pixels. At 2x density a container shorter than 640px hides the
                            // header image and darkens the close icon, which would otherwise sit
                            // on the missing header.
                            val threePriceClientMinHeight =
                                96.dpToPx * 3f + 16.dpToPx * 2f
                            if (view.measuredHeight < threePriceClientMinHeight) {
                                header_image.visibility = View.GONE
                                val closeButton = close_subscription_image_view
                                ImageViewCompat.setImageTintList(
                                    closeButton,
                                    ColorStateList.valueOf(Color.parseColor("#44435d"))
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may already be gone, so the key is written only when the header image still
        // exists.
        header_image?.let { outState.putBoolean(IS_HEADER_VISIBLE, it.isVisible) }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentStateHandler?.handlePaymentButtonState(
            OnboardingPaymentState(false, false, String.empty)
        )
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(isProgressVisible: Boolean) {
        val progressView = progress_layout
        if (isProgressVisible) {
            progressView.visibility = View.VISIBLE
        } else {
            // Hiding is delayed 200ms, and the view is looked up again by then because it may have
            // been destroyed in the meantime.
            progressView.postDelayed({ progress_layout?.visibility = View.GONE }, 200)
        }
    }

    override fun showPlans(plans: List<SubscriptionRealmItem>) {
        if (plans.isEmpty()) {
            Timber.e("Three trial subscriptions plans are empty")
            return
        }
        // The incoming list is reordered to match the remote plan ids. Ids with no matching sku
        // are dropped, and each id takes the first plan with that sku. For ids [b, a] and plans
        // [a, b, c], the result is [b, a]. This assignment triggers the plans observer.
        this.plans = planIds.mapNotNull { id -> plans.firstOrNull { it.sku == id } }
        val remoteParams = subscriptionsParamsProvider
            .provideRemoteSubscriptionParams()
            .canSkip
        // Outside onboarding the else branch evaluates null ?: true, so the button is always
        // visible. In onboarding both visibility and enabling follow the remote canSkip flag.
        configureCloseButton(
            isVisible = if (fromOnboarding) remoteParams else null ?: true,
            isEnable = remoteParams
        )
        buttonAccept.setOnClickListener {
            onProcessedNextButtonClick()
        }
        // Trial days are read from the first plan of the unordered parameter list, not from the
        // reordered property.
        val trialDays = plans.first().trialPeriod
        // The sale style passes null, so the sale header set in configureHeader is kept.
        configureHeaderText(
            if (screenStyle != Style.TREE_TRIALS3_SALE) {
                trialDays
            } else {
                null
            }
        )
        configureButtonText(plans.first().trialPeriod)
        // Reports an enabled payment button carrying the accept button's label, which was set just
        // above.
        paymentStateHandler?.handlePaymentButtonState(
            OnboardingPaymentState(true, false, buttonAccept.text.toString())
        )
    }

    /**
     * Only the top-description style changes the layout. It drops the header's bottom margin and
     * the policy text's top margin, styles the policy text like the header but 2px smaller, and
     * moves it to index 1 of the content layout, right after the first child.
     */
    private fun configureContentPositions() = when (screenStyle) {
        Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION -> {
            (choose_variant_text_view.layoutParams as? LinearLayout.LayoutParams)?.apply {
                setMargins(leftMargin, topMargin, rightMargin, 0)
            }?.also {
                choose_variant_text_view.layoutParams = it
            }
            policy_text_view.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, choose_variant_text_view.textSize - 2)
                typeface = choose_variant_text_view.typeface
                setTextColor(choose_variant_text_view.textColors)
                (layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(leftMargin, 0, rightMargin, bottomMargin)
                }?.also {
                    layoutParams = it
                }
            }
            content_layout.removeView(policy_text_view)
            content_layout.addView(policy_text_view, 1)
        }
        else -> {
            Unit
        }
    }

    override fun onProcessedNextButtonClick(): Boolean {
        // With no checked plan (-1) nothing is purchased and false is returned. Otherwise the
        // checked index points into the reordered plans property.
        return with(lastCheckedIndex) {
            if (this != -1) {
                presenter.startPurchaseFlow(plans[this])
                true
            } else {
                false
            }
        }
    }
    //endregion

    //region Screen configuration
    private fun configureHeaderText(trialDays: Int?) {
        // The day count is both the plural selector and the format argument, so 3 picks the plural
        // form and fills in "3".
        if (trialDays == null) return
        choose_variant_text_view.text = resources.getQuantityString(
            R.plurals.subscriptions_select_variant_after_trial,
            trialDays,
            trialDays
        )
    }

    private fun configureButtonText(trialDays: Int?) {
        if (trialDays == null) return
        buttonAccept.text = resources.getQuantityString(
            R.plurals.subscriptions_try_days_of_free_trial,
            trialDays,
            trialDays
        )
    }

    private fun configureAcceptButton() {
        // In onboarding the button is kept INVISIBLE rather than GONE, so it still takes its
        // layout space.
        buttonAccept.visibility = if (fromOnboarding) View.INVISIBLE else View.VISIBLE
    }

    override fun handleWhenShowError() {
        super.handleWhenShowError()
        // After an error the close button is forced visible and enabled, whatever canSkip said.
        configureCloseButton(isVisible = true, isEnable = true)
    }

    private fun configureCloseButtonView() {
        close_subscription_image_view.apply {
            setImageResource(R.drawable.ic_close)
            setBackgroundResource(R.drawable.ripple_dark_round)
        }
    }

    private fun configureCloseButton(isVisible: Boolean, isEnable: Boolean) {
        close_subscription_image_view.isVisible = isVisible
        // In onboarding a disabled close button still shows but ignores taps. Outside onboarding
        // it always closes the activity.
        if (fromOnboarding) {
            close_subscription_image_view.setOnClickListener {
                if (isEnable) {
                    paymentStateHandler?.cancelPayment()
                }
            }
        } else {
            close_subscription_image_view.setOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun configureHeader() {
        when (screenStyle) {
            Style.TREE_TRIALS3_SALE -> {
                choose_variant_text_view.apply {
                    // The sale header shows a fixed 50 percent in bold 18sp text; the other styles
                    // use normal 15sp text.
                    text = requireContext().getString(
                        R.string.today_sale_percent,
                        50
                    )
                    textSize = 18f
                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                }
            }
            else -> {
                choose_variant_text_view.apply {
                    textSize = 15f
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                }
            }
        }
    }
    //endregion

    //region Interactions with recyclerview
    private fun onCheck(position: Int) {
        // The index is set first, so the observer updates the policy text. Then the items are
        // copied so that only the tapped position is checked, with animation on. Every item here
        // is treated as a TrialAdapterItem.
        lastCheckedIndex = position
        adapter.items = adapter.items
            .mapIndexed { index, item ->
                (item as TrialAdapterItem).copy(
                    checked = index == position,
                    animate = true
                )
            }
    }
    //endregion

    private var plans : List<SubscriptionRealmItem> by Delegates.observable(emptyList()) { _, _, new ->
        val items = threeTrialSubscriptionsTransformer.invoke(subscriptions = new)
        adapter.items = items
        lastCheckedIndex = items.indexOfFirst { (it as? TrialAdapterItem)?.popular == true }
    }

    private var lastCheckedIndex: Int by Delegates.observable(-1) { _, _, new ->
        if (new != -1 && plans.isNotEmpty()) {
            policy_text_view.text = policyFactory.create(plans[new])
        }
    }

    /**
     * Built at construction time; onCheck is the only path from a row tap back into the fragment.
     */
    private val adapter = ListDifferAdapter(
        diffCallback = ThreeTrialsDiffCallback(),
        delegates = setOf(
            TrialAdapterDelegate(onCheck = ::onCheck)
        )
    )

    private val priceFormatter: PriceFormatter by lazy {
        // Created lazily, so the locale comes from the user language at its first use, after
        // injection.
        PriceFormatter(Locale(userLang))
    }

    private val policyFactory: PolicyFactory by lazy {
        PolicyFactory(
            threeTrialsStyle = screenStyle,
            priceFormatter = priceFormatter,
            l10nResourcesProvider = l10nResourcesProvider
        )
    }

    private val threeTrialSubscriptionsTransformer: ThreeTrialSubscriptionsTransformer by lazy {
        ThreeTrialSubscriptionsTransformer(
            subscriptionParams = subscriptionParams,
            threeTrialsStyle = screenStyle,
            locale = Locale(userLang),
            l10nResourcesProvider = l10nResourcesProvider,
            imageSpanFactory = ImageSpanFactory(requireContext()),
            priceFormatter = priceFormatter
        )
    }

    /**
     * Remote subscription parameters are chosen by interface language and by the language being
     * learned, taken from onboarding or regular preferences according to the mode.
     */
    private val subscriptionParams: RemoteSubscriptionParams by lazy {
        remoteConfigUseCase
            .config()
            .getSubscriptionParamsByLangCode(
                languageCode = userLang,
                activeProfile = (if (fromOnboarding) {
                    preferencesManager.onboardingLanguageToLearn
                } else {
                    preferencesManager.languageToLearn
                }) ?: String.empty
            )
    }

    /**
     * Both values come from the arguments on first access, so the fragment must be created with
     * STYLE_EXTRA and ONBOARDING_EXTRA.
     */
    private val screenStyle: Style by lazy { arguments?.get(STYLE_EXTRA) as Style }
    private val fromOnboarding : Boolean by lazy { arguments?.get(ONBOARDING_EXTRA) as Boolean }

    private val paymentStateHandler: PaymentStateHandler?
        get() = (activity as? PaymentStateHandler) ?: (parentFragment as? PaymentStateHandler)

    /**
     * Remembers which button instance was last returned, so the hiding in buttonAccept runs once
     * per view.
     */
    private var acceptButtonView: Button? = null

    private val buttonAccept: Button
        get() {
            // Only the chosen button is hidden on first access for each view;
            // configureAcceptButton then sets its final visibility.
            val button = if (style == SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS) {
                button_accept_ios
            } else {
                button_accept
            }
            // An identity check: after the view is recreated a new Button instance appears and is
            // hidden again.
            if (button !== acceptButtonView) {
                button.visibility = View.INVISIBLE
                acceptButtonView = button
            }
            return button
        }

    private val userLang: String
        get() = if (fromOnboarding) {
            preferencesManager.onboardingLanguage ?: String.empty
        } else {
            preferencesManager.userLang ?: String.empty
        }

    private val planIds: List<String>
        get() = if (fromOnboarding) {
            subscriptionsParamsProvider
                .provideRemoteSubscriptionParams()
                .onboardingPlanIds
        } else {
            subscriptionsParamsProvider
                .provideRemoteSubscriptionParams()
                .planIds
        }

    enum class Style {
        TREE_TRIALS,
        TREE_TRIALS2,
        TREE_TRIALS3,
        TREE_TRIALS3_SALE,
        TREE_TRIALS3_GIFT,
        TREE_TRIALS3_FULL_PRICE,
        TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION,
        TREE_TRIALS3_FULL_PRICE_IOS
    }

    companion object {
        const val ONBOARDING_EXTRA = "ONBOARDING_EXTRA"
        const val STYLE_EXTRA = "STYLE_EXTRA"
        /**
         * Bundle key for the header visibility decided by the layout check.
         */
        private const val IS_HEADER_VISIBLE = "IS_HEADER_VISIBLE"
    }
}
