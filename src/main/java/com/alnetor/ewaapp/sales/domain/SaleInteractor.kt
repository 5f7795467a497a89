/*
 * Wraps SaleRepository so every read first purges plans overdue at the current time, then answers
 * from what remains.
 */
package com.alnetor.ewaapp.sales.domain

import com.alnetor.sales_domain.SalePlan
import java.util.Date
import timber.log.Timber

class SaleInteractor(
    private val saleRepository: SaleRepository
) {

    fun saveSalePlan(salePlan: SalePlan) {
        saleRepository.saveSalePlan(salePlan)
        Timber.i("Save sale plan: $salePlan")
    }

    fun isSaleExists(): Boolean {
        cleanSales()

        return saleRepository.isSaleExists()
    }

    fun getSalePlan(): SalePlan? {
        cleanSales()
        // The earliest start wins: plans starting on day 3 and day 1 give the day-1 plan, and no
        // plans give null.
        return saleRepository.getSalesPlans().minByOrNull { it.start }
    }

    private fun cleanSales() {
        saleRepository.removeOverduePlans(Date())
    }
}
