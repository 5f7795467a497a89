/*
 * Dagger module for the memento network and storage graph. It builds one OkHttp client with a
 * cleared disk cache and a fixed interceptor chain, and wraps that client in Retrofit to create
 * MementoApi. It also builds the Room database and its DAO, and binds MementoRepositoryImpl as
 * MementoRepository. Each provider is scoped to MementoNetworkScope, so each component instance
 * builds these objects once and shares them.
 */
package com.alnetor.memento.di.network

import android.content.Context
import androidx.room.Room
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust
import com.alnetor.memento.data.MIGRATION_1_2
import com.alnetor.memento.data.MementoDataBase
import com.alnetor.memento.data.MementoRepositoryImpl
import com.alnetor.memento.data.dao.MementoDao
import com.alnetor.memento.data.network.MementoApi
import com.alnetor.memento.di.MementoNetworkScope
import com.alnetor.memento.domain.MementoRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module(includes = [MementoNetworkModule.MementoBindModule::class])
object MementoNetworkModule {

    /**
     * Disk cache in the app cache directory, capped at 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private fun createCache(context: Context) = Cache(context.cacheDir, (5 * 1024 * 1024).toLong())

    @MementoNetworkScope
    @Provides
    @JvmStatic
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

        // Cached responses are evicted each time this client is built. If eviction throws
        // IOException, the same Cache is used without clearing.
        val cache = createCache(context)
        try {
            cache.evictAll()
        } catch (E: IOException) {
            Timber.e(E, "Error when init and clear okhttp cache")
        }


        // Logs the cache counters before each request continues. It reads the same Cache instance
        // that is given to the client, so the numbers reflect that client's cache.
        val cacheStatInterceptor = Interceptor { chain ->
            Timber.d("Network cache statistic. " +
                    "Request count: ${cache.requestCount()}, " +
                    "networkCount: ${cache.networkCount()}, " +
                    "hit count: ${cache.hitCount()}, " +
                    "Max size: ${cache.maxSize()}, " +
                    "size: ${cache.size()}")
            chain.proceed(chain.request())
        }

        // Application interceptors run in the order they are added on the way out and in reverse
        // on the way back. So BrotliInterceptor decodes the body before the errors, logging,
        // flipper, headers and endpoint interceptors see the response. All of them sit above the
        // cache, so cached responses also pass through them.
        return OkHttpClient.Builder()
                .makeTrust(trustMaker = okHttpTrustMaker)
                .certificatePinner(certificatePinner)
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                .addInterceptor(endpointInterceptor)
                .addInterceptor(headersInterceptor)
                .addInterceptor(flipperInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(errorsInterceptor)
                .addInterceptor(BrotliInterceptor)
                .addInterceptor(cacheStatInterceptor)
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()
    }

    @MementoNetworkScope
    @Provides
    @JvmStatic
    fun provideRetrofitMemento(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        // Retrofit tries converter factories in the order they are added, so
        // ScalarsConverterFactory handles String and primitive bodies before the injected factory
        // gets a chance.
        return Retrofit.Builder()
            .baseUrl("http://fakeurl.xxx/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }

    @MementoNetworkScope
    @Provides
    @JvmStatic
    fun provideMementoDataBase(context: Context): MementoDataBase  {
        // Room opens the database under this file name. MIGRATION_1_2 must stay registered so that
        // installs at schema version 1 can open at version 2 instead of failing the migration.
        return Room.databaseBuilder(context, MementoDataBase::class.java, "MEMENTO_DATABASE")
                .addMigrations(MIGRATION_1_2)
                .build()
    }

    @MementoNetworkScope
    @Provides
    @JvmStatic
    fun provideMementoDao(database: MementoDataBase): MementoDao = database.getMementoDao()

    @MementoNetworkScope
    @Provides
    @JvmStatic
    fun provideMementoApi(retrofit: Retrofit): MementoApi {
        return retrofit.create(MementoApi::class.java)
    }

    /**
     * Binds methods are abstract, so they live in a separate interface module that the object
     * module includes.
     */
    @Module
    interface MementoBindModule {
        @MementoNetworkScope
        @Binds
        fun provideMementoRepository(impl: MementoRepositoryImpl): MementoRepository
    }
}
