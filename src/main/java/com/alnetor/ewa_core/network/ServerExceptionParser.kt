/*
 * Turns a raw request failure into a NetworkException subtype and returns it rather than throwing
 * it. HTTP errors with status 400 or above become ApiNetworkException, with the id, message and
 * data read from the JSON error body. SSL handshake failures are split into certificate-time
 * problems and general connection problems. Host and connect failures, timeouts and anything else
 * each map to their own variant.
 */
package com.alnetor.ewa_core.network

import android.os.Build

import com.google.gson.JsonParser

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateExpiredException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

object ServerExceptionParser {

    @JvmStatic
    @Throws(IOException::class)
    fun parseRequestException(requestError: Throwable): Throwable {

        // Results that are already mapped pass straight through, so feeding a result back in
        // returns the same object.
        if (requestError is NetworkException) {
            return requestError
        }

        return when {
            requestError is HttpException -> {
                val code = requestError.code()
                var message = requestError.message()

                // Statuses below 400 are returned unchanged, not wrapped.
                if (code < 400) {
                    return requestError
                }

                // Reading the body can throw IOException, which propagates as declared. A missing
                // body becomes an empty string, which then fails parsing and leaves the root null.
                val errorBody = requestError.response()?.errorBody()?.string().let { it ?: "" }
                // Any parse failure, including a root that is not an object, yields null instead
                // of escaping.
                val rootJsonObject = try {
                    JsonParser.parseString(errorBody).asJsonObject
                } catch (throwable: Throwable) {
                    null
                }

                // Details are read from a nested "error" object. If it is absent or not an object,
                // the value is null.
                val jsonObject = try {
                    rootJsonObject?.get("error")?.asJsonObject
                } catch (throwable: Throwable) {
                    null
                }

                val errorId: Double? = jsonObject?.get("id")?.asDouble

                // A blank HTTP message is rebuilt from the body. With code "E1" and an empty
                // message, "E1. " trims to "E1". With both empty, ". " trims to "".
                if (message.isBlank()) {
                    val errorCode = jsonObject?.get("code")?.asString.let { it ?: "" }
                    val errorMessage = jsonObject?.get("message")?.asString.let { it ?: "" }
                    message = "$errorCode. $errorMessage"
                    message = message.trim(' ', '.')
                }

                // Holds the inner error object's JSON when present, otherwise the whole root,
                // otherwise null.
                val data = (jsonObject ?: rootJsonObject)?.toString()

                NetworkException.ApiNetworkException(
                    code,
                    errorId,
                    data,
                    message,
                    requestError
                )
            }

            requestError is SSLHandshakeException -> {
                // The certificate cause is looked for two levels down the cause chain, and expiry
                // one level further.
                val sslPeerUnverifiedException = requestError.cause?.cause
                val isExpiredSsl = sslPeerUnverifiedException is CertificateExpiredException ||
                        sslPeerUnverifiedException?.cause is CertificateExpiredException
                // getReason is available only from Android API 24, so older versions skip this
                // check.
                val isExpiredPathSsl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sslPeerUnverifiedException is CertPathValidatorException &&
                            (sslPeerUnverifiedException.reason == CertPathValidatorException.BasicReason.EXPIRED ||
                                    sslPeerUnverifiedException.reason == CertPathValidatorException.BasicReason.NOT_YET_VALID)
                } else {
                    false
                }
                val isTimeValidityFailed = sslPeerUnverifiedException?.message?.contains("timestamp check failed", ignoreCase = true) == true
                val isCertExpired = sslPeerUnverifiedException?.message?.contains("Certificate expired", ignoreCase = true) == true
                // Any one of the four signs selects the time-validity variant. Any other handshake
                // failure counts as a connection failure.
                if (isExpiredSsl || isExpiredPathSsl || isTimeValidityFailed || isCertExpired) {
                    NetworkException.SSLInvalidTimeException(requestError)
                } else {
                    NetworkException.ConnectionNetworkException(requestError)
                }
            }

            requestError is NoRouteToHostException ||
                    requestError is UnknownHostException ||
                    requestError is ConnectException -> NetworkException.ConnectionNetworkException(requestError)

            // Unmatched throwables, including other IOExceptions, fall through to
            // UnknownNetworkException.
            requestError is SocketTimeoutException -> NetworkException.TimeoutNetworkException(requestError)

            else -> NetworkException.UnknownNetworkException(requestError)
        }
    }
}
