/*
 * Provides the Retrofit adapters the network layer uses: an RxJava 2 call adapter, so service
 * methods can return Rx types, and a Gson converter that decodes bodies. Types registered below
 * are decoded by their own deserializer, and all other types go through Gson's reflective mapping.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner
import com.alnetor.ewaapp.api.models.response.BookResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmStringPair
import com.alnetor.ewaapp.data.network.parsing.RealmStringDeserializer
import com.alnetor.ewaapp.data.network.parsing.RealmStringPairDeserializer
import com.alnetor.ewaapp.data.network.parsing.ResultResponseDeserializer
import com.alnetor.ewaapp.data.network.parsing.WordSelectionCardDeserializer
import com.alnetor.ewaapp.languagelevel.data.network.deserializers.LessonRangeDeserializer
import com.alnetor.ewaapp.languagelevel.data.network.models.LessonRangeApiResponse
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.memento.data.models.networkmodels.MementoGameResponse
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import io.realm.RealmList
import javax.inject.Singleton
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object DependenciesRetrofitModule {

    /**
     * This provider is not scoped, so each injection gets a new factory. create() gives adapters
     * that run the call synchronously on the subscribing thread.
     */
    @JvmStatic
    @Provides
    internal fun provideCallAdapterFactory2(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @JvmStatic
    @Provides
    @Singleton
    internal fun provideConverterFactory2(): Converter.Factory {
        // IDENTITY naming means JSON keys must match Kotlin field names exactly.
        // registerTypeAdapter matches the exact declared type, so the two List types need
        // parameterized tokens, and RealmList<RealmStringPair> uses an anonymous TypeToken
        // subclass to keep its type argument. A field typed as another collection of the same
        // element would skip these deserializers. One generic ResultResponseDeserializer class
        // serves six registered types.
        val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(TypeToken.getParameterized(List::class.java, LessonRangeApiResponse::class.java).type, LessonRangeDeserializer())
                .registerTypeAdapter(BookResponseModel::class.java, ResultResponseDeserializer<BookResponseModel>())
                .registerTypeAdapter(DictionaryPutResponseModel::class.java, ResultResponseDeserializer<DictionaryPutResponseModel>())
                .registerTypeAdapter(DictionaryResponseModel::class.java, ResultResponseDeserializer<DictionaryResponseModel>())
                .registerTypeAdapter(StatusResponseModelInner::class.java, ResultResponseDeserializer<StatusResponseModelInner>())
                .registerTypeAdapter(SuccessResponseModel::class.java, ResultResponseDeserializer<SuccessResponseModel>())
                .registerTypeAdapter(TypeToken.getParameterized(List::class.java, MementoGameResponse::class.java).type,
                    ResultResponseDeserializer<List<MementoGameResponse>>())
                .registerTypeAdapter(WordSelectionCard::class.java, WordSelectionCardDeserializer())
                .registerTypeAdapter(RealmString::class.java, RealmStringDeserializer())
                .registerTypeAdapter(object : TypeToken<RealmList<RealmStringPair>>() {}.type, RealmStringPairDeserializer())
                .create()
        // Because this provider is a singleton, the Gson instance is built once and converts every
        // request and response body Retrofit passes to this factory.
        return GsonConverterFactory.create(gson)
    }
}
