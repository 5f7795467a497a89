/*
 * Holds an introductory offer's display price, numeric amount, cycle count and period value.
 */
package com.alnetor.ewaapp.subscription.domain.entity

data class IntroductoryPriceData(
    val introductoryPrice: String,
    val introductoryAmountPrice: Double,
    val introductoryPriceCycles: Int,
    val introductoryPricePeriod: Int
)
