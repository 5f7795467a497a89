/*
 * Holds the sessionId in a mutable, nullable field that defaults to null.
 */
package com.alnetor.ewa_core.prelogin.models

data class SignResponseModelInner(
        var sessionId: String? = null
)
