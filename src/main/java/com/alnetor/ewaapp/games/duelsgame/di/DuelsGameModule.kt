/*
 * Wires the duels game graph under DuelsGameScope, so each binding here is created once per scoped
 * component. Network data flows from the OkHttp client and the EndpointProvider (bound in Abstract
 * to DuelsEndpointProvider) into DuelsNetworkControllerImpl. That controller then feeds
 * DuelsGameInteractor together with the repository, user and remote config sources. Share and rate
 * dialog builders are contributed into one Set of FragmentBuilder, and each is built from
 * DuelsGameComponent itself.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.games.restrictions.GameRestrictionImpl
import com.alnetor.commonui.games.restrictions.RestrictionCounter
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.network.OkHttpTrustMaker
import com.alnetor.ewa_core.network.makeTrust
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.duelsgame.data.DuelsGameRepositoryImpl
import com.alnetor.ewaapp.games.duelsgame.data.DuelsNetworkControllerImpl
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController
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
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module(includes = [DuelsGameModule.Abstract::class])
object DuelsGameModule {
    /**
     * Builds the client used by the duels network controller. OkHttp runs application interceptors
     * in the order they are added, so the logging interceptor sees each request after the headers
     * interceptor has changed it. Listing only MODERN_TLS leaves out CLEARTEXT, so plain-text
     * connections are refused. A read timeout of zero turns the read timeout off, so a quiet
     * connection is not dropped for being idle.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    internal fun providesGameOkHttpClient(
        @Named("headers") headersInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("flipper") flipperInterceptor: Interceptor,
        certificatePinner: CertificatePinner,
        trustMaker: OkHttpTrustMaker
    ): OkHttpClient = OkHttpClient.Builder()
        .makeTrust(trustMaker)
        .certificatePinner(certificatePinner)
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(BrotliInterceptor)
        .addInterceptor(flipperInterceptor)
        .readTimeout(0, TimeUnit.NANOSECONDS)
        .build()

    /**
     * Receives the scoped client above and the EndpointProvider bound in Abstract, so the
     * controller gets DuelsEndpointProvider as its endpoint source.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideWebSocketController(sessionController: SessionController, okHttpClient: OkHttpClient,
                                   endpointProvider: EndpointProvider, gson: Gson
    ): DuelsNetworkController {
        return DuelsNetworkControllerImpl(sessionController, okHttpClient, endpointProvider, gson)
    }

    /**
     * Being scoped, the interactor shares the same network controller and repository instances
     * with every other consumer in this scope.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideDuelsGameManager(
        duelsNetworkController: DuelsNetworkController,
        userInteractor: UserInteractor,
        remoteConfigUseCase: RemoteConfigUseCase,
        duelsGameRepository: DuelsGameRepository,
        eventsLogger: EventsLogger
    ) : DuelsGameInteractor {
        return DuelsGameInteractor(
            duelsNetworkController, userInteractor, remoteConfigUseCase, duelsGameRepository, eventsLogger
        )
    }

    /**
     * The user's language code is read once, when the restriction is first provided. Because the
     * binding is scoped, a later language change does not reach this instance.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideGameRestriction(
        userInteractor: UserInteractor,
        factory: RestrictionCounter.GameTypeAssistedFactory,
    ): GameRestriction {
        return GameRestrictionImpl(
            factory.create(
                userInteractor.getUser().languageCode,
                listOf(GameType.WORD_CRAFT)
            )
        )
    }

    /**
     * Exposes the user interactor's cached user stream to the scope.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideUserFlowable(userInteractor: UserInteractor): Flowable<User> {
        return userInteractor.getCacheUser()
    }

    @DuelsGameScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideShareDialogBuilder(dependencies: DuelsGameComponent): FragmentBuilder<*> {
        return ShareDialogBuilder(dependencies)
    }

    @DuelsGameScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideRateDialogBuilder(dependencies: DuelsGameComponent): FragmentBuilder<*> {
        return RateDialogBuilder(dependencies)
    }

    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideTimeToShowRate(
        showRateRepository: ShowRateRepository,
        installDateStorageHelper: InstallDateStorageHelper
    ): TimeToShowRate {
        return TimeToShowRate(showRateRepository, installDateStorageHelper)
    }

    /**
     * Review settings are read from remote config once, at creation, and stay fixed for the
     * scope's lifetime. TimeToShowRate comes from the provider above.
     */
    @DuelsGameScope
    @Provides
    @JvmStatic
    fun provideRateAppController(
        userInteractor: UserInteractor,
        preferencesManager: PreferencesManager,
        remoteConfigUseCase: RemoteConfigUseCase,
        timeToShowRate: TimeToShowRate
    ): RateAppController {
        return RateAppControllerImpl(
            userInteractor,
            preferencesManager,
            timeToShowRate,
            remoteConfigUseCase.config().requestReviewVersion,
            remoteConfigUseCase.config().getReviewVersionScript(),
            remoteConfigUseCase.config().googleReviewPopup
        )
    }

    @DuelsGameScope
    @Provides
    @IntoSet
    @JvmStatic
    fun providePleaseRateDialogBuilder(dependencies: DuelsGameComponent): FragmentBuilder<*> {
        return PleaseRateDialogFactory.createFactory(
            dependencies as PleaseRateDialogDependencies
        )
    }

    @Module
    interface Abstract {
        @DuelsGameScope
        @Binds
        fun provideDuelsEndpointProvider(endpointProvider: DuelsEndpointProvider): EndpointProvider

        @DuelsGameScope
        @Binds
        fun provideDuelsGameRepository(impl: DuelsGameRepositoryImpl): DuelsGameRepository
    }
}
