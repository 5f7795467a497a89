/*
 * Recognises sale push messages and turns their data into a SalePlan. parsePushData reads a JSON
 * string under the plans key, takes the first item's name and discount, and builds a PUSH_SALE
 * plan that starts now and lasts validityDuration seconds; it logs and returns null when the data
 * is missing, malformed or out of range.
 */
package com.alnetor.ewaapp.sales.data

import android.content.Intent

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.sales_domain.SalePlan
import com.alnetor.sales_domain.SaleType

import java.util.Date

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object SalesHandler {

    @JvmStatic
    fun isSalesPush(intent: Intent) = intent.hasExtra("google.message_id") &&
            intent.hasExtra("type") &&
            intent.getStringExtra("type") == ""

    /**
     * @param [eventId] id stored as the sale's actionId
     * @param [data] push message data
     * @param [userLanguage] language of current user
     */
    @JvmStatic
    fun parsePushData(eventId: String?, data: Map<*, *>, userLanguage: String): SalePlan? {
        val plansString = try {
            // A missing key or a non-String value makes the cast throw, which is logged and yields
            // null.
            data["plans"] as String
        } catch (e: Throwable){
            Timber.e(e, "Error parse plans & handleDeepLink from push: %s", data)
            return null
        }
        try {
            val plans = JSONObject(plansString)
            // A missing validityDuration reads as 0 and fails the check below; e.g. 3600 gives
            // 3,600,000 ms.
            val validityDuration = plans.optLong("validityDuration") * 1000 //seconds in json, converted to millis
            val items = plans.optJSONArray("items")
            // A missing array returns null here; an empty array makes getJSONObject(0) throw
            // JSONException, caught below.
            if (items?.getJSONObject(0) == null) return null
            val plan = items.getJSONObject(0)
            val name = plan.optString("name")
            val discount = plan.optInt("discount")
            val startTimeMillis = System.currentTimeMillis()
            val endTimeMillis = startTimeMillis + validityDuration
            // Discount must be 1 to 99 inclusive; a missing discount reads as 0 and is rejected.
            return if (validityDuration > 0 && discount in 1..99) {
                SalePlan(
                    plan = SubscriptionPlan(name, discount),
                    start = Date(startTimeMillis),
                    end = Date(endTimeMillis),
                    type = SaleType.PUSH_SALE,
                    language = userLanguage,
                    actionId = (eventId)
                )
            } else {
                Timber.e("Sales data not valid %s", data)
                return null
            }
        } catch (e: JSONException) {
            Timber.e(e, "Handle sales push. Error parsing data")
            return null
        }
    }

}
