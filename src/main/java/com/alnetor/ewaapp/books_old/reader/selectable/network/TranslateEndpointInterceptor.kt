/*
 * Sends every outgoing request to the endpoint that EndpointProvider currently supplies. The
 * request keeps its own path and query, and its original host is dropped.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.network

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class TranslateEndpointInterceptor(private val endpointProvider: EndpointProvider) : Interceptor {

    companion object {
        const val BASE_URL = "http://fakeurl.xxx/"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // The endpoint is read again on each request, so a change in the provider applies from the
        // next call. A string that is not a valid URL makes toHttpUrlOrNull return null, and the
        // !! then throws.
        val newHost = endpointProvider.provideEndpoint().trim(*charArrayOf()).toHttpUrlOrNull()!!
        // The scheme, host and port come from the endpoint. The path is the endpoint path followed
        // by the request path, so an endpoint path /v2/ and a request path /context give
        // /v2/context. Trimming the slashes keeps the separators from doubling.
        val newUrl = HttpUrl.Builder()
            .scheme(newHost.scheme)
            .host(newHost.host)
            .port(newHost.port)
            .addEncodedPathSegments(newHost.encodedPath.trim('/'))
            .addEncodedPathSegments(url.encodedPath.trim('/'))
            .encodedQuery(url.encodedQuery)
            .build()

        // newBuilder keeps the original method, headers and body, so only the URL changes.
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.url(newUrl)
        Timber.d("New endpoint: %s", newUrl)
        return chain.proceed(requestBuilder.build())
    }
}
