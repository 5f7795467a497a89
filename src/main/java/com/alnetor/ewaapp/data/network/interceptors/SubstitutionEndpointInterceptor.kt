/*
 * Intercepts requests sent to the host "fakeurl.xxx" and sends them to the endpoint from
 * EndpointProvider instead, rewriting them just as LearningEndpointInterceptor does. Unlike that
 * class, it has no @Inject constructor, so it must be built by passing the provider in directly.
 */
package com.alnetor.ewaapp.data.network.interceptors

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class SubstitutionEndpointInterceptor(
    private val endpointProvider: EndpointProvider
) : Interceptor {

    /**
     * Used only for its host; scheme, port and path of this URL play no part in matching.
     */
    private val httpHostToChange = "http://fakeurl.xxx/".trim().toHttpUrlOrNull()!!

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestedUrl = chain.request().url
        // Non-matching requests are forwarded untouched, so other hosts never reach the provider.
        if (httpHostToChange.host != requestedUrl.host) return chain.proceed(chain.request())

        // Queried per request; a value that does not parse as an http or https URL makes !! throw.
        val endpointUrl = endpointProvider.provideEndpoint().trim().toHttpUrlOrNull()!!
        // The endpoint path comes first, then the request path, e.g. "/api/" and "/items" become
        // "/api/items"; the query is copied verbatim.
        val newUrl = HttpUrl.Builder()
            .scheme(endpointUrl.scheme)
            .host(endpointUrl.host)
            .port(endpointUrl.port)
            .addEncodedPathSegments(endpointUrl.encodedPath.trim('/'))
            .addEncodedPathSegments(requestedUrl.encodedPath.trim('/'))
            .encodedQuery(requestedUrl.encodedQuery)
            .build()

        val requestBuilder = chain.request().newBuilder().apply {
            url(newUrl)
        }
        Timber.d("New endpoint: %s", newUrl)
        return chain.proceed(requestBuilder.build())
    }
}
