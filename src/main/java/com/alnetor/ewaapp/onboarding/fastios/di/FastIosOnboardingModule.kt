/*
 * Dagger wiring for the fast onboarding flow, with every binding held at most once per
 * FastIosOnboardingScope component. It binds the repository, adds six page builders to a Set of
 * FragmentBuilder, and wraps the Retrofit OnboardingApi in an error-parsing proxy. Language data
 * comes from a JSON asset, not the network: the asset-backed LanguageApi feeds
 * LanguageRepositoryImpl with the LanguageDao, then LanguageUseCaseImpl, and that use case goes
 * into OnboardingInteractor. Subscription params are read from remote config and preferences on
 * each call, while the custom error pop-up flag is computed once, when first provided.
 */
package com.alnetor.ewaapp.onboarding.fastios.di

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
import com.alnetor.ewaapp.onboarding.fastios.data.repository.OnboardingRepositoryImpl
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingRepository
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnBuilder
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingBuilder
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageBuilder
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.extensions.empty
import com.alnetor.extensions.toSingle
import com.alnetor.languages.data.LanguageRepositoryImpl
import com.alnetor.languages.data.LanguageUseCaseImpl
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams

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
abstract class FastIosOnboardingModule {

    /**
     * Any request for OnboardingRepository receives OnboardingRepositoryImpl, and the scope keeps
     * one instance per component.
     */
    @FastIosOnboardingScope
    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository

    @Module
    companion object {

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideLanguageToLearnBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return LanguageToLearnBuilder(component)
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideChooseLanguageBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return NativeLanguageBuilder(component)
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideThreeTrialsBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return ThreeTrialsBuilder(component)
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideChineseSubscriptionFragmentBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return ChineseSubscriptionFragmentBuilder(component)
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideSaleFragmentBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return SaleFragmentBuilder(component)
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        @IntoSet
        fun provideLoadingBuilder(
            component: FastIosOnboardingComponent
        ): FragmentBuilder<*> {
            return LoadingBuilder(component)
        }

        /**
         * The proxy sends every OnboardingApi call to the handler, which holds the real
         * Retrofit-created service. The cast holds because the proxy implements only the one
         * interface listed.
         */
        @JvmStatic
        @Provides
        @FastIosOnboardingScope
        fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi {
            // Wraps the Retrofit service so API errors are parsed by ApiErrorParserInvocationHandler
            return Proxy.newProxyInstance(
                OnboardingApi::class.java.classLoader,
                arrayOf(OnboardingApi::class.java),
                ApiErrorParserInvocationHandler(retrofit.create(OnboardingApi::class.java))
            ) as OnboardingApi
        }

        /**
         * The OnboardingRepository passed in here is the OnboardingRepositoryImpl bound above, and
         * the LanguageUseCase is the asset-backed one provided below.
         */
        @JvmStatic
        @Provides
        @FastIosOnboardingScope
        fun provideOnboardingInteractor(
            repository: OnboardingRepository,
            languageUseCase: LanguageUseCase,
            deviceInfoUseCase: DeviceInfoUseCase,
            eventsLogger: EventsLogger,
            userInteractor: UserInteractor,
        ): OnboardingInteractor {
            return OnboardingInteractor(repository, languageUseCase, deviceInfoUseCase, eventsLogger, userInteractor)
        }

        @JvmStatic
        @Provides
        @FastIosOnboardingScope
        fun provideLanguageApi(context: Context): LanguageApi {
            // Serves the language list bundled in the app assets instead of the network
            return object : LanguageApi {

                /**
                 * The asset is read and parsed once, when this object is created, not on each
                 * call. A missing file or malformed JSON throws at provision time. The TypeToken
                 * keeps the generic type that erasure would lose, so Gson builds the nested
                 * LanguageInfoResponse.
                 */
                private val data = Gson().fromJson<ResponseDataWrapper<LanguageInfoResponse>>(
                    context.assets.open("EmbeddedLangs.json").bufferedReader().use { it.readText() },
                    object : TypeToken<ResponseDataWrapper<LanguageInfoResponse>>() {}.type
                )

                /**
                 * Each call wraps the same parsed instance in a Single, so all subscribers see one
                 * shared object.
                 */
                override fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>> {
                    return data.toSingle()
                }
            }
        }

        @JvmStatic
        @Provides
        @FastIosOnboardingScope
        fun provideLanguageUseCase(languageDao: LanguageDao, languageApi: LanguageApi): LanguageUseCase {
            // The repository is created inline here and is not exposed as a binding of its own.
            return LanguageUseCaseImpl(LanguageRepositoryImpl(languageApi, languageDao))
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        fun provideSubscriptionsParamsProvider(
            remoteConfigUseCase: RemoteConfigUseCase,
            preferencesManager: PreferencesManager
        ): SubscriptionsParamsProvider {
            return object : SubscriptionsParamsProvider {
                /**
                 * Preferences and config are read on every call, not at provision time, so later
                 * changes to the onboarding languages are picked up. A null onboardingLanguage is
                 * replaced by an empty string, while onboardingLanguageToLearn is passed
                 * unchanged.
                 */
                override fun provideRemoteSubscriptionParams(): RemoteSubscriptionParams {
                    val config: RemoteConfig = remoteConfigUseCase.config()
                    return config.getSubscriptionParamsByLangCode(
                        preferencesManager.onboardingLanguage ?: String.empty,
                        preferencesManager.onboardingLanguageToLearn
                    )
                }
            }
        }

        @JvmStatic
        @FastIosOnboardingScope
        @Provides
        fun provideIsShowCustomErrorPopUpParams(
            userInteractor: UserInteractor,
            remoteConfigUseCase: RemoteConfigUseCase
        ): Boolean {
            // This is an unqualified Boolean, so any Boolean injected in this component receives
            // this value. Because it is scoped, it is computed once from the user's languageCode
            // at first request and is not refreshed afterwards.
            return remoteConfigUseCase.config().getShowCustomErrorPopUpByLangCode(userInteractor.getUser().languageCode)
        }
    }
}
