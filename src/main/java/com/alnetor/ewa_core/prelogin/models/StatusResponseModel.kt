/*
 * Wraps a StatusResponseModelInner under result, which may be null.
 */
package com.alnetor.ewa_core.prelogin.models

data class StatusResponseModel(
        val result: StatusResponseModelInner?
)
