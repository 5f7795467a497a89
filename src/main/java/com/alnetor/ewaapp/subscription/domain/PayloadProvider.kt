package com.alnetor.ewaapp.subscription.domain

/**
 * Read-only view of the values a collector gathers.
 */
interface PayloadProvider {

    val payload: String
    val pushTags: Map<String, String>
    val userId: String
    val sourcePage: String?
    val userLanguage: String
    val isUserMature: Boolean
}
