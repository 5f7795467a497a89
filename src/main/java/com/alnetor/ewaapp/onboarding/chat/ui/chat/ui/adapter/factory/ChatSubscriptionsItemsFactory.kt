/*
 * Builds the list items for the chat subscription offer from a payment state: one trial card per
 * plan, then a policy item for the selected plan if one matches, then a button if there is at
 * least one card. The remote params, discount map, locale, price formatter and policy factory are
 * lazy, so the provider calls run on first use rather than at injection, and later builds reuse
 * them. Each card combines a plural period label, a bold price, a struck-through undiscounted
 * price for popular plans, and a per-unit price whose unit comes from remote config.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.strikeThrough
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.SubscriptionButtonItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.SubscriptionPolicyItem
import com.alnetor.ewaapp.subscription.data.model.SubscriptionPeriod
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.PolicyFactory
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.PriceFormatter
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.RemoteSubscriptionParams
import java.util.Locale
import javax.inject.Inject

class ChatSubscriptionsItemsFactory @Inject constructor(
    subscriptionsParamsProvider: SubscriptionsParamsProvider,
    chatLanguagesProvider: ChatLanguagesProvider,
    private val l10nResourcesProvider: L10nResourcesProvider,
) {

    private val threeTrialsStyle = TREE_TRIALS3_FULL_PRICE_IOS

    /**
     * Fetched once on first access; priceForPeriod and discounts are both read from this single
     * instance.
     */
    private val subscriptionParams: RemoteSubscriptionParams by lazy {
        subscriptionsParamsProvider.provideRemoteSubscriptionParams()
    }

    private val discounts: Map<String, Int> by lazy {
        subscriptionParams.discounts
    }

    private val locale: Locale by lazy {
        // Falls back to the English code when no onboarding language is set. Both price formatting
        // and label uppercasing use this locale.
        Locale(chatLanguagesProvider.onboardingLang ?: SupportedLanguages.EN.code)
    }

    private val priceFormatter: PriceFormatter by lazy { PriceFormatter(locale) }

    /**
     * Shares the same lazily built formatter, so policy text and card prices are formatted with
     * the same locale.
     */
    private val policyFactory: PolicyFactory by lazy {
        PolicyFactory(
            threeTrialsStyle = ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS,
            priceFormatter = priceFormatter,
            l10nResourcesProvider = l10nResourcesProvider
        )
    }

    fun createChatSubscriptionsItems(paymentState: ChatPaymentFeature.State): List<IListItem> {
        // A null plan list is handled as empty, which yields an empty result with no policy and no
        // button.
        val subscriptions = paymentState.plans ?: emptyList()
        // Index of the last plan matching the selected id
        var selectedIndex: Int? = null
        val trialItems: List<TrialAdapterItem> = subscriptions.mapIndexed { index, subscription ->
            val isPopular = paymentState.popularPlanIds.any { it == subscription.sku }
            val isSelected = paymentState.selectedPlanId == subscription.sku
            if (isSelected) {
                selectedIndex = index
            }
            create(
                subscription = subscription,
                popular = isPopular,
                itemPosition = getItemPosition(index, subscriptions.size),
                selected = isSelected
            )
        }

        // Null when no plan's sku equals selectedPlanId, so the policy item is then omitted.
        val policyItem: SubscriptionPolicyItem? = selectedIndex
            ?.let { subscriptions[it] }
            ?.let { policyFactory.create(it) }
            ?.let { SubscriptionPolicyItem(it) }

        val button: SubscriptionButtonItem? = trialItems.takeIf { it.isNotEmpty() }?.let {
            SubscriptionButtonItem(
                subscriptionButtonText = l10nResourcesProvider.getString(R.string.subscriptions_try_free_and_subscribe)
            )
        }

        // Order is fixed: all cards first, then the policy text, then the button last.
        return buildList {
            addAll(trialItems)
            policyItem?.let { add(policyItem) }
            button?.let { add(button) }
        }
    }

    private fun create(
        subscription: SubscriptionRealmItem,
        selected: Boolean,
        popular: Boolean,
        itemPosition: TrialAdapterItem.Position,
    ): TrialAdapterItem {
        // The full-price slot is filled only for popular plans and only when some discount is
        // configured; getFullPrice still falls back to the plain price if this sku has no entry.
        return TrialAdapterItem(
            subscription.sku,
            createPeriodString(subscription, popular),
            createPriceString(subscription),
            if (popular && discounts.isNotEmpty()) getFullPrice(subscription) else null,
            getPricePerMonth(subscription),
            selected,
            popular,
            itemPosition,
            false,
            false,
            14f,
            createPopularString()
        )
    }

    private fun createPopularString(): Spanned {
        return SpannedString(l10nResourcesProvider.getString(R.string.subscriptions_best_value))
    }

    private fun createPeriodString(subscription: SubscriptionRealmItem, popular: Boolean): String {
        // Integer division truncates the day counts. For example, WEEK with 14 days gives 2, MONTH
        // with 90 days gives 3, and YEAR with 730 days gives 2.
        val (pluralRes, quantity) = when (subscription.periodType) {
            SubscriptionPeriod.DAY -> Pair(
                R.plurals.changeSubscriptionVC_lblRemainingDays_pluralization,
                subscription.periodInDays
            )

            SubscriptionPeriod.WEEK -> Pair(
                R.plurals.weeks_plural,
                subscription.periodInDays / 7
            )

            SubscriptionPeriod.MONTH -> Pair(
                R.plurals.subscription_months_plural,
                subscription.periodInDays / 30
            )

            SubscriptionPeriod.YEAR -> {
                // A YEAR plan with period 12 is labelled in months, so 365 days becomes 365 / 30 =
                // 12.
                if (subscription.period == 12) {
                    Pair(
                        R.plurals.subscription_months_plural,
                        subscription.periodInDays / 30
                    )
                } else {
                    Pair(
                        R.plurals.subscription_years_plural,
                        subscription.periodInDays / 365
                    )
                }
            }
        }

        // Quantity is passed twice: once to choose the plural form and once as the format
        // argument.
        return l10nResourcesProvider.getQuantityString(pluralRes, quantity, quantity)
    }

    private fun getItemPosition(
        index: Int,
        itemsSize: Int,
    ): TrialAdapterItem.Position {
        // The index 0 case is tested first, so a single plan is TOP rather than BOTTOM.
        return when {
            index == 0 -> TrialAdapterItem.Position.TOP
            index == itemsSize - 1 -> TrialAdapterItem.Position.BOTTOM
            else -> TrialAdapterItem.Position.CENTER
        }
    }

    private fun getPricePerMonth(
        subscription: SubscriptionRealmItem,
    ): String {
        return getPricePerMonth(
            amountPrice = subscription.amountPrice,
            periodInDays = subscription.periodInDays,
            period = subscription.period,
            currency = subscription.currency,
        )
    }

    @Suppress("SameParameterValue")
    private fun getPricePerMonth(
        amountPrice: Double,
        periodInDays: Int,
        period: Int,
        currency: String,
    ): String {
        // This is Double division, so a zero periodInDays produces Infinity or NaN rather than
        // throwing.
        val amountPricePerDay = amountPrice / periodInDays

        // The remote setting chooses the unit that every card's per-unit price is shown in.
        val (priceText, msgRes) = when (subscriptionParams.priceForPeriod) {
            RemoteSubscriptionParams.Period.DAY -> {
                Pair(
                    amountPricePerDay,
                    R.string.subscriptions_day
                )
            }

            RemoteSubscriptionParams.Period.WEEK -> {
                Pair(
                    amountPricePerDay * 7,
                    R.string.subscriptions_week
                )
            }

            RemoteSubscriptionParams.Period.MONTH -> {
                Pair(
                    if (periodInDays > 30) {
                        // Plans longer than 30 days divide by the period count rather than by
                        // days. For example, 59.99 with period 12 gives about 5.00.
                        amountPrice / period
                    } else {
                        // Shorter plans are scaled from the daily price. For example, a 7-day plan
                        // at 4.99 gives 4.99 / 7 * 30 ≈ 21.39.
                        30 * amountPricePerDay
                    },
                    R.string.subscription_month
                )
            }

            RemoteSubscriptionParams.Period.YEAR -> {
                Pair(
                    amountPricePerDay * 365L,
                    R.string.subscriptions_year
                )
            }
        }

        // The result is the formatted amount, a space, the currency, a slash, and the unit label
        // uppercased with the chat locale.
        return "${priceFormatter.formatPricePerMonth(priceText)} $currency/${
            l10nResourcesProvider.getString(msgRes).uppercase(locale)
        }"
    }

    private fun createPriceString(subscription: SubscriptionRealmItem): Spanned {
        return createPriceString(subscription.amountPrice, subscription.currency)
    }

    private fun createPriceString(price: Double, currency: String): Spanned {
        return buildSpannedString {
            bold {
                // The currency is appended after the formatted amount and is included inside the
                // bold span.
                append(priceFormatter.formatPrice(price) + " " + currency)
            }
        }
    }

    // Restores the undiscounted price from the plan's discount percentage.
    private fun getFullPrice(subscription: SubscriptionRealmItem): Spanned {
        val discountOfPlan = discounts[subscription.sku]
        // The price is divided by the remaining share. For example, 30 at a 40 discount gives 3000
        // / 60 = 50. A discount of 100 gives Infinity, which the filter rejects, so the sale price
        // is used, as it is when the sku has no discount.
        val fullAmountPrice = discountOfPlan?.let {
            (subscription.amountPrice * 100.0) / (100.0 - discountOfPlan)
        }?.takeIf { !it.isInfinite() && !it.isNaN() } ?: subscription.amountPrice
        return buildSpannedString {
            strikeThrough {
                // The strikethrough wraps the bold span, so the old price appears both bold and
                // crossed out.
                append(createPriceString(fullAmountPrice, subscription.currency))
            }
        }
    }

    companion object {
        private const val TREE_TRIALS3_FULL_PRICE_IOS = "TREE_TRIALS3_FULL_PRICE_IOS"
    }
}
