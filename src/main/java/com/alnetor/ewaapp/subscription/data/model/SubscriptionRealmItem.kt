package com.alnetor.ewaapp.subscription.data.model

import io.realm.RealmObject
import org.joda.time.Period

/**
 * A plan cached by PaymentGoogleController.savePlans: the server plan (sku, discount) with the
 * store's details. rawPeriod is the store's ISO period ("P1W", "P3M", "P1Y").
 */
open class SubscriptionRealmItem : RealmObject() {
    var sku: String = ""
    var type: String = ""
    var price: String? = null
    var currency: String = ""
    var amountPrice: Double = 0.0
    var period: Int = 0
    var rawPeriod: String = ""
    var trialPeriod: Int = 0
    var stripePrice: Double = 0.0
    var stripeCurrency: String? = null
    var discount: Int = 0
    var introductoryAmountPrice: Double = 0.0
    var introductoryPriceCycles: Int = 0
    var introductoryPricePeriod: Int = 0
    var introductoryPrice: String? = null
    var isFeatured: Boolean = false
    var billingType: String = ""

    /** The period's length in days, counting a month as 30 days and a year as 365. */
    val periodInDays: Int
        get() = parsePeriod()?.run { years * 365 + months * 30 + weeks * 7 + days } ?: 0

    /** The largest unit the period is given in. */
    val periodType: SubscriptionPeriod
        get() {
            val period = parsePeriod()
            return when {
                period == null -> SubscriptionPeriod.MONTH
                period.years > 0 -> SubscriptionPeriod.YEAR
                period.months > 0 -> SubscriptionPeriod.MONTH
                period.weeks > 0 -> SubscriptionPeriod.WEEK
                else -> SubscriptionPeriod.DAY
            }
        }

    private fun parsePeriod(): Period? = runCatching { Period.parse(rawPeriod) }.getOrNull()
}
