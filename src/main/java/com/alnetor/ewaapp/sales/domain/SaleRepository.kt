/*
 * Storage contract for sale plans: saving, listing, existence checks, purging by a cutoff date and
 * reading past sales as strings.
 */
package com.alnetor.ewaapp.sales.domain

import com.alnetor.sales_domain.SalePlan
import java.util.Date

interface SaleRepository {

    fun getSalesPlans(): List<SalePlan>

    fun saveSalePlan(salePlan: SalePlan)

    fun isSaleExists(): Boolean

    fun removeOverduePlans(endDate: Date)

    fun getHistorySales(): List<String>
}
