/*
 * Read-only user id, language and paid flag for analytics consumers.
 */
package com.alnetor.ewa_core.di.providers

interface AnalyticUserInfo {
    val userId: String
    val userLang: String
    val userPaidInfo: Boolean
}
