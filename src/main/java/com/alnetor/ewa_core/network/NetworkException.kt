/*
 * Closed hierarchy of network failures that callers can branch on exhaustively with when, each
 * variant keeping the throwable it was built from. Only the API variant carries an HTTP status, an
 * optional numeric error id, raw error data and a message; the others pass an empty message to
 * Exception. Every variant also implements ShowRetryDialogEvent.
 */
package com.alnetor.ewa_core.network

import com.alnetor.ewaapp.ShowRetryDialogEvent
import com.alnetor.extensions.empty

sealed class NetworkException(message: String = String.empty) : Exception(message),
    ShowRetryDialogEvent<NetworkException, Boolean> {
    /**
     * The failure this exception was mapped from.
     */
    abstract val originalException: Throwable

    data class UnknownNetworkException(
        override val originalException: Throwable
    ) : NetworkException()

    data class TimeoutNetworkException(
        override val originalException: Throwable
    ) : NetworkException()

    data class ConnectionNetworkException(
        override val originalException: Throwable
    ) : NetworkException()

    data class SSLInvalidTimeException(
        override val originalException: Throwable
    ) : NetworkException()

    data class ApiNetworkException(
        val code: Int,
        val id: Double? = null,
        val data: Any? = null,
        override val message: String = String.empty,
        override val originalException: Throwable
    ) : NetworkException(message) {

        companion object {
            /**
             * Typed as Double to match the id field.
             */
            const val STUB_SIGN_IN_FAILED_ID: Double = 0.403
        }
    }

}
