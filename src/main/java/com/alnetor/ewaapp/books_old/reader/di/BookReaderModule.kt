/*
 * Builds the book reader's object graph for BookReaderComponent. An ApiService-backed
 * BookReaderService feeds BookReaderRepositoryImpl, which both BookPositionalDataSource and
 * BookReaderPresenter receive. A separate chain turns a translate EndpointProvider into an
 * interceptor, then an OkHttpClient, a Retrofit and finally a TranslateApi. Every provider here is
 * scoped to BookReaderScope, so each object is built once per component and shared. @Named
 * qualifiers keep the translate client and Retrofit apart from any unqualified bindings of the
 * same types.
 */
package com.alnetor.ewaapp.books_old.reader.di

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.books_old.reader.data.BookPositionalDataSource
import com.alnetor.ewaapp.books_old.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookContentDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.BookDTO
import com.alnetor.ewaapp.books_old.reader.data.dto.SaveBookReaderPositionDTO
import com.alnetor.ewaapp.books_old.reader.data.net.BookReaderService
import com.alnetor.ewaapp.books_old.reader.data.repository.BookReaderRepositoryImpl
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository
import com.alnetor.ewaapp.books_old.reader.presentation.BackgroundThreadExecutor
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderPresenter
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateApi
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateEndpointInterceptor
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.di.providers.endpoint.TranslateEndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.network.interceptor.BrotliInterceptor

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import javax.inject.Named

import kotlin.jvm.JvmStatic

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module(includes = [BookReaderModule.Abstract::class])
object BookReaderModule {

    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideBookReaderService(apiService: ApiService): BookReaderService {
        // Adapter that passes each call's arguments unchanged to the ApiService method of the same
        // name and returns its Single or Completable as is, with no mapping, caching or threading
        // added.
        return object : BookReaderService {
            override fun getBook(bookId: String, fields: String): Single<ResponseDataWrapper<BookDTO>> {
                return apiService.getBook(bookId, fields)
            }

            override fun getBookContentPart(
                bookId: String,
                limit: Long,
                skip: Long,
                includeText: Boolean
            ): Single<ResponseDataWrapper<BookContentDTO>> {
                return apiService.getBookContentPart(bookId, limit, skip, includeText)
            }

            override fun addWordsToLearn(model: AddWordToLearnRequestDTO): Completable {
                return apiService.addWordsToLearn(model)
            }

            override fun saveBookReadPosition(
                bookId: String,
                model: SaveBookReaderPositionDTO
            ): Completable {
                return apiService.saveBookReadPosition(bookId, model)
            }

            override fun getFullText(url: String): Single<String> {
                return apiService.getFullText(url)
            }

        }
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideBookReaderRepository(
        service: BookReaderService,
        qdslHelper: QdslHelper
    ): BookReaderRepository {
        // Because both this provider and the service are scoped, the repository built here is the
        // single instance handed to both the data source and the presenter.
        return BookReaderRepositoryImpl(service, qdslHelper)
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideBookReaderPresenter(
        readerRepository: BookReaderRepository,
        dataSource: BookPositionalDataSource,
        errorHandler: ErrorHandler,
        audiobookControl: AudiobookControl,
        audiobookRepository: AudiobookRepository,
        readerConfig: ReaderConfig,
        preferencesManager: PreferencesManager,
        eventsLogger: EventsLogger,
        saleInteractor: SaleInteractor,
        selectionController: SelectionController
    ): BookReaderPresenter {
        // Named arguments tie each value to its constructor parameter by name rather than by
        // position.
        return BookReaderPresenter(
            repository = readerRepository,
            dataSource = dataSource,
            errorHandler = errorHandler,
            audiobookControl = audiobookControl,
            audiobookRepository = audiobookRepository,
            readerConfig = readerConfig,
            preferencesManager = preferencesManager,
            eventsLogger = eventsLogger,
            saleInteractor = saleInteractor,
            selectionController = selectionController
        )
    }


    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideBookPositionalDataSource(
        readerRepository: BookReaderRepository
    ): BookPositionalDataSource {
        // Receives the same scoped repository as the presenter, so both work through one
        // repository instance.
        return BookPositionalDataSource(readerRepository)
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideBackGroundExecutor(): Executor {
        // This is an unqualified Executor binding: any Executor injected through this component
        // gets this one instance, and a second unqualified Executor binding would clash with it.
        return BackgroundThreadExecutor()
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    @Named("translate_endpoint_interceptor")
    fun provideTranslateEndpointInterceptor(
        @Named("translate_endpoint_provider")
        endpointProvider: EndpointProvider
    ): Interceptor {
        // The provider arrives through the @Binds entry in Abstract, which maps
        // TranslateEndpointProvider to the translate_endpoint_provider name.
        return TranslateEndpointInterceptor(endpointProvider)
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    @Named("translate_retrofit")
    fun providesTranslateOkHttpClient(
        @Named("translate_endpoint_interceptor")
        endpointInterceptor: Interceptor,
        @Named("headers")
        headersInterceptor: Interceptor,
        @Named("logging")
        loggingInterceptor: Interceptor,
        @Named("errors")
        errorsInterceptor: Interceptor,
        @Named("flipper")
        flipperInterceptor: Interceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order added. The endpoint interceptor
        // therefore sees each request first, and the headers, logging, errors, Brotli and flipper
        // interceptors see the request it produces, with flipper last before the network. Only
        // ConnectionSpec.MODERN_TLS is allowed, so OkHttp refuses cleartext connections. Connect,
        // read and write each time out after 20 seconds.
        return OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(endpointInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(errorsInterceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(flipperInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    @Named("translate_retrofit")
    fun provideRetrofitSelectable(
        @Named("translate_retrofit")
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        // Placeholder base URL; the real host is set by the translate endpoint interceptor
        return Retrofit.Builder()
            .baseUrl("http://fakeurl.xxx/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }

    @Provides
    @BookReaderScope
    @JvmStatic
    fun provideTranslateApiService(
        @Named("translate_retrofit")
        retrofit: Retrofit
    ): TranslateApi {
        // Retrofit builds a proxy implementing TranslateApi from its annotations, and the scope
        // means this happens once per component.
        return retrofit.create(TranslateApi::class.java)
    }

    @Module
    interface Abstract {

        /**
         * TranslateEndpointProvider must itself be obtainable by Dagger. This binding exposes it
         * as the qualified EndpointProvider that the interceptor provider consumes.
         */
        @Binds
        @BookReaderScope
        @Named("translate_endpoint_provider")
        fun provideTranslateEndpointProvider(
            endpointProvider: TranslateEndpointProvider
        ): EndpointProvider
    }


}
