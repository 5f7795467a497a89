/*
 * Provides the app's networking singletons to Dagger: a trust maker built from a certificate
 * bundled in the assets, a certificate pinner, an OkHttp client and a Retrofit instance. Dagger
 * wires them together, so the pinner and trust maker go into the client and the client goes into
 * Retrofit. The client limits connections to modern TLS, runs a fixed chain of interceptors, uses
 * a 5 MiB disk cache that is cleared when the client is built, and allows 20 seconds each to
 * connect, read and write.
 */
package com.alnetor.network.di.moduls

import android.content.Context
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust
import com.alnetor.network.interceptor.BrotliInterceptor
import com.alnetor.network.trust.CustomTrust
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.Retrofit.Builder
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
object NetworkModule {

    @Provides
    @Singleton
    @JvmStatic
    fun providerOkHttpTrustMaker(context: Context): OkHttpTrustMaker {
        // The asset is opened and CustomTrust is built once, when this singleton is first
        // requested. A missing asset makes AssetManager.open throw during provision. Each later
        // call only applies the same CustomTrust to the given builder.
        return object : OkHttpTrustMaker {
            val fileStream = context.assets.open("appewa_com.cer")
            val customTrust = CustomTrust(fileStream)

            override fun makeTrustOkHttpClient(clientBuilder: OkHttpClient.Builder) {
                customTrust.makeTrustClientBuilder(clientBuilder)
            }
        }
    }

    /**
     * Multiplying by a Long makes the product a Long: 5 * 1024 * 1024 = 5,242,880 bytes in the
     * app's cache directory.
     */
    private fun createCache(context: Context) = Cache(context.cacheDir, 5 * 1024 * 1024.toLong())

    @JvmStatic
    @Provides
    @Singleton
    fun providesOkHttpClient(
        context: Context,
        @Named("flipper") flipperInterceptor: Interceptor,
        @Named("endpoint") endpointInterceptor: Interceptor,
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("errors") errorsInterceptor: Interceptor,
        certificatePinner: CertificatePinner,
        okHttpTrustMaker: OkHttpTrustMaker
    ): OkHttpClient {

        // Because the client is a singleton, the cache is emptied once per process, so responses
        // from earlier runs are never reused. If eviction throws, the same Cache is used without
        // clearing.
        val cache: Cache = createCache(context)
        try {
            cache.evictAll()
        } catch (e: IOException) {
            Timber.e(e, "Error when init and clear okhttp cache")
        }


        // Application interceptors run in the order they are added. The endpoint interceptor sees
        // each request first, and BrotliInterceptor sits closest to the network. Brotli therefore
        // decodes bodies before any interceptor added earlier reads them. Because it sets
        // Accept-Encoding itself, OkHttp's own transparent gzip handling is not used for those
        // requests.
        return OkHttpClient.Builder().makeTrust(okHttpTrustMaker)
            .certificatePinner(certificatePinner)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(endpointInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(errorsInterceptor)
            .addInterceptor { chain: Interceptor.Chain ->
                Timber.d(
                    "Network cache statistic. Request count: ${cache.requestCount()}, networkCount: ${cache.networkCount()}, " +
                            "hit count: ${cache.hitCount()}, Max size: ${cache.maxSize()}, size: ${cache.size()}"
                )

                // Only logs the cache counters; the request is passed on unchanged.
                chain.proceed(chain.request())
            }
            .addInterceptor(flipperInterceptor)
            .addInterceptor(BrotliInterceptor)
            .cache(cache)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    @Provides
    @Singleton
    @JvmName("provideRetrofit\$network_release") // the name its generated factory calls
    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        // Retrofit asks converter factories in the order added, so String and primitive bodies go
        // to the scalars converter before the injected factory.
        return Builder()
            .baseUrl("http://fakeurl.xxx/") // placeholder, the real url is substituted by the endpoint interceptor
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }

    @JvmStatic
    @Provides
    @Singleton
    @JvmName("provideCertificatePinner\$network_release")
    internal fun provideCertificatePinner(): CertificatePinner {
        // Hosts matching the pattern, with any number of subdomain labels, are only accepted if
        // the certificate chain contains a public key whose SHA-256 hash equals this pin.
        return CertificatePinner.Builder()
            .add(
                "**.vocab-app.example",
                // SHA-256
                "sha256/JgRwHo6OcJ3ndAC+exV1Z9vqTY1UKoGY56bYs5Axyck="
            ).build()
    }
}
