/*
 * Wraps a SignResponseModelInner under result, which is declared non-null.
 */
package com.alnetor.ewa_core.prelogin.models

data class SignResponseModel(
        val result: SignResponseModelInner
)
