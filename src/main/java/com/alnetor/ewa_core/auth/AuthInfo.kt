/*
 * Holds two flags: whether the user is authorized and has a language.
 */
package com.alnetor.ewa_core.auth

data class AuthInfo(
    val isAuthorized: Boolean,
    val hasLanguage: Boolean
)
