/*
 * Supplies the app's networking objects to Dagger: one Gson that unwraps "result" envelopes and
 * uses custom deserializers, a pinned OkHttp client for the learning service, and the
 * Retrofit-backed ApiClient, ApiService and LearningApi. Dependencies run in a chain: the
 * LearningEndpointProvider bound in AbstractNetModule feeds the endpoint interceptor, which feeds
 * the learning OkHttpClient, which feeds LearningApi. Every provider is @Singleton, so each object
 * is built once per component and shared.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust
import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.ApiClientImpl
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmStringPair
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.api.LearningApi
import com.alnetor.ewaapp.data.network.interceptors.LearningEndpointInterceptor
import com.alnetor.ewaapp.data.network.parsing.RealmStringDeserializer
import com.alnetor.ewaapp.data.network.parsing.RealmStringPairDeserializer
import com.alnetor.ewaapp.data.network.parsing.WordSelectionCardDeserializer
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.network.interceptor.BrotliInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.realm.RealmList
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import kotlin.jvm.JvmStatic

@Module(includes = [NetModule.AbstractNetModule::class])
object NetModule {

    /**
     * IDENTITY keeps field names as JSON keys unchanged; the RealmList adapter is keyed by the
     * full generic type from TypeToken, so it matches only RealmList<RealmStringPair>, not a raw
     * RealmList or other element types.
     */
    @Provides
    @Singleton
    @JvmStatic
    internal fun providesGson(typeAdapterFactory: TypeAdapterFactory): Gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .registerTypeAdapterFactory(typeAdapterFactory)
            .registerTypeAdapter(WordSelectionCard::class.java, WordSelectionCardDeserializer())
            .registerTypeAdapter(RealmString::class.java, RealmStringDeserializer())
            .registerTypeAdapter(
                object : TypeToken<RealmList<RealmStringPair>>() {}.type,
                RealmStringPairDeserializer()
            )
            .create()

    /**
     * Wraps the unqualified Retrofit, not the learning one below; this single instance is the
     * ApiClient every presenter in PresentersModule receives.
     */
    @Provides
    @Singleton
    @JvmStatic
    internal fun providerApiClient(retrofit: Retrofit, preferencesManager: PreferencesManager): ApiClient {
        return ApiClientImpl(retrofit, preferencesManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun providerQdslHelper(preferencesManager: PreferencesManager): QdslHelper {
        return QdslHelper(preferencesManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun providerFieldsHelper(): FieldsHelper {
        return FieldsHelper()
    }

    @Provides
    @Singleton
    @JvmStatic
    internal fun providesTypeAdapterFactory(): TypeAdapterFactory {
        // For any type, if the JSON is an object whose "result" member is itself an object, the
        // inner object is parsed instead: {"result":{"id":5}} yields id 5, while {"result":[1,2]}
        // or {"result":5} is parsed whole.
        return object : TypeAdapterFactory {
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                // getDelegateAdapter skips this factory and returns the adapter Gson would
                // otherwise choose, so delegating never recurses back here.
                val delegate = gson.getDelegateAdapter(this, type)
                val elementAdapter = gson.getAdapter(JsonElement::class.java)
                // nullSafe() makes a JSON null read as null and a null value write as null without
                // reaching the delegate.
                return object : TypeAdapter<T>() {
                    @Throws(IOException::class)
                    override fun write(out: JsonWriter, value: T) {
                        // Output is not wrapped: values are written exactly as the delegate writes
                        // them.
                        delegate.write(out, value)
                    }

                    @Throws(IOException::class)
                    override fun read(`in`: JsonReader): T {
                        // The value is read into a tree first so its "result" member can be
                        // inspected before choosing what to hand the delegate.
                        var jsonElement: JsonElement = elementAdapter.read(`in`)
                        if (jsonElement.isJsonObject) {
                            val jsonObject = jsonElement.asJsonObject
                            if (jsonObject.has("result") && jsonObject["result"].isJsonObject) {
                                jsonElement = jsonObject["result"]
                            }
                        }
                        // Nested field types are also resolved through this Gson, so a nested
                        // object with an object-valued "result" is unwrapped the same way.
                        return delegate.fromJsonTree(jsonElement)
                    }
                }.nullSafe()
            }
        }
    }

    @JvmStatic
    @Singleton
    @Provides
    @Named("learning_endpoint")
    fun provideLearningEndpointInterceptor(
        @Named("learning_endpoint_provider") endpointProvider: EndpointProvider
    ): Interceptor =
        LearningEndpointInterceptor(endpointProvider)

    /**
     * Interceptors run in the order added, so the endpoint interceptor rewrites the URL before
     * headers, logging and the rest see the request. Only MODERN_TLS is allowed, with no cleartext
     * spec, so a request still on an http URL is refused. Connect, read and write each time out
     * after 20 seconds.
     */
    @Provides
    @Named("learning_http_client")
    @Singleton
    @JvmStatic
    internal fun provideLearningOkHttpClient(
        @Named("learning_endpoint") endpointInterceptor: Interceptor,
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("errors") errorsInterceptor: Interceptor,
        @Named("flipper") flipperInterceptor: Interceptor,
        certificatePinner: CertificatePinner,
        trustMaker: OkHttpTrustMaker
    ): OkHttpClient =
        OkHttpClient.Builder()
            .makeTrust(trustMaker)
            .certificatePinner(certificatePinner)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(endpointInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(errorsInterceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(flipperInterceptor)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .build()

    /**
     * Builds a Retrofit used only for LearningApi, on the learning client with the injected
     * converter and call adapter factories.
     */
    @Provides
    @Singleton
    @JvmStatic
    internal fun providesLearningApi(
        @Named("learning_http_client") okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): LearningApi {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://fakeurl.xxx/") // placeholder, the endpoint interceptor substitutes the real url
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
        return retrofit.create(LearningApi::class.java)
    }

    /**
     * Uses the unqualified Retrofit, not the learning one built above.
     */
    @Provides
    @Singleton
    @JvmStatic
    internal fun provideApiService(
        retrofit: Retrofit
    ): ApiService {
        // Callers receive com.alnetor.ewaapp.data.network.ApiClient wrapped around the Retrofit proxy,
        // not the proxy itself. This class is distinct from com.alnetor.ewaapp.api.ApiClient provided
        // above.
        val apiService = retrofit.create(ApiService::class.java)
        return com.alnetor.ewaapp.data.network.ApiClient(apiService)
    }

    @Module
    interface AbstractNetModule {
        @Binds
        @Singleton
        @Named("learning_endpoint_provider")
        fun provideLearningEndpointProvider(endpointProvider: LearningEndpointProvider): EndpointProvider
    }
}
