/*
 * Pairs a subscription plan with its SKU row data so they travel together as one value.
 */
package com.alnetor.ewaapp.subscription.data

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.subscription.domain.entity.SkuRowData

data class SkuComplexModel(
    val plan: SubscriptionPlan,
    val skuData: SkuRowData
)
