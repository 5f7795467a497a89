/*
 * A hook that configures an OkHttp client builder in place and returns nothing.
 */
package com.alnetor.ewa_core.network

import okhttp3.OkHttpClient

interface OkHttpTrustMaker {
    fun makeTrustOkHttpClient(clientBuilder: OkHttpClient.Builder)
}
