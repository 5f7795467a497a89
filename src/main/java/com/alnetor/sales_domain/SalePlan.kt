/*
 * Describes one subscription plan sale: its start to end window, sale type, language and optional
 * action id.
 */
package com.alnetor.sales_domain

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import java.util.Date

data class SalePlan(
    val plan: SubscriptionPlan,
    val start: Date,
    val end: Date,
    val type: SaleType,
    val language: String,
    val actionId: String?
)
