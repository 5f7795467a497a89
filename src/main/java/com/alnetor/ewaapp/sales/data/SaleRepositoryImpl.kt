/*
 * Stores sale plans in Realm and sale-action ids in PreferencesManager. Saving replaces all stored
 * plans with the new one and records its actionId; reads convert rows back to SalePlan and drop
 * those that fail. Each method opens the default Realm and closes it before returning.
 */
package com.alnetor.ewaapp.sales.data

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleRepository
import com.alnetor.sales_domain.SalePlan
import com.alnetor.sales_domain.SaleType

import io.realm.Realm

import java.util.Date

import timber.log.Timber

class SaleRepositoryImpl(private val preferencesManager: PreferencesManager): SaleRepository {

    override fun saveSalePlan(salePlan: SalePlan) {
        val salePlanDb = salePlan.convert()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Clearing first keeps only the newest plan; both steps share one transaction.
            it.delete(SalePlanDb::class.java)
            it.insert(salePlanDb)
        }
        // Blank or null ids are skipped; distinct() keeps one copy, e.g. [a, b] plus b stays [a,
        // b].
        salePlan.actionId?.takeIf { it.isNotBlank() }?.let { actionId ->
            preferencesManager.historySales.let {
                preferencesManager.historySales = (it + actionId).distinct()
            }
        }
        realm.close()
    }

    override fun isSaleExists(): Boolean {
        val timeNow = System.currentTimeMillis()
        val realm = Realm.getDefaultInstance()
        // Active means start <= now <= end, with both bounds inclusive.
        val result = realm.where(SalePlanDb::class.java)
            .lessThanOrEqualTo(SalePlanDb::start.name, timeNow)
            .greaterThanOrEqualTo(SalePlanDb::end.name, timeNow)
            .findFirst()
            .let { it != null }
        realm.close()
        return result
    }

    override fun getSalesPlans(): List<SalePlan> {
        val realm = Realm.getDefaultInstance()
        val result = realm.where(SalePlanDb::class.java)
            .findAll()
            .mapNotNull { it.convert() }
        realm.close()
        return result
    }

    override fun getHistorySales(): List<String> {
        return preferencesManager.historySales
    }

    override fun removeOverduePlans(endDate: Date) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realmTransaction ->
            realmTransaction
                .where(SalePlanDb::class.java)
                .lessThanOrEqualTo(SalePlanDb::end.name, endDate.time)
                .findAll()
                .deleteAllFromRealm()
        }
        realm.close()
    }

    private fun SalePlan.convert() = SalePlanDb(
        planName = plan.name,
        planDiscount = plan.discount,
        start = start.time,
        end = end.time,
        typeName = type.name,
        language = language,
        actionId = actionId
    )

    /**
     * Any null required field or unknown type name throws, is logged and gives null; only actionId
     * may be null.
     */
    private fun SalePlanDb.convert() = try {
        SalePlan(
            plan = SubscriptionPlan(name = planName!!, discount = planDiscount!!),
            start = Date(start!!),
            end = Date(end!!),
            type = SaleType.valueOf(typeName!!),
            language = language!!,
            actionId = actionId
        )
    } catch (e: Throwable){
        Timber.d(e)
        null
    }

}
