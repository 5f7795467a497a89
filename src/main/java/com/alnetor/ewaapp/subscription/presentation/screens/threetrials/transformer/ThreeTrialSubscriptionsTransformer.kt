/*
 * Turns a list of SubscriptionRealmItem plans into TrialAdapterItem rows for the three-trials
 * screen, picking texts and styling from the screen Style and the remote subscription params.
 * invoke walks the list once and decides which plans are popular. For each plan it calls the
 * private builders for the period label, the main price, the optional struck-through full price
 * and the per-period price. The builders share only constructor state: discounts, style, locale,
 * localized resources, the image span factory and the price formatter. The class implements a
 * function type, so callers apply it as transformer(plans).
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.transformer

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionPeriod
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.ImageSpanFactory
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils.PriceFormatter
import com.alnetor.ewaapp.utils.extensions.isRTL
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.RemoteSubscriptionParams
import java.util.Locale

class ThreeTrialSubscriptionsTransformer(
    private val subscriptionParams: RemoteSubscriptionParams,
    private val threeTrialsStyle: ThreeTrialsSubscriptionsFragment.Style,
    private val locale: Locale,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val imageSpanFactory: ImageSpanFactory,
    private val priceFormatter: PriceFormatter
) : (List<SubscriptionRealmItem>) -> List<IListItem> {

    /**
     * Keyed by sku; whether it is empty switches invoke between discount-based and position-based
     * popularity.
     */
    private val discounts = subscriptionParams.discounts

    override fun invoke(subscriptions: List<SubscriptionRealmItem>): List<IListItem> {
        // With no discounts and 3 plans, index 3 / 2 = 1 is popular, and with 4 plans index 2 is.
        // With discounts, every plan whose sku is a key is popular, so several or none may be.
        return subscriptions.mapIndexed { index, subscription ->
            // Without configured discounts the middle item is marked as popular
            val popular = discounts.takeIf { it.isNotEmpty() }
                ?.let { it.contains(subscription.sku) }
                ?: (index == subscriptions.size / 2)
            // checked mirrors popular, so popular plans start selected. fullPrice is set only for
            // a popular plan when discounts exist, and then the sku is a key of discounts, which
            // getValue in getFullPrice needs.
            TrialAdapterItem(
                planId = subscription.sku,
                period = createPeriodString(subscription, popular),
                price = createPriceString(subscription),
                fullPrice = subscription.amountPrice
                    .takeIf { popular && discounts.isNotEmpty() }
                    ?.let { getFullPrice(subscription) },
                perMonthPrice = getPricePerMonth(subscription),
                popular = popular,
                checked = popular,
                position = getItemPosition(index, subscriptions.size),
                animate = false,
                isRTL = locale.isRTL,
                priceTextSizeSp = if (threeTrialsStyle == ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS2) 11f else 14f,
                popularText = createPopularString()
            )
        }
    }

    /**
     * Only TREE_TRIALS3_GIFT gets the plural gift text for count 6, with its fullEmoji swapped for
     * an image span; every other style gets the plain popular label.
     */
    private fun createPopularString(): Spanned =
        when(threeTrialsStyle) {
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_GIFT -> {
                val builder = SpannableStringBuilder()
                val fullEmoji = "\uD83C\uDF81"
                val quantityString = l10nResourcesProvider.getQuantityString(
                    R.plurals.subscriptions_gift_free_months_plural,
                    6,
                    6
                )
                // The first occurrence is replaced by a single space, so the characters before it
                // keep their indices, and the one-character span from emojiPosition lands exactly
                // on that space.
                val emojiPosition = quantityString.indexOf(fullEmoji, 0, true)
                builder.append(quantityString.replace(fullEmoji, " "))
                builder.setSpan(
                    imageSpanFactory.create(R.drawable.ic_subscription_gift, 0),
                    emojiPosition,
                    emojiPosition + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                SpannedString(builder)
            }
            else -> SpannedString.valueOf(l10nResourcesProvider.getString(R.string.books_tab_popular))
        }

    private fun createPeriodString(
        subscription: SubscriptionRealmItem,
        popular: Boolean
    ): String {
        // The plural resource and count come from periodInDays by integer division: 14 days as
        // WEEK gives 2, and 90 days as MONTH gives 3.
        val (periodsStringRes, value) = when (subscription.periodType) {
            SubscriptionPeriod.DAY -> R.plurals.changeSubscriptionVC_lblRemainingDays_pluralization to subscription.periodInDays
            SubscriptionPeriod.WEEK -> R.plurals.weeks_plural to subscription.periodInDays / 7
            SubscriptionPeriod.MONTH -> R.plurals.subscription_months_plural to subscription.periodInDays / 30
            // A YEAR plan with period 12 is shown in months, 365 / 30 = 12; other YEAR plans are
            // counted in years, 730 / 365 = 2.
            SubscriptionPeriod.YEAR -> {
                if (subscription.period == 12)
                    R.plurals.subscription_months_plural to subscription.periodInDays / 30
                else
                    R.plurals.subscription_years_plural to subscription.periodInDays / 365
            }
        }
        // The gift style's popular plan shows half its count, by integer division: 12 becomes 6
        // and 3 becomes 1.
        val valueNormalized =
            if (threeTrialsStyle == ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_GIFT && popular)
                value / 2
            else
                value
        return l10nResourcesProvider.getQuantityString(
            periodsStringRes,
            valueNormalized,
            valueNormalized
        )
    }

    /**
     * Index 0 is checked first, so a one-item list yields TOP rather than BOTTOM.
     */
    private fun getItemPosition(index: Int, size: Int): TrialAdapterItem.Position =
        when (index) {
            0 -> TrialAdapterItem.Position.TOP
            size - 1 -> TrialAdapterItem.Position.BOTTOM
            else -> TrialAdapterItem.Position.CENTER
        }

    private fun getPricePerMonth(subscription: SubscriptionRealmItem): String = getPricePerMonth(
        amountPrice = subscription.amountPrice,
        periodInDays = subscription.periodInDays,
        period = subscription.period,
        currency = subscription.currency
    )

    /**
     * The unit comes from subscriptionParams.priceForPeriod, not always month. Every unit scales
     * the per-day price, except MONTH for plans longer than 30 days, which divides the total by
     * period. Example: 60.0 over 365 days with period 12 gives 5.0 under MONTH and 60.0 / 365 * 7
     * ≈ 1.15 under WEEK.
     */
    private fun getPricePerMonth(
        amountPrice: Double,
        periodInDays: Int,
        period: Int,
        currency: String
    ): String {
        val perDayPrice = amountPrice / periodInDays

        val (formatString, pricePerPeriod) = when (subscriptionParams.priceForPeriod) {
            RemoteSubscriptionParams.Period.DAY -> {
                R.string.subscriptions_day to perDayPrice
            }
            RemoteSubscriptionParams.Period.WEEK -> {
                R.string.subscriptions_week to perDayPrice * 7
            }
            RemoteSubscriptionParams.Period.MONTH -> {
                R.string.subscription_month to (if (periodInDays > 30)
                    amountPrice / period
                else
                    perDayPrice * 30)
            }
            RemoteSubscriptionParams.Period.YEAR -> {
                R.string.subscriptions_year to perDayPrice * 365
            }
        }
        // Result reads as formatted price, space, currency, slash, then the unit label uppercased
        // with locale.
        return "${priceFormatter.formatPricePerMonth(pricePerPeriod)} $currency/${
            l10nResourcesProvider.getString(
                formatString
            ).uppercase(locale)
        }"
    }

    /**
     * TREE_TRIALS3_SALE shows the per-period price of double the amount, in red and struck
     * through; all other styles use the overload below.
     */
    private fun createPriceString(subscription: SubscriptionRealmItem): Spanned =
        when (threeTrialsStyle) {
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_SALE -> {
                val builder = SpannableStringBuilder()
                val strikeSpan = StrikethroughSpan()
                // Both spans start at 0 on the empty builder and end at the length after the
                // append, so they cover the whole text.
                val strikeStart = builder.length
                val colorSpan = ForegroundColorSpan(SALE_COLOR)
                val colorStart = builder.length
                builder.append(
                    getPricePerMonth(
                        amountPrice = subscription.amountPrice * 2,
                        periodInDays = subscription.periodInDays,
                        period = subscription.period,
                        currency = subscription.currency
                    )
                )
                builder.setSpan(
                    colorSpan, colorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    strikeSpan,
                    strikeStart,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                SpannedString(builder)
            }
            else -> createPriceString(subscription.amountPrice, subscription.currency)
        }

    private fun createPriceString(
        price: Double,
        currency: String
    ): Spanned {
        val builder = SpannableStringBuilder()
        // For the five listed styles nothing is appended and the result is empty; TREE_TRIALS2
        // gets unstyled text, and every other style gets bold text.
        when (threeTrialsStyle) {
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_SALE,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_TOP_DESCRIPTION,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3_FULL_PRICE_IOS,
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS3 -> {
            }
            ThreeTrialsSubscriptionsFragment.Style.TREE_TRIALS2 ->
                builder.append(priceFormatter.formatPrice(price) + " $currency")
            else -> {
                // Arguments are evaluated left to right, so the start is the length before the
                // append (0) and the end is the length after it.
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    builder.length,
                    builder.append(priceFormatter.formatPrice(price) + " $currency").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SpannedString(builder)
    }

    /**
     * Recovers the undiscounted price as amountPrice * 100 / (100 - discount): 6.0 at discount 40
     * gives 600 / 60 = 10.0. The text comes from the overload above and is struck through, so for
     * styles where that overload appends nothing the result is empty.
     */
    private fun getFullPrice(subscription: SubscriptionRealmItem): Spanned {
        val discount = subscriptionParams.discounts.getValue(subscription.sku).toDouble()
        return SpannableStringBuilder().apply {
            val strikeThroughSpan = StrikethroughSpan()
            val start = length
            append(createPriceString(subscription.amountPrice * 100.0 / (100 - discount), subscription.currency))
            setSpan(
                strikeThroughSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let(::SpannedString)
    }

    companion object {
        /**
         * Parsed once into a color int that all instances share for the sale price span.
         */
        private val SALE_COLOR = Color.parseColor("#f95b5c")
    }
}
