/*
 * Plugs an OkHttp client into Glide, so images loaded by URL go through a client set up by the
 * injected trust maker. The library's own OkHttp module is excluded so that it does not register a
 * second loader.
 */
package com.alnetor.ewaapp

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust

import java.io.InputStream

import javax.inject.Inject

import okhttp3.OkHttpClient

@Excludes(OkHttpLibraryGlideModule::class)
class EwaGlideModule : AppGlideModule() {

    init {
        // Injects trustMaker at construction, before registerComponents can build the client that
        // needs it.
        EwaApp.appComponent.inject(this)
    }

    @Inject lateinit var trustMaker: OkHttpTrustMaker

    /**
     * Built on first use without locking, at most once per module instance.
     */
    private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.NONE) {
        OkHttpClient.Builder().makeTrust(trustMaker).build()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }

}
