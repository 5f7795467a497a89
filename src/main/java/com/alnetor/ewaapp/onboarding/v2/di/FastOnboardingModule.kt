/*
 * Provides the fast onboarding bindings: six page builders collected into a Set of
 * FragmentBuilder, a proxied OnboardingApi, the OnboardingInteractor and its repository, and
 * subscription parameters keyed by the stored onboarding languages. Language data comes from a
 * bundled JSON asset rather than the network; LanguageApi feeds LanguageUseCase, which feeds
 * OnboardingInteractor together with the bound repository. Every binding here is
 * FastOnboardingScope, so each is created once per component and then shared.
 */
package com.alnetor.ewaapp.onboarding.v2.di

import android.content.Context

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.data.language.LanguageApi
import com.alnetor.data.language.LanguageInfoResponse
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.v2.data.repository.OnboardingRepositoryImpl
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingRepository
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnBuilder
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingBuilder
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.NativeLanguageBuilder
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.languages.data.LanguageRepositoryImpl
import com.alnetor.languages.data.LanguageUseCaseImpl
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams
import com.alnetor.extensions.empty
import com.alnetor.extensions.toSingle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Single

import java.lang.reflect.Proxy

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

@Module
abstract class FastOnboardingModule {

    @Module
    companion object {

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideLanguageToLearnBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = LanguageToLearnBuilder(component)

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideChooseLanguageBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = NativeLanguageBuilder(component)

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideThreeTrialsBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = ThreeTrialsBuilder(component)

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideChineseSubscriptionFragmentBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = ChineseSubscriptionFragmentBuilder(component)

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideSaleFragmentBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = SaleFragmentBuilder(component)

        @Provides
        @IntoSet
        @JvmStatic
        @FastOnboardingScope
        fun provideLoadingBuilder(
            component: FastOnboardingComponent
        ): FragmentBuilder<*> = LoadingBuilder(component)

        @Provides
        @FastOnboardingScope
        @JvmStatic
        fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi {
            // Retrofit generates the real implementation, which is then placed behind a JDK
            // dynamic proxy.
            val api = retrofit.create(OnboardingApi::class.java)
            // Every OnboardingApi call on the returned object goes to
            // ApiErrorParserInvocationHandler, which holds the Retrofit instance. The cast holds
            // because the proxy implements exactly that interface.
            return Proxy.newProxyInstance(
                OnboardingApi::class.java.classLoader,
                arrayOf(OnboardingApi::class.java),
                ApiErrorParserInvocationHandler(api)
            ) as OnboardingApi
        }

        /**
         * The repository comes from bindOnboardingRepository and the LanguageUseCase from
         * provideLanguageUseCase, so the interactor gets their single scoped instances.
         */
        @Provides
        @FastOnboardingScope
        @JvmStatic
        fun provideOnboardingInteractor(
            repository: OnboardingRepository,
            languageUseCase: LanguageUseCase,
            deviceInfoUseCase: DeviceInfoUseCase,
            eventsLogger: EventsLogger,
            userInteractor: UserInteractor
        ): OnboardingInteractor {
            return OnboardingInteractor(
                repository,
                languageUseCase,
                deviceInfoUseCase,
                eventsLogger,
                userInteractor
            )
        }

        /**
         * LanguageApi that works offline. The asset is read and parsed once, when this object is
         * built, and a missing or malformed file makes this provider throw.
         */
        @Provides
        @FastOnboardingScope
        @JvmStatic
        fun provideLanguageApi(context: Context) = object : LanguageApi {

            // The anonymous TypeToken subclass keeps the generic type, so Gson builds the nested
            // LanguageInfoResponse. use closes the reader after readText.
            @Suppress("UNCHECKED_ASSIGNMENT")
            private val data =
                Gson().fromJson<ResponseDataWrapper<LanguageInfoResponse>>(context.assets.open("EmbeddedLangs.json").reader().use { it.readText() }, object : TypeToken<ResponseDataWrapper<LanguageInfoResponse>>(){}.type)

            // Returns the field parsed at construction, so repeated calls never reopen the asset.
            override fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>> {
                return data.toSingle()
            }

        }

        /**
         * The repository combines the asset-backed LanguageApi with the database DAO.
         */
        @Provides
        @FastOnboardingScope
        @JvmStatic
        fun provideLanguageUseCase(languageDao: LanguageDao, languageApi: LanguageApi): LanguageUseCase =
            LanguageUseCaseImpl(LanguageRepositoryImpl(languageApi, languageDao))

        /**
         * Because this function is public, its inferred return type is the
         * SubscriptionsParamsProvider supertype, and that is the type Dagger binds.
         */
        @Provides
        @FastOnboardingScope
        @JvmStatic
        fun provideSubscriptionsParamsProvider(
            remoteConfigUseCase: RemoteConfigUseCase,
            preferencesManager: PreferencesManager
        ) = object : SubscriptionsParamsProvider {
            // Preferences are read on every call rather than captured, so languages chosen later
            // in onboarding change the result. For example, before a native language is stored,
            // onboardingLanguage is null, so String.empty is passed along with the stored language
            // to learn.
            override fun provideRemoteSubscriptionParams(): RemoteSubscriptionParams =
                remoteConfigUseCase.config().getSubscriptionParamsByLangCode(
                    preferencesManager.onboardingLanguage ?: String.empty,
                    preferencesManager.onboardingLanguageToLearn
                )

        }
    }

    @FastOnboardingScope
    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository
}
