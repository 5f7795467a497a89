/*
 * Dagger component that assembles the language feature from the API provider and the common
 * database provider and exposes what LanguageProvider declares. Its module binds each interface to
 * its Impl, so requests for LanguageRepository or LanguageUseCase are served by the Impl classes.
 */
package com.alnetor.languages.di

import com.alnetor.commondb.di.CommonDbProvider
import com.alnetor.di.providers.LanguageApiProvider
import com.alnetor.ewa_core.language.LanguageProvider
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.languages.data.LanguageRepository
import com.alnetor.languages.data.LanguageRepositoryImpl
import com.alnetor.languages.data.LanguageUseCaseImpl
import dagger.Binds
import dagger.Component
import dagger.Module
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [LanguageApiProvider::class, CommonDbProvider::class],
    modules = [LanguageComponent.LanguageModule::class]
)
interface LanguageComponent : LanguageProvider {

    @Component.Factory
    interface Factory {
        /**
         * Both dependencies must be supplied here; the component has no other source for them.
         */
        fun create(
            languageApiProvider: LanguageApiProvider,
            commonDbProvider: CommonDbProvider
        ): LanguageComponent
    }

    @Module
    interface LanguageModule {
        @Binds
        fun bindRepository(impl: LanguageRepositoryImpl): LanguageRepository

        @Binds
        fun bindUseCase(impl: LanguageUseCaseImpl): LanguageUseCase
    }
}
