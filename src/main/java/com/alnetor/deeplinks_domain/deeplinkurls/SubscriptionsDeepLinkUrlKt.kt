/*
 * Builds a SalePlan from the parameters looked up for the app language and the language being
 * learned. The sale starts now and ends validityDuration milliseconds later, so 86,400,000 gives
 * one day. It returns null when the lookup finds nothing.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewa_core.utils.getPropertyByLangCodeAndProfile
import com.alnetor.sales_domain.SalePlan
import com.alnetor.sales_domain.SaleType
import java.util.Date

fun LangWithDeepLinkSubscriptionParams.getSalePlan(
    lang: String,
    langToLearn: String?,
    saleType: SaleType,
): SalePlan? {
    return getPropertyByLangCodeAndProfile(lang, langToLearn, null)
        ?.let { planParams: DeepLinkSubscriptionParam ->
            SalePlan(
                plan = SubscriptionPlan(
                    name = planParams.plan,
                    discount = planParams.discount,
                ),
                start = Date(),
                end = Date(System.currentTimeMillis() + planParams.validityDuration),
                type = saleType,
                language = lang,
                actionId = planParams.id,
            )
        }
}
