/*
 * Produces the policy text for a subscription, chosen by the screen style fixed at construction.
 * The three full-price styles fill a template with the formatted price plus currency and a
 * pluralized period length. Every other style gets a fixed cancel-anytime string. The price
 * follows PriceFormatter's whole-number-or-two-decimals rule.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionPeriod
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

class PolicyFactory(
    private val threeTrialsStyle: ThreeTrialsSubscriptionsFragment.Style,
    private val priceFormatter: PriceFormatter,
    private val l10nResourcesProvider: L10nResourcesProvider
) {
    fun create(subscription: SubscriptionRealmItem): String {
        return when (threeTrialsStyle) {
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS -> {
                // For example, 9.99 with currency USD gives "9.99 USD" under a locale that uses a
                // dot separator, and 10.0 gives "10 USD".
                val price =
                    priceFormatter.formatPrice(subscription.amountPrice) + " " + subscription.currency
                // Counts come from integer division of periodInDays, so 14 days as WEEK give 2,
                // while 10 days would truncate to 1.
                val (pluralResId, value) = when (subscription.periodType) {
                    SubscriptionPeriod.DAY ->
                        R.plurals.changeSubscriptionVC_lblRemainingDays_pluralization to subscription.periodInDays
                    SubscriptionPeriod.WEEK ->
                        R.plurals.weeks_plural to subscription.periodInDays / 7
                    SubscriptionPeriod.MONTH ->
                        R.plurals.subscription_months_plural to subscription.periodInDays / 30
                    SubscriptionPeriod.YEAR ->
                        if (subscription.period == 12) {
                            R.plurals.subscription_months_plural to subscription.periodInDays / 30
                        } else {
                            R.plurals.subscription_years_plural to subscription.periodInDays / 365
                        }
                }
                // value both selects the plural form and fills its placeholder.
                val periodText = l10nResourcesProvider.getQuantityString(pluralResId, value, value)

                l10nResourcesProvider.getString(
                    R.string.three_trials3_full_price_policy,
                    price,
                    periodText
                )
            }
            else -> l10nResourcesProvider.getString(R.string.subscriptions_cancel_anytime)
        }
    }
}
