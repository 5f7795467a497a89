/*
 * Wires the container's graph. It binds the repository and system language provider, and builds a
 * Cicerone navigation stack around a FlowRouter. It also creates the onboarding API, assembles a
 * LanguageUseCase that reads languages from the bundled asset plus the LanguageDao, and adds three
 * fragment builders to a set. Every provider carries the container scope, so each object is
 * created once per component.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import android.content.Context
import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import com.alnetor.ewaapp.onboarding.chat.data.ChatOnboardingRepositoryImpl
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingRepository
import com.alnetor.ewaapp.onboarding.chat.ui.FragmentBuilders
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProviderImpl
import com.alnetor.languages.data.LanguageRepositoryImpl
import com.alnetor.languages.data.LanguageUseCaseImpl
import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.reflect.Proxy
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

@Module
internal abstract class ChatOnboardingContainerModule {
    /**
     * Scoped, so every consumer in this component shares one repository instance.
     */
    @Binds
    @ChatOnboardingContainerScope
    abstract fun bindOnboardingRepository(impl: ChatOnboardingRepositoryImpl): OnboardingRepository

    @Binds
    @ChatOnboardingContainerScope
    abstract fun bindSystemLanguageProvider(impl: SystemLanguageProviderImpl): SystemLanguageProvider

    @Module
    companion object {
        /**
         * The router and navigator holder both come from the same scoped Cicerone, so commands
         * sent through this router reach the navigator attached to that holder.
         */
        @Provides
        @ChatOnboardingContainerScope
        @JvmStatic
        fun provideRouter(cicerone: Cicerone<FlowRouter>) = cicerone.router

        @Provides
        @ChatOnboardingContainerScope
        @JvmStatic
        fun provideCicerone(router: EwaRouter): Cicerone<FlowRouter> {
            // The FlowRouter wraps the app-wide EwaRouter passed in through the dependencies.
            return Cicerone.create(FlowRouter(router))
        }

        @Provides
        @ChatOnboardingContainerScope
        @JvmStatic
        fun provideNavigatorHolder(cicerone: Cicerone<FlowRouter>): NavigatorHolder = cicerone.getNavigatorHolder()

        @Provides
        @ChatOnboardingContainerScope
        @JvmStatic
        fun provideOnboardingApi(retrofit: Retrofit): OnboardingApi {
            // Wraps the Retrofit service so API errors are parsed on every call
            return Proxy.newProxyInstance(
                OnboardingApi::class.java.classLoader,
                arrayOf(OnboardingApi::class.java),
                ApiErrorParserInvocationHandler(retrofit.create(OnboardingApi::class.java))
            ) as OnboardingApi
        }

        @Provides
        @ChatOnboardingContainerScope
        @JvmStatic
        fun provideLanguageUseCase(context: Context, languageDao: LanguageDao): LanguageUseCase {
            // Construction reads and parses the asset at once, so this file I/O runs on whichever
            // thread first resolves LanguageUseCase.
            val languageApi = EmbeddedLanguageApi(context)
            val languageRepository = LanguageRepositoryImpl(languageApi, languageDao)
            return LanguageUseCaseImpl(languageRepository)
        }

        /**
         * The three IntoSet providers build one Set of FragmentBuilder. Each builder gets the
         * component itself, so the fragments it builds draw their dependencies from this
         * container.
         */
        @Provides
        @ChatOnboardingContainerScope
        @IntoSet
        @JvmStatic
        fun provideChatBuilder(component: ChatOnboardingContainerComponent): FragmentBuilder<*> {
            return FragmentBuilders.ChatOnboardingBuilder(component)
        }

        @Provides
        @ChatOnboardingContainerScope
        @IntoSet
        @JvmStatic
        fun provideWelcomeBlueBuilder(component: ChatOnboardingContainerComponent): FragmentBuilder<*> {
            return FragmentBuilders.WelcomeBlueBuilder(component)
        }

        @Provides
        @ChatOnboardingContainerScope
        @IntoSet
        @JvmStatic
        fun provideSyncBuilder(component: ChatOnboardingContainerComponent): FragmentBuilder<*> {
            return FragmentBuilders.SyncBuilder(component)
        }
    }
}
