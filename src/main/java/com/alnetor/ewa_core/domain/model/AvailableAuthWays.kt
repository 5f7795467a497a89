/*
 * Pairs a language string with a list of AuthServiceId values.
 */
package com.alnetor.ewa_core.domain.model

import com.alnetor.ewa_core.auth.AuthServiceId

data class AvailableAuthWays(
    val language: String,
    val authServiceIds: List<AuthServiceId>
)
