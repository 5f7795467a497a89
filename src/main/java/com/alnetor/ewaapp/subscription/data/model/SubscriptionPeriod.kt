/*
 * Names the four period units a subscription length can be expressed in, shortest first.
 */
package com.alnetor.ewaapp.subscription.data.model

enum class SubscriptionPeriod {
    DAY, WEEK, MONTH, YEAR
}
