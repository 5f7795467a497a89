/*
 * OkHttp interceptor that asks for Brotli or gzip bodies and decodes them itself. When a request
 * has no Accept-Encoding header and is not HEAD, it sets "br,gzip", proceeds, and rebuilds the
 * response with a decoded body. Any other request passes through, and its response is returned as
 * received.
 */
package com.alnetor.memento.di.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import timber.log.Timber

object BrotliInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Setting Accept-Encoding here stops OkHttp from decompressing gzip on its own, so
        // uncompress must handle every encoding this header offers.
        if (request.header("Accept-Encoding") == null && request.method != "HEAD") {
            val transparentGzipRequest = chain.request()
                    .newBuilder()
                    .header("Accept-Encoding", "br,gzip")
                    .build()
            val response = chain.proceed(transparentGzipRequest)
            return uncompress(response)
        }
        return chain.proceed(request)
    }

    private fun uncompress(response: Response): Response {
        // A response with no body or no Content-Encoding is returned untouched. So is a response
        // with any encoding other than br or gzip.
        val responseBody = response.body ?: return response

        val contentEncoding = response.header("Content-Encoding") ?: return response

        val unzippedSource =
                when {
                    contentEncoding.equals("br", ignoreCase = true) -> {
                        try {
                            // A decoder is built over a peeked copy first, so a bad Brotli header
                            // throws here without consuming the real body, which stays whole for
                            // the gzip fallback.
                            BrotliInputStream(responseBody.source().peek().inputStream()).close()
                            BrotliInputStream(
                                    responseBody.source().inputStream()
                            )
                                    .source()
                                    .buffer()
                        } catch (brotliError: Throwable) {
                            Timber.i(brotliError, "Brotli uncompress error. Use gzip...")
                            GzipSource(responseBody.source()).buffer()
                        }
                    }
                    contentEncoding.equals("gzip", ignoreCase = true) -> {
                        GzipSource(responseBody.source()).buffer()
                    }
                    else -> return response
                }

        // Both headers are dropped because the body is now decoded and its length is unknown,
        // which the -1 passed to asResponseBody also signals.
        return response
                .newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(responseBody.contentType().let { unzippedSource.asResponseBody(it, -1L) })
                .build()
    }
}
