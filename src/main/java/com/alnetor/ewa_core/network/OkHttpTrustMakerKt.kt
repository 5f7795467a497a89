/*
 * Chainable extension that passes the builder to a trust maker and returns that same builder.
 */
@file:JvmName("OkHttpTrustMakerKt")

package com.alnetor.ewa_core.network

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.makeTrust(trustMaker: OkHttpTrustMaker) =
    apply { trustMaker.makeTrustOkHttpClient(this) }
