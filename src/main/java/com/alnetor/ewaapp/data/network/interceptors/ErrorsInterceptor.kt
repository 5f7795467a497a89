/*
 * OkHttp interceptor that inspects every response after its request is sent. It first logs two
 * kinds of failure with session and user context: 401 responses from the word-craft hosts and 403
 * responses for lesson URLs. It then rewrites any 202 response into a 400 that keeps the body, so
 * Retrofit treats it as an HTTP error instead of a success. Exceptions from the chain are logged
 * and rethrown unchanged.
 */
package com.alnetor.ewaapp.data.network.interceptors

import com.alnetor.ewa_core.utils.LoggingUtils
import com.alnetor.ewaapp.managers.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class ErrorsInterceptor(private val preferencesManager: PreferencesManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =

        try {
            // proceed sends the request down the chain; both checks below see the server's
            // original code, before the 202 rewrite.
            chain.proceed(chain.request())
                .also {
                    interceptWordCraftErrors(it)
                    interceptNotAccessError(it)
                }
                .let { response ->
                    // 202 responses are turned into a 400 error
                    if (response.code == SYSTEM_RESPONSE_202_CODE) {
                        Timber.i("Intercept 202 response code -> change to error code.")
                        // Only the code and message change; the same unread body is handed on, and
                        // Retrofit then exposes it as the error body of the failed call.
                        response
                            .newBuilder()
                            .code(ERROR_400_CODE)
                            .message("Intercept 202 code(" + response.request.url + ")")
                            .body(response.body)
                            .build()
                    } else {
                        response
                    }
                }


        } catch (t: Throwable) {
            // Rethrowing after logging keeps the failure on the caller's error path; nothing is
            // swallowed here.
            Timber.i(t, "Error when read network response code")
            throw t
        }

    private fun interceptWordCraftErrors(response: Response) {
        if (response.code == UNAUTHORIZED) {
            val url = response.request.url.toString()
            // Case-sensitive substring match on the full URL, so any path under either v14 base
            // counts, while a differently cased host would not match.
            if (url.contains(WORD_CRAFT_PROD_URL, ignoreCase = false) ||
                url.contains(WORD_CRAFT_DEV_URL, ignoreCase = false)
            ) {
                sendLogByResponse("WordCraft network error", response)
            }
        }
    }

    private fun interceptNotAccessError(response: Response) {
        if (response.code == ACCESS_RESTRICTED) {
            val url = response.request.url.toString()
            // Any URL containing /lessons/ qualifies, such as .../lessons/abc as well as
            // .../lessons/abc/words.
            if (url.contains("/lessons/", ignoreCase = false)) {
                sendLogByResponse("Access forbidden to lesson", response)
            }
        }
    }

    private fun sendLogByResponse(message: String, response: Response) {
        // The request's X-Session-Id and the locally stored session id both pass through
        // LoggingUtils.makeTokenToLogs before logging; a missing header or value is appended as
        // the text null by StringBuilder.
        Timber.e(
            StringBuilder(message).append(". Code:").append(response.code)
                .append(", xSessionId:")
                .append(response.request.header("X-Session-Id")?.let { LoggingUtils.makeTokenToLogs(it) })
                .append(", Local xSessionId:")
                .append(preferencesManager.sessionId?.let { LoggingUtils.makeTokenToLogs(it) })
                .append(", UserId:")
                .append(preferencesManager.userId)
                .append(", UserLang:")
                .append(preferencesManager.userLang)
                .append(", X-System-Language:")
                .append(response.request.header("X-System-Language"))
                .append(", Accept-Language:")
                .append(response.request.header("Accept-Language"))
                .append(", Url:").append(response.request.url.toString()).toString()
        )
    }

    companion object {
        private const val SYSTEM_RESPONSE_202_CODE = 202
        private const val ERROR_400_CODE = 400
        private const val UNAUTHORIZED = 401
        private const val ACCESS_RESTRICTED = 403
        private const val WORD_CRAFT_PROD_URL = "https://wordcraft.service.example/api/v14"
        private const val WORD_CRAFT_DEV_URL = "https://wordcraft.dev.service.example/api/v14"
    }

}
