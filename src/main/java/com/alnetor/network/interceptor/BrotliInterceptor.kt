/*
 * Asks the server for Brotli or gzip and decodes the response body itself, as long as the caller
 * set no Accept-Encoding and the method is not HEAD. Other requests pass through untouched.
 * Decoded responses lose their encoding and length headers.
 */
package com.alnetor.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import timber.log.Timber

object BrotliInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (originalRequest.header("Accept-Encoding") == null && originalRequest.method != "HEAD") {
            val response = chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "br,gzip").build())
            uncompress(response)
        } else {
            chain.proceed(originalRequest)
        }
    }

    private fun uncompress(response: Response): Response {
        // A response without a body is returned as it is.
        val body = response.body ?: return response

        return response.header("Content-Encoding")?.let {
            val source = if (it.equals("br", ignoreCase = true)) {
                try {
                    // The first decoder reads through a peek of the source and consumes nothing.
                    // If it throws, the gzip fallback still reads the body from its start.
                    BrotliInputStream(body.source().peek().inputStream()).close()
                    BrotliInputStream(body.source().inputStream()).source().buffer()
                } catch (e: Throwable) {
                    Timber.i(e, "Brotli uncompress error. Use gzip...")
                    GzipSource(body.source()).buffer()
                }
            } else if (it.equals("gzip", ignoreCase = true)) {
                GzipSource(body.source()).buffer()
            } else {
                // This returns from uncompress, not just from the let, so unknown encodings are
                // returned undecoded.
                return response
            }

            // The decoded size is unknown, so Content-Length is dropped and -1 is passed as the
            // length. Dropping Content-Encoding keeps later code from decoding a second time.
            response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(source.asResponseBody(body.contentType(), -1))
                .build()
        } ?: response
    }
}
