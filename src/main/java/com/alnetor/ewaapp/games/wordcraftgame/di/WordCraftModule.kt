/*
 * Supplies the objects of the word-craft graph. It builds a dedicated Retrofit stack whose OkHttp
 * client puts an endpoint interceptor ahead of the header, logging, error, Brotli and Flipper
 * interceptors. On that stack sit the API, repository, interactor and analytics, along with a game
 * restriction tied to the user's language and share and rate dialog builders collected into a set.
 * Everything is @WordCraftScope, so each component instance creates each object at most once and
 * then reuses it. The abstract inner module binds interfaces to their implementations.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.games.restrictions.GameRestrictionImpl
import com.alnetor.commonui.games.restrictions.RestrictionCounter
import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.data.network.api.WordCraftApi
import com.alnetor.ewaapp.data.network.interceptors.WordCraftEndpointInterceptor
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftRepositoryImpl
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateAppControllerImpl
import com.alnetor.ewaapp.rate.ShowRateRepository
import com.alnetor.ewaapp.rate.TimeToShowRate
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.rate.newdialog.factory.RateDialogBuilder
import com.alnetor.ewaapp.rate.old.PleaseRateDialogFactory
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.network.interceptor.BrotliInterceptor
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.share.di.ShareDependencies
import com.alnetor.share.ui.factory.ShareDialogBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlin.jvm.JvmStatic
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [WordCraftModule.Abstract::class])
object WordCraftModule {

    /**
     * Because this is scoped, every consumer in the graph gets the same Flowable returned by
     * getCacheUser instead of asking the interactor again.
     */
    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideUserFlowable(userInteractor: UserInteractor): Flowable<User> {
        return userInteractor.getCacheUser()
    }

    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideWordCraftApiService(retrofit: Retrofit): WordCraftApi {
        return retrofit.create<WordCraftApi>(WordCraftApi::class.java)
    }

    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideRetrofitWordCraft(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        // Retrofit tries converters in the order they are added, so ScalarsConverterFactory
        // handles String and primitive bodies before the injected converter factory sees them.
        // Requests built from this base URL pass first through the endpoint interceptor added in
        // providesWordCraftOkHttpClient.
        return Retrofit.Builder()
            .baseUrl("http://fakeurl.xxx/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }

    @Provides
    @WordCraftScope
    @JvmStatic
    fun providesWordCraftOkHttpClient(
        endpointInterceptor: Interceptor,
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
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()

    /**
     * The endpoint provider comes from the Abstract binding to WordcraftEndpointProvider, so this
     * interceptor and WordCraftInteractor share one scoped instance.
     */
    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideWordCraftEndpointInterceptor(
        endpointProvider: EndpointProvider
    ): Interceptor = WordCraftEndpointInterceptor(endpointProvider)

    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideWordCraftAnalytics(eventsLogger: EventsLogger): WordCraftAnalytics {
        return WordCraftAnalytics(eventsLogger)
    }

    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideWordCraftInteractor(
        wordCraftRepository: WordCraftRepository,
        wordCraftAnalytics: WordCraftAnalytics,
        userInteractor: UserInteractor,
        endpointProvider: EndpointProvider
    ): WordCraftInteractor =
        WordCraftInteractor(
            wordCraftRepository = wordCraftRepository,
            wordCraftAnalytics = wordCraftAnalytics,
            userInteractor = userInteractor,
            endpointProvider = endpointProvider
        )

    /**
     * The language code is read from getUser only once, when the restriction is first requested.
     * Because the result is scoped, a later language change is not seen until the component is
     * rebuilt. The counter covers only GameType.WORD_CRAFT.
     */
    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideGameRestriction(
        userInteractor: UserInteractor,
        factory: RestrictionCounter.GameTypeAssistedFactory
    ): GameRestriction {
        return GameRestrictionImpl(
            gameRestrictCounter = factory.create(
                userLanguageCode = userInteractor.getUser().languageCode,
                gameType = listOf(GameType.WORD_CRAFT)
            )
        )
    }

    @Module
    interface Abstract {

        /**
         * Requests for WordCraftRepository receive the scoped WordCraftRepositoryImpl, so the
         * interactor and every other user in this graph share one repository.
         */
        @Binds
        @WordCraftScope
        fun provideWordCraftRepository(impl: WordCraftRepositoryImpl): WordCraftRepository

        @Binds
        @WordCraftScope
        fun provideWordcraftEndpointProvider(endpointProvider: WordcraftEndpointProvider): EndpointProvider

    }

    @Provides
    @IntoSet
    @WordCraftScope
    @JvmStatic
    fun provideShareDialogBuilder(dependencies: WordCraftComponent): FragmentBuilder<*> {
        return ShareDialogBuilder(dependencies as ShareDependencies)
    }

    @Provides
    @IntoSet
    @WordCraftScope
    @JvmStatic
    fun provideRateDiaogBuilder(dependencies: WordCraftComponent): FragmentBuilder<*> {
        return RateDialogBuilder(dependencies as RateDialogDependencies)
    }

    @Provides
    @IntoSet
    @WordCraftScope
    @JvmStatic
    fun providePleaseRateDialogBuilder(dependencies: WordCraftComponent): FragmentBuilder<*> {
        return PleaseRateDialogFactory.createFactory(dependencies as PleaseRateDialogDependencies)
    }

    /**
     * Built from the show-rate repository and the install-date helper, and handed to
     * provideRateAppController as its single scoped instance.
     */
    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideTimeToShowRate(
        showRateRepository: ShowRateRepository,
        installDateStorageHelper: InstallDateStorageHelper
    ): TimeToShowRate {
        return TimeToShowRate(
            rateRepository = showRateRepository,
            installDateStorageHelper = installDateStorageHelper
        )
    }

    @Provides
    @WordCraftScope
    @JvmStatic
    fun provideRateAppController(
        userInteractor: UserInteractor,
        preferencesManager: PreferencesManager,
        remoteConfigUseCase: RemoteConfigUseCase,
        timeToShowRate: TimeToShowRate
    ): RateAppController {
        // Remote config is queried only at construction, with one config() call for each of the
        // three review settings, and the controller keeps whatever those calls returned.
        return RateAppControllerImpl(
            userInteractor = userInteractor,
            preferencesManager = preferencesManager,
            timeToShowRate = timeToShowRate,
            requestReviewVersion = remoteConfigUseCase.config().requestReviewVersion,
            requestReviewScript = remoteConfigUseCase.config().getReviewVersionScript(),
            googleReviewPopup = remoteConfigUseCase.config().googleReviewPopup
        )
    }
}
