package com.alnetor.ewaapp.notifications.local.domain.sale

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.models.SubscriptionType

/**
 * Premium is true only for SubscriptionType.PREMIUM; every other subscription maps to false.
 */
private fun User.createParams(): UserParams {
    return UserParams(
        languageCode,
        subscription == SubscriptionType.PREMIUM
    )
}

private data class UserParams(
    val userLang: String = "",
    val premium: Boolean = false
)
